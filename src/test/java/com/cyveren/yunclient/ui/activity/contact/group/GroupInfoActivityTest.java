/*
 * Tests group info against the server, as a plain member and as the owner. Each test creates a
 * group through the contact API with creator "1001", signs in, and opens GroupInfoActivity through
 * open, which waits until the members tip has loaded. The first test checks the member count, the
 * notice refusal and leaving, confirmed by the server's member list. The second walks from the
 * removal screen into its search and checks that a checked member stays checked there.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.contact.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class GroupInfoActivityTest extends AppTest {
    private static GroupInfoActivity open(String gid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("id", gid);
        GroupInfoActivity activity = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        TextView members = activity.findViewById(R.id.tipMembers);
        // Waiting for the tip's prefix means the member data has reached the screen before a test
        // reads or clicks anything.
        waitFor(() -> members.getText().toString().startsWith("群成员展示"));
        return activity;
    }

    /** Group info shows the members; a member who is not the owner may not write an empty notice; leaving takes the user out on the server. */
    @Test
    public void showsMembersAndLeaves() throws Exception {
        signIn("13800000001");
        // Creates the group on the server with members "1001" and "1002"; the response data is the
        // new group's id.
        String gid = ApiClient.getApis_Contact().groupCreate("1001", "群聊", "1001,1002", "").execute().body().getData();
        // Signing in as the second account makes the test act as a member who is not the owner.
        signIn("13800000002");
        GroupInfoActivity info = open(gid);
        // The tip shows the member count over the 500-person limit, 2 here.
        assertEquals("群成员展示(2/500人)", ((TextView) info.findViewById(R.id.tipMembers)).getText().toString());
        info.findViewById(R.id.group_announcement).performClick();
        assertEquals("只允许管理员修改公告", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        // Leaving asks for confirmation, which the next line gives through the latest dialog's
        // positive button.
        info.findViewById(R.id.group_dismiss).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's member list, not just the toast, must no longer hold "1002".
        for (Group member : ApiClient.getApis_Contact().groupMembersList(gid).execute().body().getData()) {
            assertFalse("1002".equals(member.getUid()));
        }
    }

    /** A member the owner checked for removal shows checked in the removal search too, where submit sends the checked ones. */
    @Test
    public void memberCheckedForRemovalShowsCheckedInSearch() throws Exception {
        signIn("13800000001");
        // Three members, so one can be checked for removal while others remain in the list.
        String gid = ApiClient.getApis_Contact().groupCreate("1001", "群聊", "1001,1002,1005", "").execute().body().getData();
        GroupInfoActivity info = open(gid);
        waitFor(() -> info.findViewById(R.id.memberDel).getVisibility() == View.VISIBLE);
        info.findViewById(R.id.memberDel).performClick();
        DelGroupMemberActivity del = Robolectric.buildActivity(DelGroupMemberActivity.class, nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        Rows.tap((RecyclerView) del.findViewById(R.id.recycler_view), 0); // 李四
        freeTaps();
        del.findViewById(R.id.root_search).performClick();
        DelGroupMemberSearchActivity search = Robolectric.buildActivity(DelGroupMemberSearchActivity.class, nextStarted()).setup().get();
        ((EditText) search.findViewById(R.id.key)).setText("李四");
        // Typing the member's name filters the search list to that member, whose checkbox must
        // carry over the check made on the removal screen.
        RecyclerView found = search.findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        assertTrue(((CheckBox) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox)).isChecked());
    }
}
