package com.cyveren.yunclient.base;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.ui.activity.mine.WithdrawalSuccessActivity;
import com.cyveren.yunclient.widget.RewardPunishmentNoticePopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class BaseMvpActivityTest extends AppTest {
    /** A screen already closing when its 奖惩 notice answer comes (张三 has one unseen) puts no pop-up on its window. */
    @Test
    public void closingScreenShowsNoNotice() throws Exception {
        signIn("13800000001");
        ActivityController<WithdrawalSuccessActivity> screen = Robolectric.buildActivity(WithdrawalSuccessActivity.class).create().start();
        screen.get().finish();
        screen.resume();
        Thread.sleep(300);
        waitFor(() -> !callsInFlight());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertFalse(popup instanceof RewardPunishmentNoticePopup && popup.isShowing());
    }
}
