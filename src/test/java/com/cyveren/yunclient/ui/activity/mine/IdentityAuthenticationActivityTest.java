/*
 * Takes the password-recovery route into the identity check and moves an account to a new phone
 * number. The chat client is connected first, and the form is filled step by step, with a toast
 * checked after each refusal. The final success must open Login, leave the chat disconnected and
 * let the new number sign in. The order matters: the code request needs the new phone, and the
 * finish button needs the code and identity details the server accepts.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class IdentityAuthenticationActivityTest extends MineTest {
    /** From "find password": the identity check moves the account to a new phone, then back to Login with the chat signed out. */
    @Test
    public void changesPhoneByIdentity() throws Exception {
        // Connecting before the flow gives a live chat session whose disconnect is checked at the
        // end.
        RongIMUtil.connect(RuntimeEnvironment.getApplication(), "im-token-1002"); // the chat a signed-in phone keeps
        Intent intent = new Intent().putExtra("type", 5);
        // With type 5, tv_accept_message on ModifyPasswordActivity leads to the identity check.
        ModifyPasswordActivity find = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
        find.findViewById(R.id.tv_accept_message).performClick();
        IdentityAuthenticationActivity a = Robolectric.buildActivity(IdentityAuthenticationActivity.class, nextStarted()).setup().get();

        a.btn_code.performClick();
        assertEquals("请先输入新手机号", ShadowToast.getTextOfLatestToast());
        // newPhone supplies the number the account moves to.
        String phone = newPhone();
        a.et_new_phone.setText(phone);
        ShadowLooper.idleMainLooper();
        a.btn_code.performClick();
        solvePuzzle(-3);
        // After the code request, the code button is expected to become disabled.
        waitFor(() -> !a.btn_code.isEnabled());

        a.et_name.setText("王五");
        a.et_idCard.setText("110101199001011234");
        a.et_company.setText("示例科技有限公司");
        a.et_manager.setText("钱经理");
        // The details include the account's former phone number.
        a.et_used_phone.setText("13800000003");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.btn_wancheng).performClick();
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
        // With the code entered, the first attempt's manager name is refused by the server with an
        // identity mismatch.
        a.et_code.setText("246810");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.btn_wancheng).performClick();
        waitFor(() -> "身份信息不符".equals(ShadowToast.getTextOfLatestToast()));

        // Only the manager name changes between the refused and the accepted attempt.
        a.et_manager.setText("赵经理");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.btn_wancheng).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
        // The account, uid 1003, now signs in with the new phone.
        assertEquals("1003", signIn(phone).getUid());
    }
}
