/*
 * Exercises the register and reset-password flows, which share one activity opened from Login by
 * the register or forgot-password link. Helpers open the screen, fill the form and request an SMS
 * code through the slider captcha. Tests use newPhone so each run registers an account not seen
 * before. They check the server's replies through toasts, the finishing activity and the code
 * button's state.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ModifyPasswordActivityTest extends MineTest {
    /**
     * Type 4 taps the register link and any other value taps the forgot-password link; the
     * resulting intent decides which title the screen shows, as the tests assert.
     */
    private static ModifyPasswordActivity open(int type) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(type == 4 ? R.id.toRegist : R.id.forgetPass).performClick();
        Intent intent = nextStarted();
        return Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
    }

    private static void fill(ModifyPasswordActivity a, String phone, String code, String pass) {
        a.mEtPhone.setText(phone);
        a.mEtCode.setText(code);
        a.mEtPass.setText(pass);
        a.check_b.setChecked(true);
    }

    private static void sendCode(ModifyPasswordActivity a, String phone) throws Exception {
        a.mEtPhone.setText(phone);
        a.mBtnCode.performClick();
        solvePuzzle(2);
        // A disabled code button is the sign that the code request went through; a drop 2 pixels
        // off the gap is accepted.
        waitFor(() -> !a.mBtnCode.isEnabled());
    }

    /** Register from Login: captcha, SMS code, account made; the phone then counts as taken. */
    @Test
    public void registersFromLogin() throws Exception {
        String phone = newPhone();
        ModifyPasswordActivity a = open(4);
        assertEquals("注册", ((android.widget.TextView) a.findViewById(R.id.title)).getText().toString());
        sendCode(a, phone);
        fill(a, phone, "246810", "abc123");
        // Runs the main-looper work queued by the text changes before the submit click.
        ShadowLooper.idleMainLooper();
        a.mBtnRegist.performClick();
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // A second registration with the same phone must show the remind text instead of sending a
        // code.
        ModifyPasswordActivity again = open(4);
        again.mEtPhone.setText(phone);
        again.mBtnCode.performClick();
        waitFor(() -> again.mTvRemind.getVisibility() == View.VISIBLE);
    }

    /** Reset password from Login: a wrong SMS code is refused, the sent one sets the new password. */
    @Test
    public void resetsPasswordFromLogin() throws Exception {
        String phone = newPhone();
        // The reset flow needs an existing account, so the fresh phone is registered first.
        ModifyPasswordActivity reg = open(4);
        sendCode(reg, phone);
        fill(reg, phone, "246810", "abc123");
        reg.mBtnRegist.performClick();
        waitFor(reg::isFinishing);

        ModifyPasswordActivity a = open(5);
        assertEquals("找回密码", ((android.widget.TextView) a.findViewById(R.id.title)).getText().toString());
        sendCode(a, phone);
        fill(a, phone, "000000", "new456");
        a.mBtnRegist.performClick();
        // A wrong code keeps the screen open, so the same activity is reused with the right code.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        a.mEtCode.setText("246810");
        ShadowLooper.idleMainLooper();
        a.mBtnRegist.performClick();
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** The code's own checks: empty or malformed phone, a puzzle dropped off the gap, an unknown phone on reset. */
    @Test
    public void refusesBadInput() throws Exception {
        ModifyPasswordActivity a = open(5);
        // Both local phone checks toast synchronously, before any captcha appears.
        a.mBtnCode.performClick();
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        a.mEtPhone.setText("12345");
        ShadowLooper.idleMainLooper();
        a.mBtnCode.performClick();
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());

        a.mEtPhone.setText(newPhone());
        ShadowLooper.idleMainLooper();
        a.mBtnCode.performClick();
        // Kept to show that a failed drop leaves this same dialog up and that a passing drop
        // closes it.
        Dialog first = ShadowDialog.getLatestDialog();
        // A drop 30 pixels off is refused; solvePuzzle(0) then waits for the refreshed picture
        // before dragging again.
        solvePuzzle(30);
        waitFor(() -> "验证失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(first.isShowing());
        solvePuzzle(0);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!first.isShowing() && a.mBtnCode.isEnabled());
    }

    /** A password of spaces alone turns submit off, so no blank password is sent. */
    @Test
    public void blankPasswordTurnsSubmitOff() throws Exception {
        ModifyPasswordActivity a = open(5);
        fill(a, "13800000005", "246810", "abc123");
        assertTrue(a.mBtnRegist.isEnabled());
        a.mEtPass.setText("   ");
        // The button's state changes on the text change itself, with no looper idle in between.
        assertTrue(!a.mBtnRegist.isEnabled());
    }
}
