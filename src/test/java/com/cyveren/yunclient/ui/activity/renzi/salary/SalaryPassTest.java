/*
 * Covers the salary password: setting it, entering it to reach the salary slips, and the input
 * checks on the setting form. An accepted password shows as SalaryResultActivity being the next
 * started screen, and a refusal shows as a toast.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SalaryPassTest extends AppTest {
    /** A salary password, once set, opens the slips; later only that password opens them. */
    @Test
    public void setThenEnterPassword() throws Exception {
        signIn("13800000002");
        SalaryPassSetActivity set = Robolectric.buildActivity(SalaryPassSetActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.pwd)).setText("8642");
        ((EditText) set.findViewById(R.id.pwd_again)).setText("8642");
        set.findViewById(R.id.submit).performClick();
        assertEquals(SalaryResultActivity.class.getName(), nextStarted().getComponent().getClassName());

        SalaryPassInputActivity input = Robolectric.buildActivity(SalaryPassInputActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.pwd)).setText("1111");
        input.findViewById(R.id.submit).performClick();
        // Checking an entered password is asynchronous, so the test waits for the wrong-password
        // toast instead of reading it at once.
        waitFor(() -> "薪资密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Draining the looper lets the toast's posted work finish before the second attempt.
        ShadowLooper.idleMainLooper();
        ((EditText) input.findViewById(R.id.pwd)).setText("8642");
        input.findViewById(R.id.submit).performClick();
        assertEquals(SalaryResultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Setting asks for a password and the same one twice. */
    @Test
    public void setChecksInput() throws Exception {
        signIn("13800000002");
        SalaryPassSetActivity set = Robolectric.buildActivity(SalaryPassSetActivity.class).setup().get();
        // Submitting with both fields empty gives the first toast at once, so it is read without
        // waiting.
        set.findViewById(R.id.submit).performClick();
        assertEquals("请输入薪资密码", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) set.findViewById(R.id.pwd)).setText("1234");
        ((EditText) set.findViewById(R.id.pwd_again)).setText("4321");
        // Two different four-digit entries give the mismatch toast.
        set.findViewById(R.id.submit).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
