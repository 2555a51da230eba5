/*
 * Creates a group chat through SelectPelpleToChatActivity. The top picker opens department 12 from
 * its second row, and the department picker refuses a submit with one person, counts two, and on
 * submit starts the group conversation. The test then reads the new group back from the contact
 * API to check its picture URL and that it holds three members including "1001".
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.contact.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SelectPelpleToChatActivityTest extends AppTest {
    private static RecyclerView rows(SelectPelpleToChatActivity activity, int count) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for the view holder of the last needed row ensures Rows.tap finds it laid out.
        waitFor(() -> list.getAdapter().getItemCount() >= count && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    /** Creating a group walks into a department to pick people, refuses fewer than two, and opens the new group's chat with me and the two picked. */
    @Test
    public void picksPeopleAndCreatesGroup() throws Exception {
        signIn("13800000001");
        SelectPelpleToChatActivity top = Robolectric.buildActivity(SelectPelpleToChatActivity.class).setup().get();
        // Tapping the cell of row 1, not its content, opens the department instead of selecting
        // it.
        Rows.tap(rows(top, 2), 1, R.id.cell);
        Intent next = nextStarted();
        assertEquals(12, next.getIntExtra("id", 0));

        SelectPelpleToChatActivity finance = Robolectric.buildActivity(SelectPelpleToChatActivity.class, next).setup().get();
        RecyclerView list = rows(finance, 2);
        // One person picked is below the minimum of two, so submit shows the refusal toast.
        Rows.tap(list, 0, R.id.content);
        finance.findViewById(R.id.submit).performClick();
        assertEquals("至少选择2名成员", ShadowToast.getTextOfLatestToast());

        Rows.tap(list, 1, R.id.content);
        assertEquals("2人", ((TextView) finance.findViewById(R.id.nums)).getText().toString());
        ShadowLooper.idleMainLooper();
        finance.findViewById(R.id.submit).performClick();
        Intent chat = nextStarted();
        assertEquals("/conversation/group", chat.getData().getPath());
        Group group = ApiClient.getApis_Contact().groupInfo("1001", chat.getData().getQueryParameter("targetId")).execute().body().getData();
        assertTrue(group.getGroup_pic().startsWith("http"));
        List<String> members = new ArrayList<>();
        for (Group m : ApiClient.getApis_Contact().groupMembersList(group.getGid()).execute().body().getData()) {
            members.add(m.getUid());
        }
        // Three members: the signed-in creator "1001" and the two people picked.
        assertEquals(3, members.size());
        assertTrue(members.contains("1001"));
        assertTrue(finance.isFinishing());
    }
}
