/*
 * Opens the message detail screen the way a caller does, through its static start method with id
 * "2". It then builds the activity from the intent that start fired and waits for the loaded title
 * before checking the time and text.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageInfoActivityTest extends MineTest {
    /** Notice detail: the top message's title, time and text, by the id the home ticker passes. */
    @Test
    public void showsNotice() throws Exception {
        signIn("13800000005");
        // A bare Activity serves only as the context for start; nextStarted on the next line picks
        // up the intent it launched.
        MessageInfoActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "2");
        MessageInfoActivity a = Robolectric.buildActivity(MessageInfoActivity.class, nextStarted()).setup().get();
        TextView title = a.findViewById(R.id.tv_content_title);
        waitFor(() -> "新版考勤打卡功能上线".equals(title.getText().toString()));
        assertEquals("2024-06-03 08:00:00", ((TextView) a.findViewById(R.id.tv_content_time)).getText().toString());
        assertEquals("支持外勤打卡与位置微调。", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
    }
}
