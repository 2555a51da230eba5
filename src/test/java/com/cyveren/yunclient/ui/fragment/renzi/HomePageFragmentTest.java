/*
 * Drives HomePageFragment's tiles by calling onItemClick(type, key) directly, then checks which
 * activity starts or which toast shows. One test instead sends real touch events on a small screen
 * to reach the 全部 tile. home builds MainActivity and waits for the fragment under tag "1". open
 * taps a tile and returns the started class name, and tap lets the tap limit through before each
 * click.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckInActivity;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.NewNoticeActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryPassSetActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenPi2Activity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenPiListActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.SheBaoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class HomePageFragmentTest extends AppTest {
    /** Home tiles open their screens, and the last tile opens the app editor. */
    @Test
    public void tilesOpenTheirScreens() throws Exception {
        signIn("13800000002");
        HomePageFragment home = home();
        // Tile types are plain ints, and these assertions fix where each one leads; for example,
        // 999 opens the app editor.
        assertEquals(CheckInActivity.class.getName(), open(home, 5, 0));
        assertEquals(SheBaoActivity.class.getName(), open(home, 2, 0));
        assertEquals(NewNoticeActivity.class.getName(), open(home, 21, 0));
        assertEquals(MyApplicationActivity.class.getName(), open(home, 999, 0));
        assertEquals(SalaryPassSetActivity.class.getName(), open(home, 1, 0));
    }

    /** Tile 23 opens the approval centre, which shows the application grid and opens its lists. */
    @Test
    public void approvalCentreOpens() throws Exception {
        signIn("13800000002");
        tap(home(), 23, 0);
        Intent intent = nextStarted();
        assertEquals(ShenPi2Activity.class.getName(), intent.getComponent().getClassName());
        ShenPi2Activity centre = Robolectric.buildActivity(ShenPi2Activity.class, intent).setup().get();
        waitFor(() -> centre.getSupportFragmentManager().findFragmentByTag("apply") instanceof Fragment_shenpi_L);
        centre.findViewById(R.id.layout_todo).performClick();
        Intent list = nextStarted();
        assertEquals(ShenPiListActivity.class.getName(), list.getComponent().getClassName());
        // The list screen receives its heading through the title extra.
        assertEquals("待我审批", list.getStringExtra("title"));
    }

    /** Salary is closed to admins, and manager tiles to those without the right. */
    @Test
    public void tilesKeepTheirRules() throws Exception {
        signIn("13800000001");
        HomePageFragment home = home();
        // This account is refused salary tile 1 with the admin toast, and tile 17 with key 1 with
        // the no-right toast.
        tap(home, 1, 0);
        assertEquals("管理员不能查看薪资", ShadowToast.getTextOfLatestToast());
        tap(home, 17, 1);
        assertEquals("当前没有访问权限，请联系管理员开通", ShadowToast.getTextOfLatestToast());
    }

    /** On a small screen a finger drags the tiles up from under the 人事客服 strip and taps 全部. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void allTileReachableOnASmallScreen() throws Exception {
        signIn("13800000002");
        View screen = home().getActivity().getWindow().getDecorView();
        waitFor(() -> find(screen, "全部") != null);
        long t = SystemClock.uptimeMillis();
        // Sends eleven events, 20 ms and 20 px apart: one DOWN, nine MOVEs and one UP. The finger
        // goes at x=160 from y=300 to y=100, dragging the content up by about 200 px.
        for (int i = 0; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 160, 300 - i * 20, 0));
        }
        // An always-true wait gives pending work one turn, so the scroll settles before the tile's
        // position is read.
        waitFor(() -> true);
        int[] at = new int[2];
        // Reads the tile's window position after the scroll. A tap one pixel inside its top-left
        // corner must land on the tile and start the app editor.
        find(screen, "全部").getLocationInWindow(at);
        t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        assertEquals(MyApplicationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static HomePageFragment home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        return (HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("1");
    }

    private static String open(HomePageFragment home, int type, int key) throws Exception {
        tap(home, type, key);
        return nextStarted().getComponent().getClassName();
    }

    /** Taps a tile, the app's tap limit let through. */
    private static void tap(HomePageFragment home, int type, int key) throws Exception {
        freeTaps();
        home.onItemClick(type, key);
    }
}
