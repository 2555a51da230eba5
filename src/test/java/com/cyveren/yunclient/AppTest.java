package com.cyveren.yunclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.LoginInfo;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.stubserver.StubServer;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanyCartActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.RewardPunishmentNoticeDetailsActivity;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;
import com.cyveren.yunclient.util.PreferenceUtil;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.RewardPunishmentNoticePopup;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Runs the app under Robolectric against the stand-in server, which the base URLs point at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        if (System.getProperty("yunclient.server") == null) {
            try {
                System.setProperty("yunclient.server", new StubServer().start(0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // A location fix (the stand-in AMapLocationClient reads it) inside the seeded company's check-in range
        if (System.getProperty("yunclient.location") == null) {
            System.setProperty("yunclient.location", "39.9090,116.3980,北京市,示例科技大厦");
        }
        // Retrofit answers on the main looper, as on a device (it picks its platform by this name)
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Runs the main looper, its clock going on 100 ms a turn, with the network answering on its own
     * threads, until the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** The next activity the app started, waiting for it. */
    protected static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Signs the seeded user in on the server (password 123456) and saves the session as the login
     * screen saves it: 13800000002 works for company 1 only, 13800000001 for companies 1 and 2 (in 1
     * after sign-in).
     */
    protected static UserInfo signIn(String phone) throws IOException {
        LoginInfo info = ApiClient2.getApis_Renzi().new_login(phone, "123456", 0).execute().body();
        UserInfo user = info.getData().getUser_info();
        AppContext.getPreUtils().put("token1", info.getData().getToken());
        AppContext.getPreUtils().put("user_type", user.getUser_type());
        AppContext.getPreUtils().put("comname", user.getCorporate_name());
        AppContext.getPreUtils().put("admin", user.getIsAdmin() == 1);
        AppContext.getInstance().setUserId(user.getUid());
        AppContext.getInstance().setEId(user.getEid());
        AppContext.getInstance().setPhone(phone);
        AppContext.getInstance().setCid(user.getCid());
        AppContext.getInstance().setDid(user.getDid());
        AppContext.getInstance().setToken(user.getImtoken());
        AppContext.getInstance().setUserInfo(user);
        new PreferenceUtil(AppContext.getInstance(), "pref_search", 0).put("privacy", true);
        return user;
    }

    /** Each test starts with its own application's preferences (AppContext keeps them in a static). */
    @Before
    public void freshPreferences() throws Exception {
        Field prefs = AppContext.class.getDeclaredField("mPreferenceUtil");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    /** The screens ask the system for the running task (BaseMvpActivity); a device always has one. */
    @Before
    public void runningTask() {
        runningTask(MainActivity.class);
    }

    private static void runningTask(Class<?> screen) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), screen.getName());
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /**
     * Meets the 奖惩 pop-up as a user does. A user with an unseen notice (张三 has one seeded) gets it over
     * each BaseMvpActivity screen once the screen's notice request answers, and no touch reaches the screen while it shows:
     * this waits for it, taps 查看 and confirms the notice that opens, so that later taps reach their views.
     */
    protected static void seeNotice() throws Exception {
        if (ApiClient2.getApis_Renzi().updateNoticeStatus(AppContext.getInstance().getEId()).execute().body().getCode() != 1024) {
            return;
        }
        PopupWindow[] popup = new PopupWindow[1];
        waitFor(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof RewardPunishmentNoticePopup && popup[0].isShowing());
        DetailGoodsActivityTest.tap(popup[0].getContentView().findViewById(R.id.tv_see));
        runningTask(RewardPunishmentNoticeDetailsActivity.class);
        RewardPunishmentNoticeDetailsActivity notice = Robolectric.buildActivity(RewardPunishmentNoticeDetailsActivity.class, nextStarted()).setup().get();
        waitFor(() -> ((TextView) notice.findViewById(R.id.tv_text)).getText().length() > 0);
        freeTaps();
        DetailGoodsActivityTest.tap(notice.findViewById(R.id.btn_queren));
        waitFor(notice::isFinishing);
        runningTask(MainActivity.class);
    }

    /** The app's tap guards (ClickLimit, DateTimeClick) are static and keep the clock of earlier taps and tests. */
    @Before
    public void tapsFree() throws Exception {
        freeTaps();
    }

    /** Lets the next tap through the app's tap guards and ButterKnife's debouncer, as after a pause. */
    protected static void freeTaps() throws Exception {
        for (Field last : new Field[]{ClickLimit.class.getDeclaredField("listClickTime"), DateTimeClick.class.getDeclaredField("lastClickTime"),
                CompanyCartActivity.class.getDeclaredField("lastClickTime")}) {
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ShadowLooper.idleMainLooper();
    }

    /** The view under this one that shows the text, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Answers still on their way belong to this test: they are awaited and handled here, not in the next test. */
    @After
    public void drainMainLooper() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (callsInFlight() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** OkHttp names a thread after the URL it is fetching while the call runs. */
    protected static boolean callsInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }
}
