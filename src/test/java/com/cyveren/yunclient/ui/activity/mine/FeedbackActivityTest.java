/*
 * Drives the feedback screen's send action, held in the title's right text, through its checks. It
 * first sends with no content, then with a seven-digit contact number, then with a feedback type
 * chosen and a valid number. Each refusal is read from the latest toast, and the accepted send
 * closes the screen.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackActivityTest extends MineTest {
    /** Feedback: content and a mobile number are required; a complete one is sent and the screen closes. */
    @Test
    public void sendsFeedback() throws Exception {
        signIn("13800000005");
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        a.findViewById(R.id.title_right_tv).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        a.mContent.setText("打卡页面偶尔加载慢");
        a.mContact.setText("1380000");
        a.findViewById(R.id.title_right_tv).performClick();
        assertEquals("联系方式有误，请重新填写", ShadowToast.getTextOfLatestToast());

        // A feedback type is picked before the valid send.
        a.findViewById(R.id.type2).performClick();
        a.mContact.setText("13800000005");
        a.findViewById(R.id.title_right_tv).performClick();
        // The success toast is read only after the screen starts finishing.
        waitFor(a::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
