/*
 * Runs an approval through its detail screen as the applicant and as the approver in turn.
 * applyLeave files a leave directly through the API, using a reason that is unique to this run.
 * Each test then looks that reason up in a list, opens the detail from the row's intent and acts
 * on it there. Afterwards it signs in again as the applicant and reads the outcome from the row's
 * status picture. The signed-in account is global to the app, so every list, detail and status
 * call sees whichever account signed in last, and the order of signIn calls matters.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.renzi.detail.BohuiActivity;
import com.cyveren.yunclient.ui.activity.renzi.detail.PifuyijianActivity;
import com.cyveren.yunclient.ui.activity.renzi.detail.Zhuanshen_zhuanjiaoActivity;
import com.cyveren.yunclient.util.StatusPic;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class Detail2ActivityTest extends ShenpiTest {

    /** 13800000002 asks for a day's leave with 张三 (eid 2001) as approver, as the leave form sends it. */
    private String applyLeave() throws Exception {
        // Signing in comes first because uid and cid below are read from the session of the
        // account that is signed in.
        signIn("13800000002");
        // The nanoTime suffix makes the reason unique, so rowWith finds this request and not one
        // left over from another test.
        String reason = "事由" + System.nanoTime();
        Map<String, String> map = new HashMap<>();
        map.put("uid", AppContext.getInstance().getEId());
        map.put("cid", AppContext.getInstance().getCid());
        map.put("type", "1");
        map.put("reason", reason);
        map.put("starttime", "2030-01-02");
        map.put("endtime", "2030-01-02");
        map.put("days", "1.0");
        map.put("pic", "");
        // Only the approver's employee id is sent, and the empty copyEids below means nobody is
        // copied.
        map.put("spuids", "2001");
        map.put("copyEids", "");
        // execute() runs the call at once on the test thread, so the request exists before any
        // list is opened; the response is not read.
        ApiClient2.getApis_Renzi().addVacationApply(map).execute();
        return reason;
    }

    /**
     * Opens the approval list of the given type for the account signed in at that moment; the
     * title extra only labels the screen.
     */
    private RecyclerView list(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShenPiListActivity.class)
                .putExtra("type", type).putExtra("title", "审批");
        return start(ShenPiListActivity.class, intent).findViewById(R.id.recyclerview);
    }

    /**
     * Opens the row whose text contains the reason and starts the detail from the intent that tap
     * fired. A non-empty name means the detail's data has arrived and been bound.
     */
    private Detail2Activity open(int type, String reason) throws Exception {
        RecyclerView rv = list(type);
        tapRow(rv, rowWith(rv, reason));
        Detail2Activity detail = start(Detail2Activity.class, nextStarted());
        waitFor(() -> ((TextView) detail.findViewById(R.id.name)).getText().length() > 0);
        return detail;
    }

    /**
     * The looper is idled before the click too, so any queued main-thread work has run and the
     * view is in its settled state when clicked.
     */
    private void click(android.app.Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the resource id that the row's status background was created from. Callers compare
     * it with StatusPic.getStatusPic for a label, so this must run while the applicant is signed
     * in, since it reads the applicant's own submitted list.
     */
    private int status(String reason) throws Exception {
        RecyclerView rv = list(ShenPiListActivity.TYPE_POSTED);
        View row = rv.findViewHolderForAdapterPosition(rowWith(rv, reason)).itemView;
        return shadowOf(row.findViewById(R.id.status).getBackground()).getCreatedFromResId();
    }

    /** The approver sees the pending step without a time and agrees; the applicant's submitted list then shows 已同意. */
    @Test
    public void agreeShowsInTheApplicantsList() throws Exception {
        String reason = applyLeave();
        // No signIn is needed here, because applyLeave left the applicant signed in.
        assertEquals(StatusPic.getStatusPic("审批中"), status(reason));
        signIn("13800000001");
        Detail2Activity detail = open(ShenPiListActivity.TYPE_TODO, reason);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.daishenpi).getVisibility());
        assertEquals(reason, ((TextView) detail.findViewById(R.id.tv_leave_reason)).getText().toString());
        RecyclerView steps = detail.findViewById(R.id.recycler_view);
        View pending = steps.findViewHolderForAdapterPosition(rowWith(steps, "审批中")).itemView;
        // A step still waiting for a decision carries an empty time.
        assertEquals("", ((TextView) pending.findViewById(R.id.time)).getText().toString());
        click(detail, R.id.pifuyijian);
        PifuyijianActivity agree = start(PifuyijianActivity.class, nextStarted());
        ((EditText) agree.findViewById(R.id.content)).setText("同意");
        click(agree, R.id.submit);
        waitFor(agree::isFinishing);

        // Switching back to the applicant is needed because status() reads the submitted list of
        // whoever is signed in.
        signIn("13800000002");
        assertEquals(StatusPic.getStatusPic("已同意"), status(reason));
    }

    /** A reject needs a reason; once rejected the applicant's detail shows 已驳回 and no revoke. */
    @Test
    public void rejectNeedsAReasonAndShowsInTheDetail() throws Exception {
        String reason = applyLeave();
        signIn("13800000001");
        Detail2Activity detail = open(ShenPiListActivity.TYPE_TODO, reason);
        click(detail, R.id.bohui);
        BohuiActivity reject = start(BohuiActivity.class, nextStarted());
        // Submitting with an empty reason only shows a toast; the reject screen stays open for the
        // second try.
        click(reject, R.id.submit);
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reject.findViewById(R.id.content)).setText("时间冲突");
        click(reject, R.id.submit);
        waitFor(reject::isFinishing);

        signIn("13800000002");
        assertEquals(StatusPic.getStatusPic("驳回"), status(reason));
        Detail2Activity mine = open(ShenPiListActivity.TYPE_POSTED, reason);
        assertEquals("已驳回", ((TextView) mine.findViewById(R.id.gray)).getText().toString());
        // A rejected request hides layout_che, the block that holds the urge and revoke buttons.
        assertEquals(View.GONE, mine.findViewById(R.id.layout_che).getVisibility());
    }

    /** The applicant urges and then revokes a pending request; the detail turns to 已撤销. */
    @Test
    public void urgeAndRevokeByTheApplicant() throws Exception {
        String reason = applyLeave();
        Detail2Activity mine = open(ShenPiListActivity.TYPE_POSTED, reason);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_che).getVisibility());
        click(mine, R.id.cuiban);
        waitFor(() -> "已催办".equals(ShadowToast.getTextOfLatestToast()));
        click(mine, R.id.chexiaoshenpi);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the text and the visibility are awaited, since the label can hold its text before
        // the view is shown.
        waitFor(() -> "已撤销".equals(((TextView) mine.findViewById(R.id.gray)).getText().toString())
                && mine.findViewById(R.id.gray).getVisibility() == View.VISIBLE);
        assertEquals(StatusPic.getStatusPic("已撤销"), status(reason));
    }

    /** Forwarding hands the request to the picked person, whose to-do list then holds it. */
    @Test
    public void forwardMovesTheRequestToAnotherApprover() throws Exception {
        String reason = applyLeave();
        signIn("13800000001");
        Detail2Activity detail = open(ShenPiListActivity.TYPE_TODO, reason);
        click(detail, R.id.zhuanjiaoshenpi);
        Zhuanshen_zhuanjiaoActivity forward = start(Zhuanshen_zhuanjiaoActivity.class, nextStarted());
        click(forward, R.id.submit);
        assertEquals("请先选择转交人", ShadowToast.getTextOfLatestToast());
        click(forward, R.id.chaosongren);
        pickApprover(nextStarted(), "财务部", "李四");
        // Request code 111 delivers the picker's choice to the forward screen, which then shows
        // the picked name.
        pickerDone(forward, 111);
        assertEquals("李四", ((TextView) forward.findViewById(R.id.name)).getText().toString());
        click(forward, R.id.submit);
        waitFor(forward::isFinishing);

        signIn("13800000002");
        RecyclerView todo = list(ShenPiListActivity.TYPE_TODO);
        // The row found is not used, so this lookup of the reason in the new approver's to-do list
        // is the test's only check.
        rowWith(todo, reason);
    }

    /** Opening the push about a leave sent to me (type 4) shows the leave with its steps. */
    @Test
    public void leavePushOfTypeFourOpensWithSteps() throws Exception {
        signIn("13800000001");
        // The push carries its fields inside an n_extras object under the JMessageExtra extra: rid
        // names the record, type is the push kind under test, and etype is the approval kind.
        String push = new JSONObject().put("n_extras", new JSONObject().put("rid", "1001").put("type", "4")
                .put("etype", "1").put("content", "李四的请假申请，请查看")).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail2Activity.class).putExtra("JMessageExtra", push);
        RecyclerView steps = start(Detail2Activity.class, intent).findViewById(R.id.recycler_view);
        rowWith(steps, "审批中");
    }

    /** How far below the name the view starts. */
    private static int belowName(Detail2Activity detail, int id) {
        // Idling first lets pending layout finish, so the positions read below are the final ones.
        ShadowLooper.idleMainLooper();
        int[] name = new int[2], row = new int[2];
        detail.findViewById(R.id.name).getLocationInWindow(name);
        detail.findViewById(id).getLocationInWindow(row);
        // This is the gap between the name's bottom edge and the view's top edge. For example,
        // with the name at y=100 and 40 px tall and the view at y=150, the result is 10.
        return row[1] - name[1] - detail.findViewById(R.id.name).getHeight();
    }

    /** A loan's 借款编号 sits as close under the name as a leave's first row. */
    @Test
    public void loanNumberSitsUnderTheNameLikeALeavesFirstRow() throws Exception {
        int leave = belowName(open(ShenPiListActivity.TYPE_POSTED, applyLeave()), R.id.tv_audit_number);
        // The loan is the seeded one, found by its text in the TYPE_ED list of the account left
        // signed in by applyLeave. Its number is awaited because it can fill in after the name.
        Detail2Activity loan = open(ShenPiListActivity.TYPE_ED, "出差备用金");
        waitFor(() -> ((TextView) loan.findViewById(R.id.tv_borrow_number)).length() > 0);
        assertEquals(leave, belowName(loan, R.id.tv_borrow_number));
    }
}
