/*
 * Signs in, opens the message centre, waits until a message is loaded and the first row is laid
 * out, then checks that row's title.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageActivityTest extends AppTest {
    /** The message centre lists the user's messages with their theme. */
    @Test
    public void listsMessages() throws Exception {
        signIn("13800000001");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.pull_refresh_list);
        // Both conditions are needed, because the adapter can hold data before RecyclerView has
        // bound a holder for position 0.
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() >= 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("公告通知", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_title)).getText().toString());
    }
}
