/*
 * Drives the management statistics screens through Robolectric as a signed-in user: personnel head
 * count and the department filter, labour cost over a month range, the monthly data report and its
 * attendance ranking, and risk monitoring. Each test builds an activity, waits on its asynchronous
 * loads with waitFor, and builds the next screen from the exact intent the previous one started.
 * The two private helpers drive the month picker popup: pickMonth fetches the newest popup, sets
 * both wheels and confirms, and roll sets one wheel's index, taps it and drains the main looper.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.manager.MSalary;
import com.cyveren.yunclient.entity.manager.NewReportAttendanceBean;
import com.cyveren.yunclient.entity.renzi.ItemStatisticBean;
import com.cyveren.yunclient.ui.activity.renzi.manage.fragment.AttendanceStatisticsFragment;
import com.cyveren.yunclient.widget.pickerview.lib.LoopView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;


public class ManageStatisticsTest extends AppTest {

    /** Picks a year and month in the open month popup and confirms. */
    private static void pickMonth(int year, int month) {
        // Drains posted work first so the popup opened by the preceding click is registered before
        // the newest popup is fetched.
        ShadowLooper.idleMainLooper();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The year index counts back from item 99 as the current year: in 2025, picking 2024 gives
        // 99 - (2025 - 2024) = 98. The month index is zero-based, so November is item 10.
        roll(pop.getContentView().findViewById(R.id.loopView1), 99 - (Calendar.getInstance().get(Calendar.YEAR) - year));
        roll(pop.getContentView().findViewById(R.id.loopView2), month - 1);
        pop.getContentView().findViewById(R.id.btnOK).performClick();
    }

    private static void roll(LoopView wheel, int item) {
        wheel.setCurrentItem(item);
        long t = SystemClock.uptimeMillis();
        // A down and an up at (1,1) with one timestamp make a tap on the wheel after its index is
        // set. Draining the looper afterwards lets posted work run before the next wheel or button
        // is used.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Personnel statistics show the company's head count for the day the home tile passes. */
    @Test
    public void personnelShowsHeadCount() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(AppContext.getInstance(), MainPersonnelDetialActivity.class).putExtra("time", "2024-12-15");
        MainPersonnelDetialActivity a = Robolectric.buildActivity(MainPersonnelDetialActivity.class, intent).setup().get();
        // The total arrives asynchronously, so the test waits for any text before checking that
        // the date from the extra is the one shown.
        waitFor(() -> a.mTvTotalNumber.getText().length() > 0);
        assertEquals("2024-12-15", a.mTvChooseTime.getText().toString());
    }

    /** A picked department shows its head count under the department-distribution card, which stays first. */
    @Test
    public void personnelDepartmentKeepsDistribution() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(AppContext.getInstance(), MainPersonnelDetialActivity.class).putExtra("time", "2024-12-15");
        MainPersonnelDetialActivity a = Robolectric.buildActivity(MainPersonnelDetialActivity.class, intent).setup().get();
        // Waiting until no call is in flight keeps the first load's answer from landing after the
        // department reload and overwriting its count.
        waitFor(() -> a.mTvTotalNumber.getText().length() > 0 && !callsInFlight());
        // The department goes into preferences under "depart" and the result below carries null
        // data, so the activity has to take the pick from the stored JSON. The result is delivered
        // with request code 222.
        AppContext.getPreUtils().put("depart", "{\"department_id\":12,\"department_name\":\"财务部\"}");
        a.onActivityResult(222, Activity.RESULT_OK, null);
        waitFor(() -> "2".equals(a.mTvTotalNumber.getText().toString()) && !callsInFlight());
        // After the department reload, the first adapter item must still be the distribution card.
        assertEquals("在职人员部门类别分布", ((ItemStatisticBean) ((BaseQuickAdapter) a.mRecycler.getAdapter()).getData().get(0)).getName());
    }

    /** Labour cost of the company for 2024-11 fills the rows; an end month before the start is refused. */
    @Test
    public void costForMonthsAndOrderCheck() throws Exception {
        signIn("13800000001");
        CostDetailActivity a = Robolectric.buildActivity(CostDetailActivity.class).setup().get();
        a.findViewById(R.id.tv_begin_time).performClick();
        pickMonth(2024, 11);
        // Drains the looper between the two pickers so the first popup has finished before the
        // end-month field is tapped.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_end_time).performClick();
        pickMonth(2024, 11);
        assertEquals("结束 2024-11", a.mTvEndTime.getText().toString());
        // Waiting on a non-empty value keeps the test from reading the first row before the cost
        // answer fills it.
        waitFor(() -> ((MSalary) ((BaseQuickAdapter) a.mRecyclerview.getAdapter()).getData().get(0)).getValue().length() > 0);
        assertEquals("示例科技有限公司", ((MSalary) ((BaseQuickAdapter) a.mRecyclerview.getAdapter()).getData().get(0)).getValue());
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_end_time).performClick();
        // An end month of 2024-10, before the 2024-11 start, must raise the toast and leave the
        // earlier end month in place.
        pickMonth(2024, 10);
        assertEquals("结束时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("结束 2024-11", a.mTvEndTime.getText().toString());
    }

    /** The monthly report lists the year's months; opening one marks it read and opens its report. */
    @Test
    public void reportMonthOpensInfo() throws Exception {
        signIn("13800000001");
        DataReportActivity a = Robolectric.buildActivity(DataReportActivity.class).setup().get();
        // Rows appear only once the year's months have loaded.
        waitFor(() -> a.mRecyclerView.getChildCount() > 0);
        a.mRecyclerView.getChildAt(0).findViewById(R.id.layout_month).performClick();
        Intent next = nextStarted();
        assertEquals(DataReportInfoActivity.class.getName(), next.getComponent().getClassName());
        DataReportInfoActivity info = Robolectric.buildActivity(DataReportInfoActivity.class, next).setup().get();
        // The info screen not finishing shows it accepted the extras that the month row put in the
        // intent.
        assertFalse(info.isFinishing());
    }

    /** A department-rank row reused for rank 5 shows just the number, and reused again for rank 1 just the medal. */
    @Test
    public void attendanceRankRowReused() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(AppContext.getInstance(), DataReportInfoActivity.class)
                .putExtra("time", "2024-11").putExtra("year", "2024年").putExtra("month", "11");
        DataReportInfoActivity info = Robolectric.buildActivity(DataReportInfoActivity.class, intent).setup().get();
        // The ranking list sits in the attendance fragment's view, which is found among the
        // activity's fragments.
        RecyclerView rv = info.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AttendanceStatisticsFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_attendance);
        waitFor(() -> rv.getChildCount() == 2);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // Item 1 is replaced with a department whose id is 5, the number the rank cell is expected
        // to show.
        adapter.getData().set(1, new Gson().fromJson("{\"id\":5,\"name\":\"行政部\",\"totalRate\":\"90\",\"growRate\":\"0\",\"growRateSame\":\"0\"}",
                NewReportAttendanceBean.class));
        // Binding position 1 into the holder of position 0 reuses the row that held the first
        // rank. The test then catches a medal drawable left over from the earlier bind.
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        TextView rank = row.itemView.findViewById(R.id.tv_compare_rank);
        adapter.onBindViewHolder(row, 1);
        assertEquals("5", rank.getText().toString());
        assertNull(rank.getCompoundDrawables()[0]);
        // Binding position 0 back into the same holder must clear the number again.
        adapter.onBindViewHolder(row, 0);
        assertEquals("", rank.getText().toString());
    }

    /** Leaving the monthly report before its attendance charts are answered closes it without a crash. */
    @Test
    public void attendanceLeftBeforeAnswers() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(AppContext.getInstance(), DataReportInfoActivity.class)
                .putExtra("time", "2024-11").putExtra("year", "2024年").putExtra("month", "11");
        // The activity is taken through pause, stop and destroy right after setup, while its
        // attendance requests are still pending.
        Robolectric.buildActivity(DataReportInfoActivity.class, intent).setup().pause().stop().destroy();
        // Waiting for every call to end lets the late answers reach the destroyed screen. The test
        // passes if none of them throws.
        waitFor(() -> !callsInFlight());
    }

    /** Risk monitoring scans, then shows the risk level and counts; a risk row opens its staff list. */
    @Test
    public void riskScanShowsLevelAndStaff() throws Exception {
        signIn("13800000001");
        // Setup alone starts the second risk screen, which is then taken from the started intent.
        Robolectric.buildActivity(RiskMonitorActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(RiskMonitorTwoActivity.class.getName(), next.getComponent().getClassName());
        RiskMonitorTwoActivity two = Robolectric.buildActivity(RiskMonitorTwoActivity.class, next).setup().get();
        assertEquals("危险性：高危", two.tv_hint.getText().toString());
        assertEquals("2", two.tv_riskStaff.getText().toString());
        // Row 1 of the risk list opens the staff list for that risk.
        two.onItemClick(1);
        RiskStaffActivity s = Robolectric.buildActivity(RiskStaffActivity.class, nextStarted()).setup().get();
        waitFor(() -> s.recyclerView.getChildCount() > 0);
        assertEquals("王五", ((TextView) s.recyclerView.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
