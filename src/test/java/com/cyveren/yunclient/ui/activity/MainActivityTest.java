/*
 * Signs a seeded user in and runs MainActivity. It checks that each tab shows its fragment, a news
 * row opens its article, intent extras choose the first tab, an expired session goes back to
 * login, and a stored chat name survives reopening the app's database. Fragments are looked up by
 * tags 1 to 6. Tab clicks are wrapped in main-looper runs so fragment changes are applied before
 * the checks.
 */
package com.cyveren.yunclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.activity.mall.MainMallActivity;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.activity.mine.MinePersonnalActivity;
import com.cyveren.yunclient.ui.activity.renzi.LeadNewsActivity;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab1;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab2;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab3;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab4;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab6;
import com.cyveren.yunclient.ui.fragment.renzi.HomePageFragment;
import com.cyveren.yunclient.ui.view.renzi.HomeMenuView;
import com.cyveren.yunclient.widget.RongIM.ChatContext;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

public class MainActivityTest extends AppTest {

    /**
     * Keeps the last non-hidden fragment among tags 1 to 6, so if two were visible the higher tag
     * wins; returns null if none is found.
     */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (int i = 1; i <= 6; i++) {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (f != null && !f.isHidden()) {
                visible = f;
            }
        }
        return visible;
    }

    private static void click(HomeMenuView tab) {
        // Idling before flushes work left from setup; idling after lets the click's fragment
        // transaction commit before shown() looks.
        ShadowLooper.idleMainLooper();
        tab.findViewById(R.id.lin_menu).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Each of the six tabs shows its fragment; the news tab's first page has rows. */
    @Test
    public void eachTabShowsItsFragment() throws Exception {
        // This seeded account belongs to one company only.
        signIn("13800000002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof HomePageFragment);
        assertTrue(activity.mTab1.isSelected());

        click(activity.mTab2);
        assertTrue(shown(activity) instanceof Fragment_Tab2);
        RecyclerView news = shown(activity).getView().findViewById(R.id.recyclerView);
        waitFor(() -> news.getAdapter().getItemCount() > 0);

        click(activity.mTab3);
        assertTrue(shown(activity) instanceof Fragment_Tab3);
        // The mall tab also starts the mall screen as a separate activity.
        assertEquals(MainMallActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Tab numbers and fragment classes differ: tab 4 shows Fragment_Tab1, tab 5 Fragment_Tab6,
        // and tab 6 Fragment_Tab4.
        click(activity.mTab4);
        assertTrue(shown(activity) instanceof Fragment_Tab1);
        click(activity.mTab5);
        assertTrue(shown(activity) instanceof Fragment_Tab6);
        click(activity.mTab6);
        assertTrue(shown(activity) instanceof Fragment_Tab4);
        assertTrue(activity.mTab6.isSelected());
    }

    /** A row of the news tab opens its article, whose text goes to the web view under the title. */
    @Test
    public void newsRowShowsItsArticle() throws Exception {
        signIn("13800000002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.mTab2);
        RecyclerView news = shown(activity).getView().findViewById(R.id.recyclerView);
        waitFor(() -> news.findViewHolderForAdapterPosition(0) != null);
        View row = news.findViewHolderForAdapterPosition(0).itemView;
        // A down and an up at the same point, 10 ms apart, just inside the row's top-left corner,
        // so the tap goes through the list's touch handling.
        long t = SystemClock.uptimeMillis();
        news.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getLeft() + 1, row.getTop() + 1, 0));
        news.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, row.getLeft() + 1, row.getTop() + 1, 0));
        LeadNewsActivity article = Robolectric.buildActivity(LeadNewsActivity.class, nextStarted()).setup().get();
        WebView web = article.findViewById(R.id.webview);
        // The article text comes by request and goes to the web view as data, so the test waits
        // for the first loadDataWithBaseURL.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("表彰大会在总部礼堂举行"));
    }

    /** index=mall opens the mall tab; systemconversation selects the messages tab. */
    @Test
    public void extrasSelectTheirTab() throws Exception {
        signIn("13800000002");
        Intent mall = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", "mall");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, mall).setup().get();
        ShadowLooper.idleMainLooper();
        // The mall extra shows the mall fragment, selects the third tab and also starts the mall
        // screen.
        assertTrue(shown(activity) instanceof Fragment_Tab3);
        assertTrue(activity.mTab3.isSelected());
        assertEquals(MainMallActivity.class.getName(), nextStarted().getComponent().getClassName());

        Intent chat = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("systemconversation", true);
        // A fresh activity, so the extra is checked at start rather than by switching tabs.
        activity = Robolectric.buildActivity(MainActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof Fragment_Tab1);
        assertTrue(activity.mTab4.isSelected());
    }

    /** A request answered with 8888 (expired session) clears the session and returns to login. */
    @Test
    public void expiredSessionReturnsToLogin() throws Exception {
        signIn("13800000002");
        // Overwrites the saved token, so the screen's first request is answered as an expired
        // session.
        AppContext.getPreUtils().put("token1", "expired");
        Robolectric.buildActivity(MinePersonnalActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The cleared session leaves the user id as an empty string, not null.
        assertEquals("", AppContext.getInstance().getUserId_2());
    }

    /** A chat member's name the app has stored is still known when the app starts again. */
    @Test
    public void chatNamesOutlastRestart() throws Exception {
        signIn("13800000002");
        Robolectric.buildActivity(MainActivity.class).setup();
        RongIMUtil.refreshUserInfo("1003", "王五  财务部 | 会计", "http://img.service.example/serverimages/p.png");
        // Nulling AppContext's static database master and session makes the next MainActivity set
        // them up again, as after a restart.
        for (String name : new String[]{"daoMaster", "daoSession"}) {
            Field field = AppContext.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        // The whole stored string, with department and role, comes back unchanged.
        assertEquals("王五  财务部 | 会计", ChatContext.getInstance().getUserInfoById("1003").getName());
    }
}
