/*
 * Checks the approval data the app receives by calling ApiClient and ApiClient2 directly and by
 * reading the real list, detail and form screens. Approvals are created through the API (leave,
 * overtime, attendance appeal) or through the leave form, each with a reason made unique by
 * System.nanoTime(). A second user is then signed in to find that row, forward or reject it, and
 * inspect lists, details and records. list() starts ShenPiListActivity for a list type, item()
 * reads the ShenPi behind a row, open() taps a row and starts the Detail2Activity it asked for,
 * and forward() combines them with do_shenpi.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.AppealInfoBean;
import com.cyveren.yunclient.entity.renzi.RecordBean;
import com.cyveren.yunclient.entity.renzi.ShenPi;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.verification.ui.activity.ExpenseManagementActivity;
import com.cyveren.yunclient.widget.excel.NewWebExcelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The stand-in server's approval answers: cc, forwarding, list times, details' fields, attachments. */
public class ShenpiServerRulesTest extends ShenpiTest {
    /**
     * Matched with String.matches, so the whole text must be a date and a time to the minute. For
     * example "2024-07-01 09:00" passes, while "2024-07-01 09:00:00" fails on its seconds.
     */
    private static final String MINUTES = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}";

    /** Sends a leave as the leave form does (its approver and cc by eid); the reason marks it. */
    private static String leave(String eid, String approver, String cc) throws Exception {
        // The nanoTime suffix keeps this reason unique among approvals made by other tests, so
        // rowWith finds this leave and not an older one.
        String reason = "事由" + System.nanoTime();
        Map<String, String> map = new HashMap<>();
        // The "uid" key carries the eid passed in, which is how the leave form sends the
        // applicant.
        map.put("uid", eid);
        map.put("cid", "1");
        map.put("type", "1");
        map.put("reason", reason);
        // A fixed one-day span from 09:00 to 18:00, matching days "1".
        map.put("starttime", "2024-07-01 09:00");
        map.put("endtime", "2024-07-01 18:00");
        map.put("days", "1");
        map.put("pic", "");
        map.put("spuids", approver);
        // When cc is null the copyEids key is left out entirely; the forwarding tests call it that
        // way.
        if (cc != null) {
            map.put("copyEids", cc);
        }
        // The call runs synchronously and its response is ignored; the returned reason is the only
        // handle on the new leave.
        ApiClient2.getApis_Renzi().addVacationApply(map).execute();
        return reason;
    }

    private static RecyclerView list(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenPiListActivity.class).putExtra("type", type).putExtra("title", "审批");
        return start(ShenPiListActivity.class, intent).findViewById(R.id.recyclerview);
    }

    private static ShenPi item(RecyclerView rv, int position) {
        // The row's data is cast to ShenPi, so the position must already be loaded in the adapter.
        return (ShenPi) ((BaseQuickAdapter) rv.getAdapter()).getData().get(position);
    }

    /** Opens the row holding the text in the list, as a tap does, and waits for the detail's name. */
    private static Detail2Activity open(int type, String text) throws Exception {
        RecyclerView rv = list(type);
        // Tapping starts no screen here, so the intent the list built is taken and the detail is
        // started with exactly those extras.
        tapRow(rv, rowWith(rv, text));
        Detail2Activity detail = start(Detail2Activity.class, nextStarted());
        // A filled name field is taken as the sign that the detail has loaded.
        waitFor(() -> ((TextView) detail.findViewById(R.id.name)).getText().length() > 0);
        return detail;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the window's decor view, so any view in the activity's layout can be found by id.
     */
    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Forwards the approval in the signed-in user's to-do list that holds the text to 李四 (eid 2003). */
    private static void forward(String text) throws Exception {
        RecyclerView todo = list(ShenPiListActivity.TYPE_TODO);
        int row = rowWith(todo, text);
        // the list may reload once more before its rows settle
        waitFor(() -> ((BaseQuickAdapter) todo.getAdapter()).getData().size() > row);
        // Action 2 is sent with eid 2003 and a note. The response is not checked; the callers
        // verify the effect through the lists.
        ApiClient.getApis_Renzi().do_shenpi(item(todo, row).getMedid(), 2, "2003", "请李四处理", "").execute();
    }

    /** A leave's cc (copyEids) reaches the copied person's 抄送我的; the approver's list shows its time in minutes. */
    @Test
    public void leaveCcIsCopiedAndListedInMinutes() throws Exception {
        signIn("13800000001");
        // The same eid is given as approver and as cc, and the next sign-in switches to the other
        // user to read that person's cc list and to-do list.
        String reason = leave("2001", "2003", "2003");
        signIn("13800000002");
        Intent copies = new Intent(RuntimeEnvironment.getApplication(), ChaoSongListActivity.class).putExtra("title", "抄送我的");
        RecyclerView cc = start(ChaoSongListActivity.class, copies).findViewById(R.id.recyclerview);
        // Used as the check itself: it keeps polling until a row showing 请假 appears in 抄送我的.
        rowWith(cc, "审批类型：请假");

        RecyclerView todo = list(ShenPiListActivity.TYPE_TODO);
        TextView time = todo.findViewHolderForAdapterPosition(rowWith(todo, reason)).itemView.findViewById(R.id.time);
        // The actual text is passed as the message, so a failure shows the time format that came
        // back.
        assertTrue(time.getText().toString(), time.getText().toString().matches("提交时间：" + MINUTES));
    }

    /** A leave sent from the leave form with 王五 as cc names him under 抄送人 in the applicant's detail. */
    @Test
    public void leaveDetailNamesItsCc() throws Exception {
        signIn("13800000002");
        QingjiaJiabanMainActivity form = start(QingjiaJiabanMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), QingjiaJiabanMainActivity.class));
        // The leave form is a fragment inside the screen, picked out of the fragment manager by
        // its class.
        QingjiaFragment f = (QingjiaFragment) form.getSupportFragmentManager().getFragments().stream()
                .filter(QingjiaFragment.class::isInstance).findFirst().get();
        // Each of these fields opens a wheel pop-up. popupOk() confirms it without turning a
        // wheel, so the type, start and end keep their preselected values.
        for (int id : new int[]{R.id.layout_type, R.id.layout_time_start, R.id.layout_time_end}) {
            f.getView().findViewById(id).performClick();
            popupOk();
        }
        // Waits for the form to work out 1天 from the defaulted times before the reason is typed.
        waitFor(() -> "1天".equals(text(f.getView(), R.id.days)));
        String reason = "抄送" + System.nanoTime();
        ((TextView) f.getView().findViewById(R.id.content)).setText(reason);
        // Row 0 of this list starts the approver picker, which pickApprover then runs through 人事部
        // to 张三.
        tapRow(f.getView().findViewById(R.id.chaosongren), 0);
        pickApprover(nextStarted(), "人事部", "张三");
        // The picker ran as its own activity, so its return never reaches the fragment and is
        // handed over by calling onActivityResult directly. The result code -1 is RESULT_OK, and
        // the data is null because the choice travels in preferences.
        f.onActivityResult(111, -1, null);
        tapRow(f.getView().findViewById(R.id.chaosong), 0);
        // The cc picker opens at the department level, and tapping 财务部 starts a second
        // DepartmentActivity that lists its people.
        RecyclerView departments = start(DepartmentActivity.class, nextStarted()).findViewById(R.id.recyclerView);
        tapRow(departments, rowWith(departments, "财务部"));
        RecyclerView people = start(DepartmentActivity.class, nextStarted()).findViewById(R.id.recyclerView);
        tapRow(people, rowWith(people, "王五"));
        f.onActivityResult(222, -1, null);
        f.getView().findViewById(R.id.submit).performClick();
        // Submitting successfully finishes the form, which marks the leave as sent.
        waitFor(form::isFinishing);

        // The applicant finds the leave in their own submitted list by its unique reason.
        Detail2Activity detail = open(ShenPiListActivity.TYPE_POSTED, reason);
        RecyclerView cc = detail.mRecyclerViewChaoPic;
        rowWith(cc, "王五");
        // Exactly one entry, so the approver chosen above does not also appear under 抄送人.
        assertEquals(1, cc.getAdapter().getItemCount());
    }

    /** A forwarded approval leaves the forwarder's 待我审批 and shows in their 我已审批 as 已转交. */
    @Test
    public void forwardedApprovalMovesToHandled() throws Exception {
        signIn("13800000002");
        // Sent without a cc, so the forwarder is the only one to act on it.
        String reason = leave("2003", "2001", null);
        signIn("13800000001");
        RecyclerView todo = list(ShenPiListActivity.TYPE_TODO);
        // getMedid gives the id that do_shenpi takes for this approval.
        String medid = item(todo, rowWith(todo, reason)).getMedid();
        ApiClient.getApis_Renzi().do_shenpi(medid, 2, "2003", "请李四处理", "").execute();

        RecyclerView again = list(ShenPiListActivity.TYPE_TODO);
        // Waiting for a different pending approval (家中有事) ensures the reloaded list is filled
        // before the loop checks it, so an empty list cannot pass.
        rowWith(again, "家中有事");
        for (Object row : ((BaseQuickAdapter) again.getAdapter()).getData()) {
            assertTrue(!reason.equals(((ShenPi) row).getContent()));
        }
        RecyclerView done = list(ShenPiListActivity.TYPE_ED);
        // On the handled list, the forwarder's own status for this row is expected to be "5".
        assertEquals("5", item(done, rowWith(done, reason)).getStatus_my());
    }

    /** The approver's leave detail names its type and its pending approver; once forwarded, it shows 已转交 and no actions. */
    @Test
    public void leaveDetailNamesTypeAndShowsForwarded() throws Exception {
        signIn("13800000002");
        String reason = leave("2003", "2001", null);
        signIn("13800000001");
        Detail2Activity detail = open(ShenPiListActivity.TYPE_TODO, reason);
        // The type "1" that leave() sends shows up here as 事假.
        assertEquals("事假", text(detail, R.id.tv_leave_type));
        RecyclerView steps = detail.findViewById(R.id.recycler_view);
        // Two step rows are expected, and the second names the approver the leave is waiting on.
        waitFor(() -> steps.getAdapter().getItemCount() == 2);
        assertEquals("张三", text(steps.findViewHolderForAdapterPosition(1).itemView, R.id.title));

        // forward() builds a fresh to-do list, so the detail opened above plays no part in it.
        forward(reason);
        Detail2Activity handled = open(ShenPiListActivity.TYPE_ED, reason);
        // The gray label only becomes visible once the detail has loaded, and daishenpi being gone
        // means no approve or reject actions are offered.
        waitFor(() -> handled.findViewById(R.id.gray).getVisibility() == View.VISIBLE);
        assertEquals("已转交", text(handled, R.id.gray));
        assertEquals(View.GONE, handled.findViewById(R.id.daishenpi).getVisibility());
    }

    /** The forwarder's overtime detail (the old detail) shows 已转交, step times to the minute, and the new approver by name. */
    @Test
    public void overtimeDetailShowsForwardedAndStepTimes() throws Exception {
        signIn("13800000002");
        String reason = "加班" + System.nanoTime();
        ApiClient.getApis_Renzi().post_jiaban("2003", "1", "2030-01-02 18:00", "2030-01-02 20:00", "2", reason, "", "2001").execute();
        signIn("13800000001");
        forward(reason);
        Detail2Activity detail = open(ShenPiListActivity.TYPE_ED, reason);
        waitFor(() -> detail.findViewById(R.id.gray).getVisibility() == View.VISIBLE);
        assertEquals("已转交", text(detail, R.id.gray));
        assertEquals(View.GONE, detail.findViewById(R.id.daishenpi).getVisibility());
        RecyclerView steps = detail.findViewById(R.id.recycler_view);
        // After forwarding there are three steps, the last naming 李四 as the new approver.
        waitFor(() -> steps.getAdapter().getItemCount() == 3);
        String time = text(steps.findViewHolderForAdapterPosition(0).itemView, R.id.time);
        assertTrue(time, time.matches(MINUTES));
        assertEquals("李四", text(steps.findViewHolderForAdapterPosition(2).itemView, R.id.title));
    }

    /** The seeded loan's approver sees its number, department and 查看附件; its file opens from this server. */
    @Test
    public void seededLoanShowsItsFieldsAndAttachment() throws Exception {
        signIn("13800000002");
        // 出差备用金 is the reason of the seeded loan, found in the signed-in user's handled list.
        Detail2Activity detail = open(ShenPiListActivity.TYPE_ED, "出差备用金");
        waitFor(() -> text(detail, R.id.tv_department).length() > 0);
        assertEquals("JK-2", text(detail, R.id.tv_borrow_number));
        assertEquals("人事部", text(detail, R.id.tv_department));
        assertEquals(View.VISIBLE, detail.mSeeDetail.getVisibility());
        RecyclerView files = detail.findViewById(R.id.fujian);
        tapRow(files, rowWith(files, "员工手册.docx"));
        // The attachment's path is the configured server address from the yunclient.server
        // property plus /files/rules.docx, even though the list shows it as 員工手冊.docx.
        assertEquals(System.getProperty("yunclient.server") + "/files/rules.docx", nextStarted().getStringExtra("path"));
    }

    /** My expense claims show when they were filed in minutes. */
    @Test
    public void expenseListShowsMinutes() throws Exception {
        signIn("13800000001");
        Intent claims = new Intent(RuntimeEnvironment.getApplication(), ExpenseManagementActivity.class).putExtra("itemId", 1);
        RecyclerView rv = start(ExpenseManagementActivity.class, claims).findViewById(R.id.recycle_list);
        // The label text includes a space after the full-width colon, and rowWith and the regex
        // both depend on that exact spacing.
        TextView time = rv.findViewHolderForAdapterPosition(rowWith(rv, "审批编号： 3")).itemView.findViewById(R.id.tv_submit_time);
        assertTrue(time.getText().toString(), time.getText().toString().matches("申请时间： " + MINUTES));
    }

    /** The loan's attachment opens in the document viewer, from this server. */
    @Test
    public void loanAttachmentOpensTheDocumentViewer() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JieKuanShenPiListActivity.class);
        RecyclerView rv = start(JieKuanShenPiListActivity.class, intent).findViewById(R.id.recyclerview);
        // This list writes its label with an ASCII colon and no space, unlike the expense list
        // above.
        int row = rowWith(rv, "审批编号:2");
        assertTrue(contains(rv.findViewHolderForAdapterPosition(row).itemView, "预算部门:人事部"));
        tapRow(rv, row);
        Detail2Activity detail = start(Detail2Activity.class, nextStarted());
        // The borrowed amount containing 2000 is the sign that the detail has loaded.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_borrow_money)).getText().toString().contains("2000"));
        // mSeeDetail is the 查看附件 control, and tapping it starts the document viewer with the
        // attachment's path.
        detail.mSeeDetail.performClick();
        Intent viewer = nextStarted();
        assertEquals(NewWebExcelActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(System.getProperty("yunclient.server") + "/files/rules.docx", viewer.getStringExtra("path"));
    }

    /**
     * A rejected attendance appeal reaches its clock record and its appeal as 已驳回, and can then no longer be cancelled
     * nor its approval revoked.
     */
    @Test
    public void rejectedAppealReachesItsRecordAndCannotBeCancelledOrRevoked() throws Exception {
        signIn("13800000001");
        String reason = "申诉" + System.nanoTime();
        // The appeal's id comes back as the response's data and is kept as mseid for the later
        // cancel, revoke and record checks.
        String mseid = ApiClient2.getApis_Renzi().addAttendanceApply("2001", "1", "9002", "2003", "", reason, "10",
                "2024-05-21 18:00:00", "2024-05-21 17:30:00", 3, "").execute().body().getData();
        signIn("13800000002");
        RecyclerView todo = list(ShenPiListActivity.TYPE_TODO);
        // Action 3 with the note 时间不符 is the decision that the later checks expect to show as 已驳回.
        ApiClient.getApis_Renzi().do_shenpi(item(todo, rowWith(todo, reason)).getMedid(), 3, "", "时间不符", "").execute();

        signIn("13800000001");
        // Both refusals come back as messages in the response body, not as failed calls.
        assertEquals("该申诉无法撤销", ApiClient.getApis_Renzi().appealCancel(mseid).execute().body().getMsg());
        assertEquals("当前状态不能撤销", ApiClient.getApis_Renzi().revoke_shenpi(mseid).execute().body().getMsg());
        // Reads the first clock record for 2021 on 2024-05-21, which should now point at this
        // appeal.
        RecordBean record = ApiClient2.getApis_Renzi().getShowRecord("2001", 1, "2024-05-21").execute().body().getData().get(0);
        assertEquals(mseid, record.getAppeal_id());
        assertEquals("已驳回", record.getAppeal_status());
        String status = null;
        // Keeps the status of the matching appeal from the returned page. If the appeal is not in
        // the page, status stays null and the assertion fails.
        for (AppealInfoBean.PageInfoBean.ListBean appeal : ApiClient2.getApis_Renzi().getMyAppeal(1, 100, 2, "2001").execute().body().getPageInfo().getList()) {
            status = mseid.equals(appeal.getId()) ? appeal.getStatus() : status;
        }
        assertEquals("已驳回", status);
    }
}
