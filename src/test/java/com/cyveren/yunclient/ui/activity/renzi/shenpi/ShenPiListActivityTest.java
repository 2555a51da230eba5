/*
 * Drives the approval list and its search screen for the user signed in as 13800000001, looking
 * for approvals they submitted. The filter pop-up is opened from the title bar's right text, one
 * option is tapped in each of two sections, and the list's row count is polled until only the loan
 * is left. The search screen gets a keyword typed into its key field and is checked the same way.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class ShenPiListActivityTest extends ShenpiTest {

    /**
     * Counts the rows held in the adapter's data. It throws if no adapter is attached yet, which
     * is why the search test checks for an adapter before calling it.
     */
    private static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    /** Taps the option in a section of the filter pop-up, laid out at a phone's size. */
    private static void choose(RecyclerView sections, int section, String name) throws Exception {
        // Views in the pop-up are never laid out here, so findViewHolderForAdapterPosition stays
        // null. Each poll measures and lays out the section list at 1080×4000 until the holder for
        // the wanted section exists.
        waitFor(() -> {
            sections.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            sections.layout(0, 0, 1080, 4000);
            return sections.findViewHolderForAdapterPosition(section) != null;
        });
        // Each section row carries its own nested list with the id recyclerview, and the option is
        // looked up by its text inside that list.
        RecyclerView inner = sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.recyclerview);
        tapRow(inner, rowWith(inner, name));
    }

    /** My submitted list filtered to 借款 and 已同意 keeps only the approved seed loan. */
    @Test
    public void filterByTypeAndStatus() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenPiListActivity.class)
                .putExtra("type", ShenPiListActivity.TYPE_POSTED).putExtra("title", "我发起的");
        ShenPiListActivity list = start(ShenPiListActivity.class, intent);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Waits until the unfiltered list shows a 报销 row, so the filter starts from a loaded list
        // that holds more than the loan.
        rowWith(rv, "审批类型：报销");
        list.findViewById(R.id.title_right_tv).performClick();
        // Lets the click's posted work run so that the pop-up exists before it is fetched.
        ShadowLooper.idleMainLooper();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView sections = filter.getContentView().findViewById(R.id.recyclerview);
        // Positions 1 and 3 of the pop-up's list are the sections holding the type and status
        // options that this test picks.
        choose(sections, 1, "借款");
        choose(sections, 3, "已同意");
        filter.dismiss();
        // Polled rather than asserted at once, because the list can still change after the pop-up
        // closes.
        waitFor(() -> rows(rv) == 1);
        assertEquals(0, rowWith(rv, "审批类型：借款"));
    }

    /** Searching my submitted approvals for a word of one text lists just that one. */
    @Test
    public void searchByKeyword() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenPiListSearchActivity.class)
                .putExtra("type", ShenPiListActivity.TYPE_POSTED);
        ShenPiListSearchActivity search = start(ShenPiListSearchActivity.class, intent);
        ((EditText) search.findViewById(R.id.key)).setText("备用金");
        RecyclerView rv = search.findViewById(R.id.recyclerview);
        // The adapter may only be attached once the first result arrives, so it is checked before
        // rows() reads its data.
        waitFor(() -> rv.getAdapter() != null && rows(rv) == 1);
        assertEquals(0, rowWith(rv, "审批类型：借款"));
    }
}
