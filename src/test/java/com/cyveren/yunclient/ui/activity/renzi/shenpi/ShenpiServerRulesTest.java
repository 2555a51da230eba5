package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.ShenPi;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.verification.ui.activity.ExpenseManagementActivity;
import com.cyveren.yunclient.widget.excel.NewWebExcelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The stand-in server's approval answers: cc, forwarding, list times, attachments. */
public class ShenpiServerRulesTest extends ShenpiTest {
    private static final String MINUTES = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}";

    /** Sends a leave as the leave form does (its approver and cc by eid); the reason marks it. */
    private static String leave(String eid, String approver, String cc) throws Exception {
        String reason = "事由" + System.nanoTime();
        Map<String, String> map = new HashMap<>();
        map.put("uid", eid);
        map.put("cid", "1");
        map.put("type", "1");
        map.put("reason", reason);
        map.put("starttime", "2024-07-01 09:00");
        map.put("endtime", "2024-07-01 18:00");
        map.put("days", "1");
        map.put("pic", "");
        map.put("spuids", approver);
        if (cc != null) {
            map.put("copyEids", cc);
        }
        ApiClient2.getApis_Renzi().addVacationApply(map).execute();
        return reason;
    }

    private static RecyclerView list(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenPiListActivity.class).putExtra("type", type).putExtra("title", "审批");
        return start(ShenPiListActivity.class, intent).findViewById(R.id.recyclerview);
    }

    private static ShenPi item(RecyclerView rv, int position) {
        return (ShenPi) ((BaseQuickAdapter) rv.getAdapter()).getData().get(position);
    }

    /** A leave's cc (copyEids) reaches the copied person's 抄送我的; the approver's list shows its time in minutes. */
    @Test
    public void leaveCcIsCopiedAndListedInMinutes() throws Exception {
        signIn("13800000001");
        String reason = leave("2001", "2003", "2003");
        signIn("13800000002");
        Intent copies = new Intent(RuntimeEnvironment.getApplication(), ChaoSongListActivity.class).putExtra("title", "抄送我的");
        RecyclerView cc = start(ChaoSongListActivity.class, copies).findViewById(R.id.recyclerview);
        rowWith(cc, "审批类型：请假");

        RecyclerView todo = list(ShenPiListActivity.TYPE_TODO);
        TextView time = todo.findViewHolderForAdapterPosition(rowWith(todo, reason)).itemView.findViewById(R.id.time);
        assertTrue(time.getText().toString(), time.getText().toString().matches("提交时间：" + MINUTES));
    }

    /** A forwarded approval leaves the forwarder's 待我审批 and shows in their 我已审批 as 已转交. */
    @Test
    public void forwardedApprovalMovesToHandled() throws Exception {
        signIn("13800000002");
        String reason = leave("2003", "2001", null);
        signIn("13800000001");
        RecyclerView todo = list(ShenPiListActivity.TYPE_TODO);
        String medid = item(todo, rowWith(todo, reason)).getMedid();
        ApiClient.getApis_Renzi().do_shenpi(medid, 2, "2003", "请李四处理", "").execute();

        RecyclerView again = list(ShenPiListActivity.TYPE_TODO);
        rowWith(again, "家中有事");
        for (Object row : ((BaseQuickAdapter) again.getAdapter()).getData()) {
            assertTrue(!reason.equals(((ShenPi) row).getContent()));
        }
        RecyclerView done = list(ShenPiListActivity.TYPE_ED);
        assertEquals("5", item(done, rowWith(done, reason)).getStatus_my());
    }

    /** My expense claims show when they were filed in minutes. */
    @Test
    public void expenseListShowsMinutes() throws Exception {
        signIn("13800000001");
        Intent claims = new Intent(RuntimeEnvironment.getApplication(), ExpenseManagementActivity.class).putExtra("itemId", 1);
        RecyclerView rv = start(ExpenseManagementActivity.class, claims).findViewById(R.id.recycle_list);
        TextView time = rv.findViewHolderForAdapterPosition(rowWith(rv, "审批编号： 3")).itemView.findViewById(R.id.tv_submit_time);
        assertTrue(time.getText().toString(), time.getText().toString().matches("申请时间： " + MINUTES));
    }

    /** The loan's attachment opens in the document viewer, from this server. */
    @Test
    public void loanAttachmentOpensTheDocumentViewer() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JieKuanShenPiListActivity.class);
        RecyclerView rv = start(JieKuanShenPiListActivity.class, intent).findViewById(R.id.recyclerview);
        tapRow(rv, rowWith(rv, "审批编号:2"));
        Detail2Activity detail = start(Detail2Activity.class, nextStarted());
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_borrow_money)).getText().toString().contains("2000"));
        detail.mSeeDetail.performClick();
        Intent viewer = nextStarted();
        assertEquals(NewWebExcelActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(System.getProperty("yunclient.server") + "/files/rules.docx", viewer.getStringExtra("path"));
    }
}
