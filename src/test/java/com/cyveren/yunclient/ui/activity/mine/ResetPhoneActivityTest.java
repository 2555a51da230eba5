package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ResetPhoneActivityTest extends MineTest {
    /** Profile → phone row → tip → new phone with captcha and SMS code; back to Login, the account on the new phone. */
    @Test
    public void changesPhoneFromProfile() throws Exception {
        signIn("13800000004");
        MinePersonnalActivity profile = Robolectric.buildActivity(MinePersonnalActivity.class).setup().get();
        profile.findViewById(R.id.layout5).performClick();
        ResetPhoneTipActivity tip = Robolectric.buildActivity(ResetPhoneTipActivity.class, nextStarted()).setup().get();
        assertEquals("您当前的手机号：13800000004", tip.tip.getText().toString());
        tip.submit.performClick();
        ResetPhoneActivity a = Robolectric.buildActivity(ResetPhoneActivity.class, nextStarted()).setup().get();

        a.mPhone.setText("13800000001");
        a.mGetcode.performClick();
        solvePuzzle(0);
        waitFor(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));

        String phone = newPhone();
        a.mPhone.setText(phone);
        ShadowLooper.idleMainLooper();
        a.mGetcode.performClick();
        solvePuzzle(4);
        waitFor(() -> !a.mGetcode.isEnabled());
        a.mYzm.setText("135790");
        a.findViewById(R.id.submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        a.mYzm.setText("246810");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.submit).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(phone, login.getStringExtra("phone"));
        assertEquals("1004", signIn(phone).getUid());
    }
}
