/*
 * Checks, through the app's HTTP clients and detail activities, how the server answers
 * self-service requests. These cover affairs with their handling or hand-over, a shift swap,
 * attendance appeals and their withdrawal, contract counts, and a notice with an attached
 * document. Most tests create their own records through ApiClient or ApiClient2 while signed in as
 * one user, then sign in as another to read them back, so the order of signIn calls decides whose
 * view is checked. The affair, affairDetail and step helpers create a new affair, open its handler
 * detail the way the list does, and lay out a step row at phone size so that its views can be
 * read.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.AgreementEntity;
import com.cyveren.yunclient.entity.renzi.ApplyInfo;
import com.cyveren.yunclient.entity.renzi.ShenPi;
import com.cyveren.yunclient.entity.renzi.ShiWu;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.renzi.checkin.AppealDetailActivity;
import com.cyveren.yunclient.ui.activity.renzi.detail.BanliActivity;
import com.cyveren.yunclient.ui.activity.renzi.detail.DetailActivity;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.GonggaoDetailActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.Detail2Activity;
import com.cyveren.yunclient.widget.excel.NewWebExcelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The stand-in server's self-service answers: affairs, shift swaps, appeals, contracts, notices. */
public class SelfServiceServerRulesTest extends AppTest {
    /** Affair 张三 has to handle, newly submitted by 李四: its aid. */
    private static String affair(String instruction) throws Exception {
        // Leaves the submitter signed in; callers must sign in as the handler afterwards.
        signIn("13800000002");
        ApiClient.getApis_Renzi().post_shiwu("1002", 1, instruction, "", "1001").execute();
        // get(0) relies on the affair just posted heading the submitter's list.
        return ApiClient.getApis_Renzi().shiwu_wo("1002", 1).execute().body().getData().get(0).getAid();
    }

    /** In the handler's list a handled affair reads 3 (已处理) and one the handler forwarded 4 (已转交). */
    @Test
    public void handledAndForwardedAffairsInTheHandlersList() throws Exception {
        String handled = affair("开具收入证明");
        String forwarded = affair("开具在职证明");
        signIn("13800000001");
        // An empty fourth argument handles the affair; a user id in that place, as on the next
        // line, forwards it to that user instead.
        ApiClient.getApis_Renzi().do_shiwu("1001", 1, handled, "", "已开具").execute();
        ApiClient.getApis_Renzi().do_shiwu("1001", 1, forwarded, "1002", "请转人事").execute();
        // Statuses are keyed by aid so the check does not depend on list order.
        Map<String, String> status = new HashMap<>();
        for (ShiWu s : ApiClient.getApis_Renzi().shiwo_wo_dai("1001", 1).execute().body().getData()) {
            status.put(s.getAid(), s.getStatus());
        }
        assertEquals("3", status.get(handled));
        assertEquals("4", status.get(forwarded));
    }

    /** The handler's affair detail, as the handler's list opens it. */
    private static ActivityController<DetailActivity> affairDetail(String aid) {
        // Carries the extras the handler's list sends: a title, the aid, and DETAIL_SHIWU_daiban
        // as the type. The controller is returned so that a test can pause and resume the screen.
        Intent intent = new Intent(AppContext.getInstance(), DetailActivity.class)
                .putExtra("title", "事务详情").putExtra("aid", aid).putExtra("type", DetailActivity.DETAIL_SHIWU_daiban);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup();
    }

    /** The detail's step at this position (its header is at 0), laid out as on a phone. */
    private static View step(DetailActivity detail, int position) throws Exception {
        RecyclerView steps = detail.findViewById(R.id.recyclerView);
        // Each poll measures and lays out the list at exactly 1080 by 2000, which gives it a
        // phone-sized area; without a size, no holder gets bound and the wait would not end.
        waitFor(() -> {
            steps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            steps.layout(0, 0, 1080, 2000);
            return steps.findViewHolderForAdapterPosition(position) != null;
        });
        return steps.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Handled from its detail (开始办理), the reloaded detail reads 已办理, and each step names its person's department, the handling its time. */
    @Test
    public void handledAffairDetailShowsItDone() throws Exception {
        String aid = affair("开具收入证明");
        signIn("13800000001");
        ActivityController<DetailActivity> screen = affairDetail(aid);
        DetailActivity detail = screen.get();
        // The handling bar only shows once the detail has loaded a pending affair, so clicking
        // before this wait could miss it.
        waitFor(() -> detail.findViewById(R.id.daibanli).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.kaishibanli).performClick();
        // BanliActivity is built from the Intent that the 开始办理 click started.
        BanliActivity banli = Robolectric.buildActivity(BanliActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) banli.findViewById(R.id.content)).setText("已开具");
        banli.findViewById(R.id.submit).performClick();
        waitFor(banli::isFinishing);
        // Pausing and resuming the same instance is what makes the detail fetch again, so the new
        // state shows without building a new activity.
        screen.pause().resume();
        waitFor(() -> "已办理".equals(text(detail.findViewById(R.id.gray))));
        assertEquals(View.GONE, detail.findViewById(R.id.daibanli).getVisibility());
        assertEquals("财务部", text(step(detail, 1).findViewById(R.id.description)));
        assertEquals("人事部", text(step(detail, 2).findViewById(R.id.description)));
        // Only the MM-dd part is compared: everything from the first space on is dropped, so
        // "05-21 14:03" becomes "05-21", which must match today's date.
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), text(step(detail, 2).findViewById(R.id.time)).replaceAll(" .*", ""));
    }

    /**
     * After a hand-over the detail of the one who handed it over reads 已转交, without 开始办理 / 转交他人; its steps read
     * 提交申请, 张三's 已转交 (人事部, with its time), then 李四's 待办理.
     */
    @Test
    public void forwardedAffairDetailShowsItForwarded() throws Exception {
        String aid = affair("开具在职证明");
        signIn("13800000001");
        // The affair is forwarded through the API rather than from the screen, before the detail
        // is opened.
        ApiClient.getApis_Renzi().do_shiwu("1001", 1, aid, "1002", "请转人事").execute();
        DetailActivity detail = affairDetail(aid).get();
        waitFor(() -> "已转交".equals(text(detail.findViewById(R.id.gray))));
        assertEquals(View.GONE, detail.findViewById(R.id.daibanli).getVisibility());
        // Position 0 is the header and 1 is the submission, so 2 is the hand-over and 3 the new
        // handler's pending step.
        View handOver = step(detail, 2);
        // Joining three views with spaces lets a single assertion cover the name, the operation
        // and the department.
        assertEquals("张三 已转交 人事部", text(handOver.findViewById(R.id.title)) + " " + text(handOver.findViewById(R.id.detail_operation)) + " " + text(handOver.findViewById(R.id.description)));
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), text(handOver.findViewById(R.id.time)).replaceAll(" .*", ""));
        assertEquals("李四 待办理", text(step(detail, 3).findViewById(R.id.title)) + " " + text(step(detail, 3).findViewById(R.id.detail_operation)));
    }

    /** A shift swap's detail names the partner, the day asked for and the payback day, and its time as the list shows it. */
    @Test
    public void swapDetailShowsPartnerDaysAndTime() throws Exception {
        signIn("13800000002");
        // The swap asks for one day and names the next day as the payback day; the detail must
        // show the partner with the first day, and the payback day on its own.
        Map<String, String> map = new HashMap<>();
        map.put("uid", "1002");
        map.put("start_time", "2030-01-07");
        map.put("be_uid", "2001");
        map.put("change_date", "2030-01-07");
        map.put("is_payback", "1");
        map.put("payback_time", "2030-01-08");
        map.put("reason", "家中有事");
        map.put("pics", "");
        map.put("check_uids", "1001");
        map.put("cid", "1");
        ApiClient.getApis_Renzi().postSchedule(map).execute();
        // The 8 passed here is the same value that is sent as etype to the detail below.
        List<ShenPi> posted = ApiClient.getApis_Renzi().shenpi_me_post("1002", 1, 8, 0, "1", "", "", "").execute().body().getData();
        // The last entry of the posted list is taken as the swap just created.
        ShenPi swap = posted.get(posted.size() - 1);
        Intent intent = new Intent(AppContext.getInstance(), Detail2Activity.class).putExtra("title", "换班详情")
                .putExtra("id", swap.getMseid()).putExtra("isPost", true).putExtra("medid", swap.getMedid())
                .putExtra("etype", "8").putExtra("mseid", swap.getMseid());
        Detail2Activity detail = Robolectric.buildActivity(Detail2Activity.class, intent).setup().get();
        waitFor(() -> "张三\n2030-01-07".equals(text(detail.findViewById(R.id.textRight1))));
        // labelRight holds three lines: the mseid, the time as the list gives it, and the
        // requested day.
        assertEquals(swap.getMseid() + "\n" + swap.getTime() + "\n2030-01-07", text(detail.findViewById(R.id.labelRight)));
        assertEquals("2030-01-08", text(detail.findViewById(R.id.textRight3)));
    }

    /**
     * An appeal of an early clock-out shows the off-duty time, the clock time and the record's minutes early, not the
     * minutes asked; one of a record without a clock time reads 缺卡.
     */
    @Test
    public void appealKeepsItsTimes() throws Exception {
        signIn("13800000001");
        // Off-duty time is 18:00:00 and the clock time 17:30:00, so the record is 30 minutes
        // early. The 3 minutes asked for only show in the modification text, not as the early
        // time.
        String mseid = ApiClient2.getApis_Renzi().addAttendanceApply("2001", "1", "9002", "2003", "", "外出办事", "3",
                "2024-05-21 18:00:00", "2024-05-21 17:30:00", 3, "").execute().body().getData();
        Intent intent = new Intent(AppContext.getInstance(), AppealDetailActivity.class)
                .putExtra("id", mseid).putExtra("mseid", mseid).putExtra("type", 1).putExtra("status", "审批中");
        AppealDetailActivity detail = Robolectric.buildActivity(AppealDetailActivity.class, intent).setup().get();
        waitFor(() -> "2024-05-21 18:00:00".equals(text(detail.findViewById(R.id.tv_hours))));
        assertEquals("早退时间：", text(detail.findViewById(R.id.label2)));
        assertEquals("2024-05-21 17:30:00", text(detail.findViewById(R.id.tv_print_time)));
        assertEquals("30分钟", text(detail.findViewById(R.id.text2)));
        assertEquals("修改为早退3分钟", text(detail.findViewById(R.id.text3)));
        // A second appeal with an empty clock time is read back through ApplyDetail only, and its
        // late time must read 缺卡.
        String missed = ApiClient2.getApis_Renzi().addAttendanceApply("2001", "1", "9005", "2003", "", "忘记打卡", "0",
                "2024-05-23 18:00:00", "", 1, "").execute().body().getData();
        assertEquals("缺卡", ApiClient2.getApis_Renzi().ApplyDetail(missed).execute().body().getApplyDetail().getLate_time());
    }

    /** An appeal withdrawn from 考勤审核 leaves on its approval a step saying that its applicant withdrew it, and when. */
    @Test
    public void withdrawnAppealLeavesItsStep() throws Exception {
        signIn("13800000001");
        String mseid = ApiClient2.getApis_Renzi().addAttendanceApply("2001", "1", "9002", "2003", "", "外出办事", "0",
                "2024-05-21 18:00:00", "2024-05-21 17:30:00", 1, "").execute().body().getData();
        // Taken before the cancel call; the step's time is parsed as epoch milliseconds and must
        // not be earlier than this.
        long before = System.currentTimeMillis();
        ApiClient.getApis_Renzi().appealCancel(mseid).execute();
        List<ApplyInfo.StepBean> steps = ApiClient2.getApis_Renzi().ApplyDetail(mseid).execute().body().getStep();
        ApplyInfo.StepBean last = steps.get(steps.size() - 1);
        assertEquals("张三 已撤销", last.getName() + " " + last.getOperation());
        assertTrue(Long.parseLong(last.getTime()) >= before);
    }

    /** A signed contract is kept as 6: counted as signed and listed under the 已签署 tab's signState 6. */
    @Test
    public void signedContractsAreSixes() throws Exception {
        signIn("13800000001");
        // Exactly one contract counts as signed, and the list filtered by signState 6 must return
        // that same contract, with id 2.
        assertEquals(1, ApiClient2.getApis_Renzi().selectMyCount("2001", "1").execute().body().getSignedCount());
        List<AgreementEntity.PageInfoBean.ListBean> signed = ApiClient2.getApis_Renzi()
                .getPageContract(1, 20, 0, "6", "2001", "1").execute().body().getPageInfo().getList();
        assertEquals(1, signed.size());
        assertEquals(2, signed.get(0).getId());
    }

    /** A notice reads as plain text, and its document opens in the document viewer, from this server. */
    @Test
    public void noticeShowsTextAndOpensItsDocument() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(AppContext.getInstance(), GonggaoDetailActivity.class).putExtra("id", 1);
        GonggaoDetailActivity detail = Robolectric.buildActivity(GonggaoDetailActivity.class, intent).setup().get();
        // The attachment list is measured and laid out at 1080 by 1000 on each poll, for the same
        // reason as in step.
        RecyclerView files = detail.findViewById(R.id.recycler);
        waitFor(() -> "5月1日至5日放假，共5天。".equals(text(detail.findViewById(R.id.content))));
        waitFor(() -> {
            files.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
            files.layout(0, 0, 1080, 1000);
            return files.findViewHolderForAdapterPosition(0) != null;
        });
        // The click goes to the item view inside the row, not to the row itself.
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        Intent viewer = nextStarted();
        assertEquals(NewWebExcelActivity.class.getName(), viewer.getComponent().getClassName());
        // The expected path is the server base from the yunclient.server system property plus
        // /files/rules.docx, so the document is fetched from the same server the tests use.
        assertEquals(System.getProperty("yunclient.server") + "/files/rules.docx", viewer.getStringExtra("path"));
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
