/*
 * Checks four self-service screens that each load figures for the signed-in user: social
 * insurance, housing fund, income tax by year, and leave balances. The data arrives after setup,
 * so each test waits for an expected text before it asserts. The two text helpers read a
 * TextView's text by id, one from an activity and one from a row view.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class SelfServiceQueryTest extends AppTest {
    /** Social insurance shows the month's company and personal sums, carried on from the last contribution. */
    @Test
    public void socialInsuranceOfMonth() throws Exception {
        signIn("13800000001");
        Activity a = Robolectric.buildActivity(SheBaoActivity.class).setup().get();
        // Waits on the company sum only; the personal sum is read right after because the same
        // load fills it.
        waitFor(() -> text(a, R.id.danwei).equals("2200.00"));
        assertEquals("816.00", text(a, R.id.geren));
    }

    /** The housing fund shows the month's company and personal payments. */
    @Test
    public void housingFundOfMonth() throws Exception {
        signIn("13800000001");
        Activity a = Robolectric.buildActivity(GongjijinActivity.class).setup().get();
        waitFor(() -> text(a, R.id.danwei).equals("960.00"));
        assertEquals("960.00", text(a, R.id.geren));
    }

    /** Someone with no contribution on record sees no sums. */
    @Test
    public void noContributionShowsNothing() throws Exception {
        signIn("13800000002");
        Activity a = Robolectric.buildActivity(SheBaoActivity.class).setup().get();
        // waitFor(() -> true) returns at once. The one-second idle of the main looper then gives
        // the load time to run, so the empty danwei field is checked after the answer and not
        // before it.
        waitFor(() -> true);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("", text(a, R.id.danwei));
    }

    /** Income tax lists the picked year's monthly tax, a year back at a time. */
    @Test
    public void incomeTaxOfYear() throws Exception {
        signIn("13800000001");
        PersonalTaxActivity a = Robolectric.buildActivity(PersonalTaxActivity.class).setup().get();
        RecyclerView rv = a.mRecyclerView;
        // Steps back one year per click until the title reads 2024年. Each click first waits 300 ms
        // of wall time so that the previous year's answer lands before the next request.
        while (!text(a, R.id.mtitle).equals("2024年")) {
            long answered = System.currentTimeMillis() + 300;
            waitFor(() -> System.currentTimeMillis() > answered);
            a.findViewById(R.id.lastMonthImg).performClick();
        }
        // The year must hold exactly two entries, and the first bound row shows 120.00 as its tax.
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("120.00", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.money));
    }

    /** Leave balances list each leave type with its remaining days. */
    @Test
    public void leaveBalances() throws Exception {
        signIn("13800000001");
        MyVacationActivity a = Robolectric.buildActivity(MyVacationActivity.class).setup().get();
        RecyclerView rv = a.mRecyclerView;
        // Exactly two leave types are expected, with the annual one first and 5 days left.
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("年假", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.vacation_name));
        assertEquals("5天", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.left_time));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
