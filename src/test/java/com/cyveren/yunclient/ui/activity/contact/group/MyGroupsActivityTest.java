/*
 * Signs in, opens MyGroupsActivity, waits for its first row to be laid out and taps it. The
 * started intent must be a group conversation URI for group "9001".
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.contact.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyGroupsActivityTest extends AppTest {
    /** My groups lists the groups the user is in, and a tap opens that group's chat. */
    @Test
    public void listsGroupsAndOpensChat() throws Exception {
        signIn("13800000002");
        MyGroupsActivity activity = Robolectric.buildActivity(MyGroupsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        Rows.tap(list, 0);
        Intent chat = nextStarted();
        // The chat is started by a URI rather than a component: its path selects a group
        // conversation and its targetId query names the group.
        assertEquals("/conversation/group", chat.getData().getPath());
        assertEquals("9001", chat.getData().getQueryParameter("targetId"));
    }
}
