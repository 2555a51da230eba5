/*
 * Checks where the splash screen routes at startup by reading the class name of the intent it
 * starts. With nothing stored it goes to the login screen. Once the privacy flag is stored in the
 * pref_search preferences and a user id is set, it goes to the main screen.
 */
package com.cyveren.yunclient.ui.activity;

import static org.junit.Assert.assertEquals;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTest {
    @Test
    public void withoutConsentGoesToLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withSavedSessionGoesToMain() throws Exception {
        new PreferenceUtil(AppContext.getInstance(), "pref_search", 0).put("privacy", true);
        AppContext.getInstance().setUserId("1002");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
