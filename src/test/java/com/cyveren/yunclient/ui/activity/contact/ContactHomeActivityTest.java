/*
 * Checks the contacts home for user 13800000002. After the update_content text loads, the update
 * layout must be visible with 视频会议上线, position0 must start DepartmentActivity and position1
 * UpdateListActivity. UpdateListActivity is then built separately and must list at least two
 * versions.
 */
package com.cyveren.yunclient.ui.activity.contact;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContactHomeActivityTest extends AppTest {
    /** The contacts home shows the latest version notice, its directory row opens the directory, and the notice opens the version list. */
    @Test
    public void showsVersionNoticeAndVersionList() throws Exception {
        signIn("13800000002");
        ContactHomeActivity activity = Robolectric.buildActivity(ContactHomeActivity.class).setup().get();
        TextView notice = activity.findViewById(R.id.update_content);
        waitFor(() -> notice.length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutUpdate).getVisibility());
        assertEquals("视频会议上线", notice.getText().toString());
        // Each click must start its screen at once; the started intent is read right after.
        activity.findViewById(R.id.position0).performClick();
        assertEquals(DepartmentActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.position1).performClick();
        assertEquals(UpdateListActivity.class.getName(), nextStarted().getComponent().getClassName());

        UpdateListActivity versions = Robolectric.buildActivity(UpdateListActivity.class).setup().get();
        RecyclerView list = versions.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
    }
}
