package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.new_adapter.ChangePostChildActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import retrofit2.Retrofit;

public class ApplicationFormsTest extends ShenpiTest {

    private static <T extends Activity> T open(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Fills the reason, picks 张三 as approver, submits and waits for the form to close. */
    private static String send(Activity form) throws Exception {
        String reason = "说明" + System.nanoTime();
        ((EditText) form.findViewById(R.id.content)).setText(reason);
        tapRow((RecyclerView) form.findViewById(R.id.chaosongren), 0);
        pickApprover(nextStarted(), "人事部", "张三");
        pickerDone(form, 111);
        click(form, R.id.submit);
        waitFor(form::isFinishing);
        return reason;
    }

    /** What the people pickers hand back when two people are picked at once: 张三 and 王五. */
    private static final String TWO_PICKED = "[{\"uid\":\"1001\",\"user_id\":\"1001\",\"employee_id\":\"2001\",\"name\":\"张三\",\"realname\":\"张三\"},"
            + "{\"uid\":\"1003\",\"user_id\":\"1003\",\"employee_id\":\"2004\",\"name\":\"王五\",\"realname\":\"王五\"}]";

    /** Deletes the second of two people picked together into the list, leaving the first. */
    private static void pickTwoDeleteSecond(Activity form, int requestCode, int list) throws Exception {
        AppContext.getPreUtils().put("chaosongren", TWO_PICKED);
        pickerDone(form, requestCode);
        RecyclerView rv = form.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        Rows.tap(rv, 1, R.id.del);
    }

    /** The type shown on the applicant's submitted-list row holding the text. */
    private static String postedType(String text) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenPiListActivity.class)
                .putExtra("type", ShenPiListActivity.TYPE_POSTED).putExtra("title", "我发起的");
        RecyclerView rv = start(ShenPiListActivity.class, intent).findViewById(R.id.recyclerview);
        View row = rv.findViewHolderForAdapterPosition(rowWith(rv, text)).itemView;
        return ((TextView) row.findViewById(R.id.type)).getText().toString();
    }

    /** The resignation form shows the entry date the server keeps and asks for the last working day first. */
    @Test
    public void resignationShowsEntryDateAndNeedsLastDay() throws Exception {
        signIn("13800000002");
        LizhiActivity form = open(LizhiActivity.class);
        waitFor(() -> "2022-09-01".equals(text(form, R.id.time2)));
        click(form, R.id.submit);
        assertEquals("请先选择最后工作日", ShadowToast.getTextOfLatestToast());
    }

    /** The transfer form shows the current post from the server and needs a reason; with reason and approver but no post, it asks for the post instead of sending. */
    @Test
    public void transferShowsCurrentPostAndNeedsReasonAndPost() throws Exception {
        signIn("13800000002");
        DiaoGangActivity form = open(DiaoGangActivity.class);
        waitFor(() -> "会计".equals(text(form, R.id.time_end)));
        click(form, R.id.submit);
        assertEquals("请先填写原因", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.content)).setText("说明");
        tapRow((RecyclerView) form.findViewById(R.id.chaosongren), 0);
        pickApprover(nextStarted(), "人事部", "张三");
        pickerDone(form, 111);
        freeTaps();
        click(form, R.id.submit);
        assertEquals("请选择调岗岗位", ShadowToast.getTextOfLatestToast());
    }

    /** The confirmation form's picture tile asks for storage and camera, and the user's grant reaches the form without a crash. */
    @Test
    public void confirmationFormTakesPermissionGrant() throws Exception {
        signIn("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("storage");
        ZhuanZhengActivity form = open(ZhuanZhengActivity.class);
        tapRow((RecyclerView) form.findViewById(R.id.recyclerview_pic), 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /** Two approvers picked together on the confirmation form: deleting the second leaves the first one's employee id to send. */
    @Test
    public void confirmationApproversPickedTogetherDeleteApart() throws Exception {
        signIn("13800000002");
        ZhuanZhengActivity form = open(ZhuanZhengActivity.class);
        pickTwoDeleteSecond(form, 111, R.id.chaosongren);
        assertEquals(Collections.singletonList("2001"), form.list_chaosongren_eid);
    }

    /** Two cc recipients picked together on the resignation form: deleting the second leaves the first one's employee id to send. */
    @Test
    public void resignationCopiesPickedTogetherDeleteApart() throws Exception {
        signIn("13800000002");
        LizhiActivity form = open(LizhiActivity.class);
        pickTwoDeleteSecond(form, 222, R.id.chaosong);
        assertEquals(Collections.singletonList("2001"), form.list_chaosong_eid);
    }

    /** The certificate request offers the server's request types and checks its time first. */
    @Test
    public void certificateRequestOffersTypes() throws Exception {
        signIn("13800000002");
        NewYuYueActivity form = open(NewYuYueActivity.class);
        click(form, R.id.submit);
        assertEquals("请先完善预约时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.yuyue_type);
        popupOk();
        assertEquals("在职证明", text(form, R.id.tv_yuyue));
    }

    /** A leave request the server turns down (the session ended meanwhile) keeps the form open and says why. */
    @Test
    public void refusedLeaveKeepsTheForm() throws Exception {
        signIn("13800000002");
        QingjiaActivity form = open(QingjiaActivity.class);
        click(form, R.id.layout_type);
        popupOk();
        click(form, R.id.layout_time_start);
        popupOk();
        click(form, R.id.layout_time_end);
        popupOk();
        waitFor(() -> "1天".equals(text(form, R.id.days)));
        ((EditText) form.findViewById(R.id.content)).setText("回老家");
        tapRow((RecyclerView) form.findViewById(R.id.chaosongren), 0);
        pickApprover(nextStarted(), "人事部", "张三");
        pickerDone(form, 111);
        AppContext.getPreUtils().put("token1", "expired");
        click(form, R.id.submit);
        waitFor(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    /** The field-work form needs its times before anything else. */
    @Test
    public void fieldWorkNeedsTimes() throws Exception {
        signIn("13800000002");
        WaiQinActivity form = open(WaiQinActivity.class);
        click(form, R.id.submit);
        assertEquals("请先填写外勤时间", ShadowToast.getTextOfLatestToast());
    }

    /** My loans list the seeded loan; its row opens the unified detail with the amount. */
    @Test
    public void loansListOpensTheDetail() throws Exception {
        signIn("13800000001");
        JieKuanShenPiListActivity list = open(JieKuanShenPiListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        tapRow(rv, rowWith(rv, "审批编号:2"));
        Detail2Activity detail = start(Detail2Activity.class, nextStarted());
        waitFor(() -> text(detail, R.id.tv_borrow_money).contains("2000"));
    }

    /** With no server to reach, the loans list's refresh spinner stops, so the list can be pulled again. */
    @Test
    public void unreachableServerEndsLoansRefresh() throws Exception {
        signIn("13800000001");
        Retrofit served = ApiClient2.getRetrofit();
        ApiClient2.retrofit = served.newBuilder().baseUrl("http://127.0.0.1:1/").build();
        try {
            SwipeRefreshLayout refresh = open(JieKuanShenPiListActivity.class).findViewById(R.id.swipeRefreshLayout);
            waitFor(() -> !refresh.isRefreshing());
        } finally {
            ApiClient2.retrofit = served;
        }
    }

    /** The cc list holds what was copied to me and opens it read-only, with the leave's times and days. */
    @Test
    public void copiedToMeListsAndOpens() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChaoSongListActivity.class).putExtra("title", "抄送我的");
        RecyclerView rv = start(ChaoSongListActivity.class, intent).findViewById(R.id.recyclerview);
        tapRow(rv, rowWith(rv, "审批类型：请假"));
        Detail2Activity detail = start(Detail2Activity.class, nextStarted());
        waitFor(() -> "家中有事".equals(text(detail, R.id.text4)) || "家中有事".equals(text(detail, R.id.tv_leave_reason)));
        assertEquals("2024-06-03 09:00 2024-06-03 18:00 1.0", text(detail, R.id.tv_start_time) + " "
                + text(detail, R.id.tv_end_time) + " " + text(detail, R.id.tv_leave_day));
    }

    /** A resignation with last day, reason and approver goes in and shows in the applicant's list. */
    @Test
    public void resignationIsSubmitted() throws Exception {
        signIn("13800000002");
        LizhiActivity form = open(LizhiActivity.class);
        waitFor(() -> text(form, R.id.time2).length() > 0);
        click(form, R.id.layout3);
        popupOk();
        click(form, R.id.layout4);
        popupOk(0, 1);
        assertEquals("家庭原因", text(form, R.id.time4));
        assertEquals("审批类型：离职", postedType(send(form)));
    }

    /** A post picked in the post picker comes back to the transfer form, which is then sent. */
    @Test
    public void transferWithPickedPostIsSubmitted() throws Exception {
        signIn("13800000002");
        click(open(DiaoGangActivity.class), R.id.gangwei);
        ChangePostActivity departments = start(ChangePostActivity.class, nextStarted());
        RecyclerView rv = departments.findViewById(R.id.recycle_view);
        tapRow(rv, rowWith(rv, "人事部"));
        ChangePostChildActivity posts = start(ChangePostChildActivity.class, nextStarted());
        RecyclerView child = posts.findViewById(R.id.recycle_view_child);
        child.findViewHolderForAdapterPosition(rowWith(child, "人事经理")).itemView.performClick();
        DiaoGangActivity form = start(DiaoGangActivity.class, nextStarted());
        assertEquals("人事经理", text(form, R.id.tv_gangwei));
        waitFor(() -> "会计".equals(text(form, R.id.time_end)));
        assertEquals("审批类型：调岗", postedType(send(form)));
    }

    /** Field work from now to a year on is sent with its duration. */
    @Test
    public void fieldWorkIsSubmitted() throws Exception {
        signIn("13800000002");
        WaiQinActivity form = open(WaiQinActivity.class);
        click(form, R.id.layout_time_start);
        popupOk();
        click(form, R.id.layout_time_end);
        popupOk(0, 1);
        assertTrue(text(form, R.id.days), text(form, R.id.days).endsWith("小时0分钟"));
        assertEquals("审批类型：外勤申请", postedType(send(form)));
    }

    /** A certificate request with time and type is sent. */
    @Test
    public void certificateRequestIsSubmitted() throws Exception {
        signIn("13800000002");
        NewYuYueActivity form = open(NewYuYueActivity.class);
        click(form, R.id.layout_time_start);
        popupOk(0, 1);
        click(form, R.id.yuyue_type);
        popupOk();
        assertEquals("审批类型：预约", postedType(send(form)));
    }

    /** A loan made from the loans list's 新建 comes back in that list; its detail shows its loan number. */
    @Test
    public void loanIsAppliedForAndListed() throws Exception {
        signIn("13800000001");
        JieKuanShenPiListActivity list = open(JieKuanShenPiListActivity.class);
        rowWith((RecyclerView) list.findViewById(R.id.recyclerview), "审批编号:2");
        click(list, R.id.title_right_tv);
        JieKuanActivity form = start(JieKuanActivity.class, nextStarted());
        click(form, R.id.layout_type);
        popupOk(0, 1);
        ((EditText) form.findViewById(R.id.borrow_money)).setText("1234");
        click(form, R.id.layout_time_end);
        popupOk(0, 1);
        freeTaps();
        send(form);
        RecyclerView rv = open(JieKuanShenPiListActivity.class).findViewById(R.id.recyclerview);
        int position = rowWith(rv, "¥1234");
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        assertEquals("借款类型:个人", ((TextView) row.findViewById(R.id.department)).getText().toString());
        tapRow(rv, position);
        Detail2Activity detail = start(Detail2Activity.class, nextStarted());
        waitFor(() -> text(detail, R.id.tv_borrow_money).contains("1234"));
        assertTrue(text(detail, R.id.tv_borrow_number), text(detail, R.id.tv_borrow_number).matches("JK-\\d+"));
    }
}
