/*
 * Robolectric tests of the attendance appeal flow, extending ShenpiTest for its approval-list
 * helpers. The long scenarios start at MainActivity and follow each started intent into the next
 * activity until they reach FragmentCalenderL inside CheckCalenderActivity, whose refresh loads
 * the records of a given day. Signing in again as another user switches between applicant and
 * approver within one test, while the same fragment stays in use. The form tests build
 * CheckAppealActivity directly and fill its approver list by writing JSON under the chaosongren
 * preference and calling onActivityResult with request 111, as the picker's return would.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import static com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest.tap;
import static com.cyveren.yunclient.ui.activity.renzi.shiwu.DrawUpRewardPunishmentActivityTest.reach;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.RecordBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.cyveren.yunclient.ui.activity.renzi.detail.PifuyijianActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.Detail2Activity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenPiListActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenpiTest;
import com.cyveren.yunclient.ui.fragment.renzi.HomePageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class CheckCalenderActivityTest extends ShenpiTest {
    /**
     * From Main: a late record of a picked day offers an appeal; the appeal, filed with two pictures, shows as pending,
     * and its detail shows the two and a pending step without a time. Its approver 李四 gets it as 考勤 with its times,
     * the record's lateness, reason, asked result and pictures and agrees; the row and the detail then read 已同意 and
     * the lateness, and 撤销 is refused.
     */
    @Test
    public void appealLateRecordOfPickedDay() throws Exception {
        signIn("13800000001");
        // External storage is mounted and allowed through app ops, and the phone-state, location,
        // storage and camera permissions are granted, so the screens reached below find that
        // access already in place.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("storage");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment tag "1" is the HomePageFragment. Its item click at 5 is followed into
        // CheckInActivity, whose title button then starts the calendar.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        ((HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("1")).onItemClick(5, 0);
        Robolectric.buildActivity(CheckInActivity.class, nextStarted()).setup().get().findViewById(R.id.title_right_tv).performClick();
        CheckCalenderActivity calendar = Robolectric.buildActivity(CheckCalenderActivity.class, nextStarted()).setup().get();
        FragmentCalenderL day = recordsOf(calendar);
        // the screen's answers (today's records) come first, as a user sees them before picking a day
        waitFor(() -> !callsInFlight());
        // refresh loads the picked day's records into mRecyclerView. The one row must show 迟到 and
        // offer 去申诉 before its action is tapped.
        day.refresh("2024-05-22");
        RecyclerView rv = day.mRecyclerView;
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1 && rv.findViewHolderForAdapterPosition(0) != null
                && action(rv) != null && "去申诉".equals(action(rv).getText().toString()));
        assertEquals("迟到", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.roundText)).getText().toString());
        freeTaps();
        // The action is clicked through the fragment's onItemChildClick_my with the adapter, the
        // action view and position 0, as the adapter's child-click listener would call it.
        day.onItemChildClick_my((BaseQuickAdapter) rv.getAdapter(), action(rv), 0);
        Intent appealIntent = nextStarted();
        assertEquals(CheckAppealActivity.class.getName(), appealIntent.getComponent().getClassName());

        CheckAppealActivity appeal = Robolectric.buildActivity(CheckAppealActivity.class, appealIntent).setup().get();
        ((RadioButton) appeal.findViewById(R.id.radioL)).setChecked(true);
        ((EditText) appeal.findViewById(R.id.reason)).setText("地铁故障");
        pickApprover(appeal);
        RecyclerView pics = appeal.findViewById(R.id.recyclerview_pic);
        // Each pass taps the last tile of the picture list (index n-1 is the add tile once n-1
        // pictures are in), picks the gallery entry from the dialog, and answers the started
        // gallery intent with a file URI. The list then grows to n+1 tiles: n pictures plus the
        // add tile.
        for (int n = 1; n <= 2; n++) {
            // Copies n into an effectively final local so the lambda passed to waitFor can read
            // it.
            int added = n;
            freeTaps();
            Rows.tap(pics, n - 1);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 图库选择
            // Each picture is a small file written to the activity's cache directory and handed
            // back as a file URI.
            File picked = new File(appeal.getCacheDir(), n + ".png");
            try (OutputStream o = new FileOutputStream(picked)) {
                o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            shadowOf(appeal).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            waitFor(() -> pics.getAdapter().getItemCount() == added + 1);
        }
        appeal.findViewById(R.id.submit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // Refreshing the same day again shows the appeal's state on the record's action, which is
        // 审批中 while it is pending.
        day.refresh("2024-05-22");
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null && action(rv) != null && "审批中".equals(action(rv).getText().toString()));
        freeTaps();
        day.onItemChildClick_my((BaseQuickAdapter) rv.getAdapter(), action(rv), 0);
        AppealDetailActivity detail = Robolectric.buildActivity(AppealDetailActivity.class, nextStarted()).setup().get();
        RecyclerView steps = detail.mRecyclerStep;
        // Waits for both pictures in the detail and for the second step row. That is the pending
        // step, and its time must be empty because no one has acted on it yet.
        waitFor(() -> detail.mRecyclerPics.getAdapter().getItemCount() == 2 && steps.findViewHolderForAdapterPosition(1) != null);
        assertEquals("审批中", ((TextView) steps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.description)).getText().toString());
        assertEquals("", ((TextView) steps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.time)).getText().toString());
        // The appeal id is read from the record now, because the final cancel call needs it after
        // the signed-in user has changed twice.
        String appealId = calendarRecord(rv).getAppeal_id();

        signIn("13800000002");
        Intent todo = new Intent(app, ShenPiListActivity.class).putExtra("type", ShenPiListActivity.TYPE_TODO).putExtra("title", "审批");
        RecyclerView list = start(ShenPiListActivity.class, todo).findViewById(R.id.recyclerview);
        int row = rowWith(list, "地铁故障");
        assertEquals("审批类型：考勤", text(list.findViewHolderForAdapterPosition(row).itemView, R.id.type));
        tapRow(list, row);
        Detail2Activity audit = start(Detail2Activity.class, nextStarted());
        View form = audit.getWindow().getDecorView();
        waitFor(() -> "地铁故障".equals(text(form, R.id.text4)));
        assertEquals("2024-05-22 09:00:00", text(form, R.id.tv_hours));
        assertEquals("2024-05-22 14:55:00", text(form, R.id.tv_print_time));
        // The lateness is the check time minus the rule time: 14:55 − 09:00 = 5 hours 55 minutes,
        // shown as the label followed by the value.
        assertEquals("迟到时间：5小时55分钟", text(form, R.id.label2) + text(form, R.id.text2));
        assertEquals("修改为正常", text(form, R.id.text3));
        assertEquals(2, ((RecyclerView) audit.findViewById(R.id.recyclerViewPic)).getAdapter().getItemCount());
        freeTaps();
        audit.findViewById(R.id.pifuyijian).performClick();
        PifuyijianActivity agree = start(PifuyijianActivity.class, nextStarted());
        ((EditText) agree.findViewById(R.id.content)).setText("同意");
        freeTaps();
        agree.findViewById(R.id.submit).performClick();
        // The opinion screen finishing is taken as the sign that the agree call has completed.
        waitFor(agree::isFinishing);

        // Back as the applicant, the same fragment is refreshed, so its list shows the decision
        // without rebuilding the calendar.
        signIn("13800000001");
        day.refresh("2024-05-22");
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null && action(rv) != null && "已同意".equals(action(rv).getText().toString()));
        freeTaps();
        Rows.tap(rv, 0, R.id.action);
        AppealDetailActivity decided = Robolectric.buildActivity(AppealDetailActivity.class, nextStarted()).setup().get();
        Button button = decided.findViewById(R.id.action_cancel);
        waitFor(() -> "已同意".equals(button.getText().toString()));
        assertEquals("修改为正常", text(decided.getWindow().getDecorView(), R.id.text3));
        assertEquals("迟到时间：5小时55分钟", text(decided.getWindow().getDecorView(), R.id.label2) + text(decided.getWindow().getDecorView(), R.id.text2));
        // A decided appeal gets the same refusal from the cancel API as the one already cancelled
        // in AppealDetailActivityTest.
        assertEquals("该申诉无法撤销", ApiClient.getApis_Renzi().appealCancel(appealId).execute().body().getMsg());
    }

    /**
     * From Main, 张三 revokes his pending 考勤 approval under 电子审批 → 我发起的: its day offers 去申诉 again and
     * 考勤审核 lists the appeal as 已撤销.
     */
    @Test
    public void revokedAppealApprovalFreesItsDay() throws Exception {
        signIn("13800000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only Main's decor view is kept. postedDetail is given it and a reason, and returns the
        // Detail2Activity on which the revoke button is awaited.
        View home = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Detail2Activity detail = postedDetail(home, "路上堵车");
        waitFor(() -> detail.findViewById(R.id.chexiaoshenpi).isShown());
        tap(detail.findViewById(R.id.chexiaoshenpi));
        // Revoking asks for confirmation, and the positive button of the latest dialog confirms
        // it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));

        freeTaps();
        tap(find(home, "签到签退"));
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class, nextStarted()).setup().get();
        tap(checkIn.findViewById(R.id.title_right_tv));
        // The check-in activity is kept in checkIn because its third tab is used after the day has
        // been checked.
        FragmentCalenderL day = recordsOf(Robolectric.buildActivity(CheckCalenderActivity.class, nextStarted()).setup().get());
        waitFor(() -> !callsInFlight());
        day.refresh("2024-05-20");
        RecyclerView rv = day.mRecyclerView;
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null && action(rv) != null && "去申诉".equals(action(rv).getText().toString()));
        freeTaps();
        // The third tab's menu brings up fragment tag "3" with two child fragments. The list of
        // the second child is searched for the row carrying the submit-date text.
        tap(checkIn.findViewById(R.id.tab3).findViewById(R.id.lin_menu));
        FragmentManager fm = checkIn.getSupportFragmentManager();
        waitFor(() -> fm.findFragmentByTag("3") != null && fm.findFragmentByTag("3").getChildFragmentManager().getFragments().size() == 2);
        RecyclerView decided = fm.findFragmentByTag("3").getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        tapRow(decided, rowWith(decided, "提交日期：2024-05-20"));
        AppealDetailActivity appeal = Robolectric.buildActivity(AppealDetailActivity.class, nextStarted()).setup().get();
        waitFor(() -> "已撤销".equals(((Button) appeal.findViewById(R.id.action_cancel)).getText().toString()));
    }

    /** The appeal form asks for a result, then a reason, then an approver, before it sends anything. */
    @Test
    public void appealFormChecksItsInput() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent().putExtra("id", "9002").putExtra("type", "下班").putExtra("status", "4")
                .putExtra("ruleTime", "2024-05-21 18:00:00").putExtra("status_string", "早退").putExtra("checkTime", "2024-05-21 17:30:00");
        CheckAppealActivity appeal = Robolectric.buildActivity(CheckAppealActivity.class, intent.setClass(AppContext.getInstance(), CheckAppealActivity.class)).setup().get();
        appeal.findViewById(R.id.submit).performClick();
        assertEquals("请选择修改考勤结果", ShadowToast.getTextOfLatestToast());
        // Runs the main looper's pending tasks before the next press, so work posted by one submit
        // does not run after the following one.
        ShadowLooper.idleMainLooper();
        ((RadioButton) appeal.findViewById(R.id.radioR)).setChecked(true);
        appeal.findViewById(R.id.submit).performClick();
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) appeal.findViewById(R.id.reason)).setText("外出办事");
        appeal.findViewById(R.id.submit).performClick();
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());
    }

    /** Two approvers come back from one pick; deleting the second leaves the first one's employee id to be sent. */
    @Test
    public void appealApproversPickedTogetherDeleteApart() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(AppContext.getInstance(), CheckAppealActivity.class).putExtra("id", "9002").putExtra("type", "下班")
                .putExtra("status", "4").putExtra("status_string", "早退").putExtra("ruleTime", "2024-05-21 18:00:00").putExtra("checkTime", "2024-05-21 17:30:00");
        CheckAppealActivity appeal = Robolectric.buildActivity(CheckAppealActivity.class, intent).setup().get();
        AppContext.getPreUtils().put("chaosongren", "[{\"user_id\":\"1002\",\"employee_id\":\"2003\",\"name\":\"李四\"},"
                + "{\"user_id\":\"1003\",\"employee_id\":\"2004\",\"name\":\"王五\"}]");
        // Simulates the picker's return: request 111, result -1 (Activity.RESULT_OK) and no data
        // intent, so the two approvers can only come from the chaosongren JSON written above.
        appeal.onActivityResult(111, -1, null);
        RecyclerView approvers = appeal.findViewById(R.id.chaosongren);
        waitFor(() -> approvers.findViewHolderForAdapterPosition(1) != null);
        Rows.tap(approvers, 1, R.id.del);
        // Deleting row 1 must also drop the second approver's employee_id, leaving only 2003 from
        // the first entry.
        assertEquals(java.util.Collections.singletonList("2003"), appeal.list_chaosongren_eid);
    }

    /**
     * Stores one approver under chaosongren and its id under _id, then replays the picker's return
     * with request 111 and RESULT_OK so that CheckAppealActivity takes that person as its
     * approver.
     */
    static void pickApprover(CheckAppealActivity appeal) {
        AppContext.getPreUtils().put("chaosongren", "[{\"user_id\":\"1002\",\"employee_id\":\"2003\",\"eid\":\"2003\",\"name\":\"李四\"}]");
        AppContext.getPreUtils().put("_id", "2003");
        appeal.onActivityResult(111, -1, null);
    }

    /**
     * Returns the first FragmentCalenderL among the calendar's fragments. The AssertionError stops
     * the test at once if the tab is missing, rather than leaving a null to fail later.
     */
    private static FragmentCalenderL recordsOf(CheckCalenderActivity calendar) {
        for (Fragment f : calendar.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentCalenderL) {
                return (FragmentCalenderL) f;
            }
        }
        throw new AssertionError("no record tab");
    }

    /**
     * Casts the adapter's first data item, so it requires the list to hold RecordBean items and at
     * least one of them.
     */
    private static RecordBean calendarRecord(RecyclerView rv) {
        return (RecordBean) ((BaseQuickAdapter) rv.getAdapter()).getData().get(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the action view of row 0, or throws if that row has no view holder yet. The wait
     * conditions that call it check the holder first.
     */
    private static TextView action(RecyclerView rv) {
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action);
    }
}
