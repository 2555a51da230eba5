/*
 * Follows both contact searches the way a user reaches them. The directory's search row and a
 * group's member list each start a search screen. The test builds that screen from the recorded
 * intent, gives it a key, and checks the name in its first result row.
 */
package com.cyveren.yunclient.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.contact.group.GroupMembersActivity;
import com.cyveren.yunclient.ui.activity.contact.group.GroupMembersSearchActivity;
import com.cyveren.yunclient.ui.activity.contact.group.SearchContactActivityOld;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContactSearchTest extends AppTest {
    private static String firstName(RecyclerView list) throws Exception {
        // Waits for a bound holder as well as a count, since the adapter can hold rows before
        // position 0 is laid out.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString();
    }

    /** The directory's search row opens the search screen, which finds a colleague by name. */
    @Test
    public void directorySearchFindsAColleague() throws Exception {
        // The seeded account that belongs to two companies, left in the first after sign-in.
        signIn("13800000001");
        DepartmentActivity top = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        // The click only records the started intent; nextStarted fetches it and the test builds
        // that screen itself.
        top.findViewById(R.id.root_search).performClick();
        Intent next = nextStarted();
        assertEquals(SearchContactActivityOld.class.getName(), next.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchContactActivityOld.class, next).setup().get();
        ((EditText) search.findViewById(R.id.key)).setText("李四");
        // Typing alone runs this search; the result area becomes visible once matches come back.
        waitFor(() -> search.findViewById(R.id.result).getVisibility() == View.VISIBLE);
        assertEquals("李四", firstName(search.findViewById(R.id.recyclerView)));
    }

    /** A group's member list opens its search, which keeps the members whose name holds the key. */
    @Test
    public void groupMemberSearchFilters() throws Exception {
        signIn("13800000001");
        // Creates a two-member group on the server so the member list has exactly two rows.
        String gid = ApiClient.getApis_Contact().groupCreate("1001", "群聊", "1001,1002", "").execute().body().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMembersActivity.class).putExtra("id", gid);
        GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class, intent).setup().get();
        RecyclerView all = members.findViewById(R.id.recyclerView);
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        members.findViewById(R.id.root_search).performClick();
        Intent next = nextStarted();
        assertEquals(GroupMembersSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(GroupMembersSearchActivity.class, next).setup().get();
        EditText key = search.findViewById(R.id.key);
        key.setText("李");
        // This search is sent with the keyboard's done action after the key is typed.
        key.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertEquals("李四", firstName(found));
        // Only one of the two members has the key in its name, so the other was filtered out.
        assertEquals(1, found.getAdapter().getItemCount());
    }
}
