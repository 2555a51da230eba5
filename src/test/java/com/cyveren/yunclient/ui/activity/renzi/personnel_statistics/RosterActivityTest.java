/*
 * Exercises the staff roster for a signed-in user: opening a person's files from a row, the
 * department filter drawer across the two tabs, the employment-form filter page and the statistic
 * search screen. Each test waits on asynchronous loads with waitFor and checks the next screen
 * through the intent the roster started. The drawer tests rely on nav_view holding the current
 * filter panel as its first child, and on that child being swapped when another tab's filter
 * opens.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.contact.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;

public class RosterActivityTest extends AppTest {
    /** The roster lists the company's staff; a row opens that person's files, which load in four pages. */
    @Test
    public void rowOpensPersonFiles() throws Exception {
        signIn("13800000001");
        RosterActivity a = Robolectric.buildActivity(RosterActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0 && rv.getChildCount() > 0);
        View item = rv.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A real down and up pair, one pixel inside the first row's top-left corner and ten
        // milliseconds apart, goes through the list's touch handling instead of calling a click
        // listener directly.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, item.getLeft() + 1, item.getTop() + 1, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, item.getLeft() + 1, item.getTop() + 1, 0));
        Intent next = nextStarted();
        assertEquals(PersonFilesActivity.class.getName(), next.getComponent().getClassName());
        // The person id travels as the eid extra, and the files screen built from that intent
        // splits into four pages.
        assertNotNull(next.getStringExtra("eid"));
        PersonFilesActivity files = Robolectric.buildActivity(PersonFilesActivity.class, next).setup().get();
        assertEquals(4, ((ViewPager) files.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** After the first tab's 部门 filter was opened, the second tab's names the department picked there. */
    @Test
    public void departmentFilterServesTheShownTab() throws Exception {
        signIn("13800000001");
        RosterActivity a = Robolectric.buildActivity(RosterActivity.class).setup().get();
        ViewGroup drawer = a.findViewById(R.id.nav_view);
        a.mFragmentStatisticL.getView().findViewById(R.id.filter1).performClick();
        waitFor(() -> drawer.getChildCount() > 0);
        // The first tab's panel is kept so the wait below can tell when the second tab's panel has
        // replaced it.
        View first = drawer.getChildAt(0);
        a.findViewById(R.id.tab2).findViewById(R.id.lin_menu).performClick();
        ShadowLooper.idleMainLooper();
        a.mFragmentStatisticR.getView().findViewById(R.id.filter1).performClick();
        // Comparing against the saved child by identity detects the new panel even if both panels
        // look alike.
        waitFor(() -> drawer.getChildAt(0) != first);
        View panel = drawer.getChildAt(0);
        RecyclerView departments = panel.findViewById(R.id.recyclerview);
        waitFor(() -> departments.getChildCount() > 0);
        String name = ((TextView) departments.getChildAt(0).findViewById(R.id.text)).getText().toString();
        Rows.tap(departments, 0);
        panel.findViewById(R.id.submit).performClick();
        // The picked name must land on the second tab's filter, not on the first tab's.
        assertEquals(name, a.mFragmentStatisticR.getTextView1().getText().toString());
    }

    /** The 用工形式 page's rows have no next level, so they show no arrow. */
    @Test
    public void employmentRowsHaveNoArrow() throws Exception {
        signIn("13800000001");
        RosterActivity a = Robolectric.buildActivity(RosterActivity.class).setup().get();
        // Opens the employment-form page in the drawer.
        a.clickFilter13();
        RecyclerView rows = a.findViewById(R.id.nav_view).findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.arrow).getVisibility());
    }

    /** A search answer that comes after the key was cleared leaves the tip panel showing. */
    @Test
    public void clearedSearchKeepsTip() throws Exception {
        signIn("13800000001");
        // The status extra is passed as a comma-separated list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchStatisticActivity.class).putExtra("status", "1,2,3,4,6,7");
        SearchStatisticActivity s = Robolectric.buildActivity(SearchStatisticActivity.class, intent).setup().get();
        s.mEtKey.setText("张");
        // Clearing the key right after typing leaves the search for 张 still running.
        s.mEtKey.setText("");
        // Waits until OkHttp reports no running calls. The main looper is then drained so the late
        // answer's callback has run before the tip panel is checked.
        waitFor(() -> ((OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, s.mRootTipSearch.getVisibility());
    }
}
