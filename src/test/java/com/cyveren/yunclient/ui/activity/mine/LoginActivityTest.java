/*
 * Covers login: a one-company user reaching Main, a two-company user choosing a company first, a
 * wrong password, empty fields and the consent checkbox. Most tests build LoginActivity through
 * open, which ticks the consent box so the login button is enabled. They then type the credentials
 * and click. After the click the main looper is idled, and the started activity and the session in
 * AppContext are checked.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    private LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Login stays disabled until consent is ticked, so the helper ticks it; the consent test
        // builds its activity without this helper.
        activity.check_b.setChecked(true);
        return activity;
    }

    private void login(LoginActivity activity, String phone, String pass) {
        activity.username.setText(phone);
        activity.password.setText(pass);
        activity.login.performClick();
        // Runs tasks posted to the main thread by the click, so any started activity or toast is
        // there to be read.
        ShadowLooper.idleMainLooper();
    }

    /** A user of one company goes straight to Main with the session saved. */
    @Test
    public void oneCompanyReachesMain() throws Exception {
        login(open(), "13800000002", "123456");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The session now holds user 1002 and company 1.
        assertEquals("1002", AppContext.getInstance().getUserId_2());
        assertEquals("1", AppContext.getInstance().getCid());
    }

    /** A user of two companies chooses one, which is saved as the session, and then reaches Main. */
    @Test
    public void twoCompaniesChooseOneThenMain() throws Exception {
        login(open(), "13800000001", "123456");
        Intent choose = nextStarted();
        assertEquals(ChooseCompany.class.getName(), choose.getComponent().getClassName());
        // No user id is stored while a company is still to be chosen.
        assertEquals("", AppContext.getInstance().getUserId_2());

        ChooseCompany activity = Robolectric.buildActivity(ChooseCompany.class, choose).setup().get();
        RecyclerView list = activity.recycleView;
        // Waits until both companies are laid out so position 1 has a holder.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Choosing the second company stores user 1001 with company 2.
        assertEquals("1001", AppContext.getInstance().getUserId_2());
        assertEquals("2", AppContext.getInstance().getCid());
    }

    /** A wrong password shows the server's message and stays on the login screen. */
    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity activity = open();
        login(activity, "13800000002", "654321");
        // The message arrives with an asynchronous reply from the server, so it is polled.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A failed login leaves the session user id empty.
        assertEquals("", AppContext.getInstance().getUserId_2());
    }

    /** An empty phone or password is refused before any request. */
    @Test
    public void emptyFieldsAreRefused() throws Exception {
        LoginActivity activity = open();
        login(activity, "", "123456");
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        // Runs the first attempt's pending tasks before the second attempt, so each toast belongs
        // to its own attempt.
        ShadowLooper.idleMainLooper();
        login(activity, "13800000002", "");
        assertEquals("请先输入密码", ShadowToast.getTextOfLatestToast());
        // The condition is already true, so waitFor returns without waiting on anything.
        waitFor(() -> true);
        // Neither refused attempt may have started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Login is off until consent is given; consent is recorded for the splash screen. */
    @Test
    public void loginNeedsConsent() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Consent is read from the "pref_search" preferences under the "privacy" key.
        PreferenceUtil search = new PreferenceUtil(activity, "pref_search", 0);
        assertFalse(activity.login.isEnabled());
        assertFalse(search.getBoolean("privacy", false));
        // Ticking the box both enables login and records consent.
        activity.check_b.setChecked(true);
        assertTrue(activity.login.isEnabled());
        assertTrue(search.getBoolean("privacy", false));
    }
}
