/*
 * Checks that a screen finished before its notice answer comes shows no notice pop-up. Also checks
 * that BaseStringObserver hands a string-coded success's resultList and document payloads to
 * onSuccess, in that order.
 */
package com.cyveren.yunclient.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.ui.activity.mine.WithdrawalSuccessActivity;
import com.cyveren.yunclient.widget.RewardPunishmentNoticePopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseMvpActivityTest extends AppTest {
    /** A screen already closing when its 奖惩 notice answer comes (张三 has one unseen) puts no pop-up on its window. */
    @Test
    public void closingScreenShowsNoNotice() throws Exception {
        // This account has an unseen notice seeded, so a live screen would get the pop-up.
        signIn("13800000001");
        ActivityController<WithdrawalSuccessActivity> screen = Robolectric.buildActivity(WithdrawalSuccessActivity.class).create().start();
        // Finishing before resume means the screen is already closing when the notice answer
        // arrives.
        screen.get().finish();
        screen.resume();
        // Gives the requests time to start on OkHttp's threads, so the next wait can't pass before
        // any call is in flight.
        Thread.sleep(300);
        waitFor(() -> !callsInFlight());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertFalse(popup instanceof RewardPunishmentNoticePopup && popup.isShowing());
    }

    /** A string-coded success with a msg and its payload in resultList and document hands both payloads on. */
    @Test
    public void stringReplyWithMsgPassesResultListAndDocument() {
        BaseStringResponse<String> reply = new Gson().fromJson("{\"code\":\"200\",\"msg\":\"成功\",\"resultList\":\"rows\",\"doucument\":\"doc\"}",
                new TypeToken<BaseStringResponse<String>>() {
                }.getType());
        List<String> got = new ArrayList<>();
        new BaseStringObserver<String>(null) {
            @Override
            public void onSuccess(String data, String msg, String success) {
                got.add(data + " " + msg);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                got.add("failure " + code);
            }
        }.onNext(reply);
        // Both payloads arrive with the same msg, in order; a failure would have added an entry
        // starting with failure.
        assertEquals(Arrays.asList("rows 成功", "doc 成功"), got);
    }
}
