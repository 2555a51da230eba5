/*
 * Drives the expense approval flow against the test server. A claim is posted straight through the
 * expense API as JSON, and then the list, detail and opinion screens are started in turn with the
 * helpers inherited from ShenpiTest. Each claim carries a nanoTime suffix in workContent, so
 * rowWith picks out that claim's row among rows left by earlier runs. Each signIn comes before the
 * screens that must act as that user.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.renzi.detail.PifuyijianActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenPiListActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenpiTest;
import com.cyveren.yunclient.util.StatusPic;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApprovalDetailsActivityTest extends ShenpiTest {

    /**
     * Starts the approval list for one of ShenPiListActivity's TYPE_ constants, with the type and
     * a title as extras, and returns its RecyclerView so rows can be searched and tapped.
     */
    private RecyclerView list(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenPiListActivity.class)
                .putExtra("type", type).putExtra("title", "审批");
        return start(ShenPiListActivity.class, intent).findViewById(R.id.recyclerview);
    }

    /**
     * The view behind the id must be a TextView, or the cast throws ClassCastException.
     */
    private static String text(ApprovalDetailsActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** 张三's travel claim (body as the claim form sends it) is approved by 李四 from the to-do list, which shows its number, department, date, payee and card; 张三 then sees it agreed. */
    @Test
    public void approverAgreesToAClaim() throws Exception {
        signIn("13800000001");
        // The nanoTime suffix makes the reason unique to this run, so the list lookups below match
        // only this claim.
        String reason = "拜访客户" + System.nanoTime();
        Map<String, Object> item = new HashMap<>();
        item.put("theme", "交通");
        item.put("account", "120");
        // The remark packs route and dates as c1 to c4 key=value pairs joined by "||".
        item.put("remark", "c1=北京||c2=上海||c3=2030-01-01||c4=2030-01-02");
        item.put("cancellation", 0);
        item.put("isshare", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("theme", "差旅报销");
        map.put("expendedDay", "2030-01-03");
        map.put("departmentName", "人事部");
        map.put("employeeId", "2001");
        map.put("userId", "2001");
        map.put("approverId", "2003");
        map.put("corporateId", "1");
        map.put("accountId", 1);
        map.put("expended", "120.00");
        map.put("workContent", reason);
        map.put("itemId", 1);
        map.put("details", Collections.singletonList(item));
        // execute() posts synchronously, so the claim exists before the approver's list is opened.
        // The response body is not checked.
        ApiClient2.getExpenseServide().AddExpended(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map))).execute();

        // With the approver signed in, the to-do list loads that user's pending claims instead of
        // the claimant's.
        signIn("13800000002");
        RecyclerView todo = list(ShenPiListActivity.TYPE_TODO);
        tapRow(todo, rowWith(todo, reason));
        // The row tap only records the started intent, so the detail screen is built from it here.
        ApprovalDetailsActivity detail = start(ApprovalDetailsActivity.class, nextStarted());
        // The detail fields fill in asynchronously. The test waits on the theme and reads the
        // other fields after it.
        waitFor(() -> "差旅报销".equals(((TextView) detail.findViewById(R.id.tv_them)).getText().toString()));
        assertEquals("¥ 120.00", ((TextView) detail.findViewById(R.id.tv_consum)).getText().toString());
        // The approval number is made by the server, so only its BX- prefix and digits are
        // checked. The actual text serves as the failure message.
        assertTrue(text(detail, R.id.tv_approval_number), text(detail, R.id.tv_approval_number).matches("BX-\\d+"));
        assertEquals("人事部", text(detail, R.id.tv_department));
        assertEquals("2030-01-03", text(detail, R.id.tv_date));
        assertEquals("张三", text(detail, R.id.tv_payee));
        assertEquals("6222000000000001", text(detail, R.id.tv_card_number));
        // Consent opens a separate opinion screen. The agreement is sent when its submit is
        // pressed, and the test takes that screen finishing as the sign that the call returned.
        detail.findViewById(R.id.btn_consent).performClick();
        PifuyijianActivity agree = start(PifuyijianActivity.class, nextStarted());
        agree.findViewById(R.id.submit).performClick();
        waitFor(agree::isFinishing);

        // Back as the claimant, the posted list should show this claim with the agreed status.
        signIn("13800000001");
        RecyclerView posted = list(ShenPiListActivity.TYPE_POSTED);
        View row = posted.findViewHolderForAdapterPosition(rowWith(posted, reason)).itemView;
        // Idling lets the row bind its status background before its source resource id is compared
        // with the one StatusPic gives for "已同意".
        ShadowLooper.idleMainLooper();
        assertEquals(StatusPic.getStatusPic("已同意"), shadowOf(row.findViewById(R.id.status).getBackground()).getCreatedFromResId());
    }

    /** A claim item kept without a remark (no route or dates) still lists in 张三's posted claim, with its amount. */
    @Test
    public void listsItemWithoutRemark() throws Exception {
        signIn("13800000001");
        String reason = "办公用品" + System.nanoTime();
        Map<String, Object> item = new HashMap<>();
        item.put("theme", "其他");
        item.put("account", "50");
        // An empty remark leaves no route or dates to split out, yet the row must still render.
        item.put("remark", "");
        item.put("cancellation", 0);
        item.put("isshare", 0);
        // This body leaves out the department, date, user and corporate ids that the first test
        // sends, so the detail screen must list the item without them.
        Map<String, Object> map = new HashMap<>();
        map.put("theme", "办公报销");
        map.put("employeeId", "2001");
        map.put("approverId", "2003");
        map.put("accountId", 1);
        map.put("expended", "50.00");
        map.put("workContent", reason);
        map.put("details", Collections.singletonList(item));
        ApiClient2.getExpenseServide().AddExpended(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map))).execute();

        // There is no user switch, so the claimant's own posted list is read directly.
        RecyclerView posted = list(ShenPiListActivity.TYPE_POSTED);
        tapRow(posted, rowWith(posted, reason));
        RecyclerView items = start(ApprovalDetailsActivity.class, nextStarted()).findViewById(R.id.recycle_consum_list);
        waitFor(() -> items.findViewHolderForAdapterPosition(0) != null);
        // The item row shows the item's account "50" as it was sent, after the "¥ " prefix, and
        // not the claim total "50.00".
        assertEquals("¥ 50", ((TextView) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money)).getText().toString());
    }
}
