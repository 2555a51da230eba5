/*
 * Checks the management centre's grid of four tiles. An admin's first tile starts the salary query
 * on page 1, and a plain employee tapping the fourth tile gets a no-permission toast. The static
 * tap helper sends a real down and up touch to a row, and ManageServerRulesTest reuses it.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.cyveren.yunclient.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ManageCenterActivityTest extends AppTest {
    /**
     * Touches one pixel inside the item's top-left corner in the RecyclerView's coordinates, with
     * the up 10 ms after the down, so the RecyclerView's own touch handling does the click. The
     * item must have a bound view holder, or findViewHolderForAdapterPosition returns null.
     */
    static void tap(RecyclerView rv, int position) {
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + 1, y = item.getTop() + 1;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The admin's 薪资查询 tile re-checks the role and opens the salary query on page 1. */
    @Test
    public void adminOpensSalaryQuery() throws Exception {
        signIn("13800000001");
        ManageCenterActivity a = Robolectric.buildActivity(ManageCenterActivity.class).setup().get();
        waitFor(() -> a.mRecyclerView.getChildCount() == 4);
        tap(a.mRecyclerView, 0);
        android.content.Intent next = nextStarted();
        assertEquals(MSalaryActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing page extra fail the check.
        assertEquals(1, next.getIntExtra("page", 0));
    }

    /** A plain employee gets 没有权限 for the roster tile. */
    @Test
    public void employeeHasNoRight() throws Exception {
        signIn("13800000002");
        ManageCenterActivity a = Robolectric.buildActivity(ManageCenterActivity.class).setup().get();
        waitFor(() -> a.mRecyclerView.getChildCount() == 4);
        tap(a.mRecyclerView, 3);
        waitFor(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
    }
}
