/*
 * Drives the main screen's fourth tab under Robolectric as a signed-in account. The first test
 * goes from search and the "+" popup menu through the department picker to a new group, then
 * checks that my groups lists it. The group's id comes from the conversation URI that the picker's
 * submit starts, and its name comes from RongIM; one of the my-groups rows must show that name.
 * The other tests read the tab's version notice and wait for a started group chat's title. pick
 * waits until a picker has laid out enough rows and taps one; it returns the next started intent
 * only for a cell tap, since content taps select people in place.
 */
package com.cyveren.yunclient.ui.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.group.MyGroupsActivity;
import com.cyveren.yunclient.ui.activity.contact.group.SelectPelpleToChatActivity;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab1;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.rong.imkit.RongIM;

public class MessagesTabTest extends AppTest {
    /**
     * The messages tab is the full conversation tab: search, and the "+" menu to a new group, which
     * my groups then lists; its chat and conversation take the group's name from the server.
     */
    @Test
    public void messagesTabSearchesAndCreatesGroups() throws Exception {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar item is reached through tab4's lin_menu child; idling the main looper
        // afterwards lets the fragment switch run, so the lookup by tag "4" finds the tab's
        // fragment.
        main.findViewById(R.id.tab4).findViewById(R.id.lin_menu).performClick();
        ShadowLooper.idleMainLooper();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("4");
        assertTrue(tab instanceof Fragment_Tab1);
        tab.getView().findViewById(R.id.root_search).performClick();
        assertEquals(SearchContactActivity.class.getName(), nextStarted().getComponent().getClassName());

        tab.getView().findViewById(R.id.add).performClick();
        // The menu is a PopupWindow, outside the activity's view tree, so it is read from the
        // application shadow as the latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.line1).performClick();
        SelectPelpleToChatActivity top = Robolectric.buildActivity(SelectPelpleToChatActivity.class, nextStarted()).setup().get();
        // Row 1 of the top picker is a department; tapping its cell opens a second picker for it,
        // which is built from the intent pick returns.
        SelectPelpleToChatActivity finance = Robolectric.buildActivity(SelectPelpleToChatActivity.class, pick(top, 2, 1, R.id.cell)).setup().get();
        pick(finance, 2, 0, R.id.content);
        // Row 0 was picked through pick, which first waited for two rows, so row 1 can be tapped
        // directly on the laid-out list; with two people picked, submit goes through.
        Rows.tap(finance.findViewById(R.id.recyclerView), 1, R.id.content);
        ShadowLooper.idleMainLooper();
        finance.findViewById(R.id.submit).performClick();
        // The new group's id is the targetId query parameter of the conversation URI that submit
        // started.
        String gid = nextStarted().getData().getQueryParameter("targetId");

        tab.getView().findViewById(R.id.add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.line2).performClick();
        MyGroupsActivity groups = Robolectric.buildActivity(MyGroupsActivity.class, nextStarted()).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        // Both rows must be laid out before the loop below reads their name views, or
        // findViewHolderForAdapterPosition would return null.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        String name = RongIM.getInstance().getGroupInfo(gid).getName();
        // A non-empty name keeps the match below from passing on an empty text view.
        assertTrue(name.length() > 0);
        boolean listed = false;
        // The new group may be either of the two rows, so matches are ORed over both instead of
        // checking one position.
        for (int i = 0; i < 2; i++) {
            listed |= ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString().equals(name);
        }
        assertTrue(listed);
    }

    /** The main screen's messages tab shows the latest version notice, which opens the version list; it offers no 返回 (that would close the main screen). */
    @Test
    public void messagesTabShowsVersionNotice() throws Exception {
        signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab4).findViewById(R.id.lin_menu).performClick();
        // The notice text fills in after the tab shows, so the wait checks both that the view
        // exists and that it already has text.
        waitFor(() -> main.findViewById(R.id.update_content) != null && ((TextView) main.findViewById(R.id.update_content)).length() > 0);
        assertEquals("视频会议上线", ((TextView) main.findViewById(R.id.update_content)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutUpdate).getVisibility());
        assertEquals(View.GONE, main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.back).getVisibility());
        main.findViewById(R.id.position1).performClick();
        assertEquals(UpdateListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A group chat is titled by the group's name and size, as the server gives them. */
    @Test
    public void groupChatTitledByItsName() throws Exception {
        signIn("13800000002");
        RongIMUtil.startGroupChat(Robolectric.buildActivity(Activity.class).setup().get(), "9001", "9001");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        TextView title = chat.findViewById(R.id.title);
        // The title depends on the group's name and size from the server, so the test waits for
        // the full text rather than reading it once.
        waitFor(() -> title.getText().toString().equals("人事部群(2人)"));
    }

    /** Taps a row of the picker once it shows, and answers what that started. */
    private static Intent pick(SelectPelpleToChatActivity activity, int count, int row, int childId) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for the view holder of row count - 1 makes sure the rows up to it are laid out,
        // since Rows.tap needs an existing view holder.
        waitFor(() -> list.getAdapter().getItemCount() >= count && list.findViewHolderForAdapterPosition(count - 1) != null);
        Rows.tap(list, row, childId);
        // A content tap starts nothing, so null is returned for it and the callers drop the
        // result.
        return childId == R.id.cell ? nextStarted() : null;
    }
}
