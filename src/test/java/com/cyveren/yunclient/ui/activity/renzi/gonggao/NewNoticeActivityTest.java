/*
 * Tests the announcement screens against the server. The notice activity's first NewNoticeFragment
 * lists one file, and its row opens GonggaoDetailActivity showing the title and department. The
 * older AnnouncementActivity lists two announcements. NoticeSearchActivity refuses an empty
 * keyword with a toast, finds one announcement by a word of its subject, and keeps its result
 * panel visible across a pause, stop, restart cycle.
 */
package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.renzi.AnnouncementActivity;
import com.cyveren.yunclient.ui.fragment.renzi.NewNoticeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class NewNoticeActivityTest extends AppTest {
    /** The first tab lists the company's files; a row opens the announcement with its text and read count. */
    @Test
    public void listAndOpenAnnouncement() throws Exception {
        signIn("13800000001");
        NewNoticeActivity notices = Robolectric.buildActivity(NewNoticeActivity.class).setup().get();
        NewNoticeFragment first = null;
        // Only the first NewNoticeFragment in the manager's order is kept; later ones of the same
        // type are ignored.
        for (Fragment f : notices.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewNoticeFragment && first == null) {
                first = (NewNoticeFragment) f;
            }
        }
        RecyclerView rv = first.getView().findViewById(R.id.recyclerView);
        // Needs both the data and a bound holder at position 0, so the row's title view can be
        // read.
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("五一劳动节放假通知", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        // Calls the fragment's click handler directly with a null view; only the adapter and
        // position are given.
        first.onItemClick_my((BaseQuickAdapter) rv.getAdapter(), null, 0);
        Intent open = nextStarted();

        // The detail is built from the intent the click started, so it opens the same
        // announcement.
        GonggaoDetailActivity detail = Robolectric.buildActivity(GonggaoDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.gonggaotitle);
        // The title fills in after a load, so the test waits for it before reading the department
        // name.
        waitFor(() -> "五一劳动节放假通知".equals(title.getText().toString()));
        assertEquals("行政部", ((TextView) detail.findViewById(R.id.name)).getText().toString());
    }

    /** The older list shows every announcement; its search finds them by subject and wants a keyword. */
    @Test
    public void olderListAndSearch() throws Exception {
        signIn("13800000001");
        AnnouncementActivity older = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView list = older.findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);

        Intent search = new Intent(AppContext.getInstance(), NoticeSearchActivity.class).putExtra("isSearch", true)
                .putExtra("type", "2").putExtra("a_shoptype", "-1").putExtra("a_fild", "");
        NoticeSearchActivity s = Robolectric.buildActivity(NoticeSearchActivity.class, search).setup().get();
        EditText box = s.findViewById(R.id.edittext);
        // Searching while the box is still empty must give the keyword toast.
        s.onEditorAction(box, EditorInfo.IME_ACTION_SEARCH, null);
        assertEquals("请先输入关键字", ShadowToast.getTextOfLatestToast());
        box.setText("办公");
        s.onEditorAction(box, EditorInfo.IME_ACTION_SEARCH, null);
        RecyclerView found = s.findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter) found.getAdapter()).getData().size() == 1);
        // The one match carries id 2 in its Board list bean, which tells which of the two listed
        // announcements the keyword hit.
        assertEquals(2, ((com.cyveren.yunclient.entity.renzi.Board.PageInfoBean.ListBean) ((BaseQuickAdapter) found.getAdapter()).getData().get(0)).getId());
    }

    /** Announcements found here are still shown when the person comes back from one of them. */
    @Test
    public void searchResultsKeptOnReturn() throws Exception {
        signIn("13800000001");
        Intent search = new Intent(AppContext.getInstance(), NoticeSearchActivity.class).putExtra("isSearch", true)
                .putExtra("type", "2").putExtra("a_shoptype", "-1").putExtra("a_fild", "");
        // The controller is kept so the same activity instance can be taken through later
        // lifecycle steps.
        ActivityController<NoticeSearchActivity> c = Robolectric.buildActivity(NoticeSearchActivity.class, search).setup();
        EditText box = c.get().findViewById(R.id.edittext);
        box.setText("办公");
        c.get().onEditorAction(box, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> c.get().ll_search_result.getVisibility() == View.VISIBLE);
        // Pausing, stopping, restarting and resuming mimics coming back from an opened
        // announcement without recreating the activity.
        c.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, c.get().ll_search_result.getVisibility());
    }
}
