/*
 * Walks the sundry claim screens through their UI: from the claim type picker to the claimant's
 * claim list, then into the new-claim form, and through the payee, item and write-off code pickers
 * that the form starts for results. Results do not pass between the screens built here on their
 * own. So each test keeps the intent returned by nextStarted and hands it to back(), which
 * delivers the picker's result to its caller. click() idles the main looper on both sides of each
 * tap so that posted work settles. Validation toasts, a full submit and the write-off switch on an
 * item are each checked.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenpiTest;

import org.junit.Test;
import com.zyyoona7.wheel.WheelView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SubmitExpenseTypeActivityTest extends ShenpiTest {

    /** Sundry claims list my claims; a new claim passes the budget gate and checks title then payee. */
    @Test
    public void sundryClaimsListAndNewClaimChecksItsFields() throws Exception {
        signIn("13800000001");
        SubmitExpenseTypeActivity type = start(SubmitExpenseTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitExpenseTypeActivity.class));
        // The sundry fees entry opens the claimant's claim list, which is built here from the
        // intent that the tap started.
        type.findViewById(R.id.tv_miscellaneous_fees).performClick();
        ExpenseManagementActivity mine = start(ExpenseManagementActivity.class, nextStarted());
        RecyclerView rv = mine.findViewById(R.id.recycle_list);
        // Finding the row with approval number 3 shows that the list loaded the claimant's claims.
        // The position it returns is not used.
        rowWith(rv, "审批编号： 3");
        mine.findViewById(R.id.tv_create).performClick();
        SetUpExpenseActivity claim = start(SetUpExpenseActivity.class, nextStarted());
        // An empty form fails on the title first. Once a title is set, the next submit fails on
        // the payee, so the two toasts follow the form's order of checks.
        claim.findViewById(R.id.bt_submit).performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) claim.findViewById(R.id.et_theme)).setText("办公用品");
        // Idling lets the new title text reach the form before submit is pressed again.
        ShadowLooper.idleMainLooper();
        claim.findViewById(R.id.bt_submit).performClick();
        assertEquals("请选择收款人", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Idling before the tap runs pending layout and posts, and idling after it runs what the tap
     * posted, such as starting a screen or showing a popup.
     */
    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Hands what the screen started for a result set to the screen that started it. */
    private static void back(Activity caller, Intent started, Activity screen) {
        // Robolectric matches the started Intent to find the request code. So the caller must get
        // the same Intent object it started, read from the picker after setResult.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Presses 确定 on the date picker dialog shown last. */
    private static void dateOk() {
        // The newest dialog is taken to be the date picker. No date is set, so its default date is
        // accepted, and 确定 is found by its text in the decor view.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(find(root, "确定"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A sundry claim with a meal item writing off loan JK-2, a payee and an approver goes in and shows in my claims. */
    @Test
    public void sundryClaimIsCreatedAndListed() throws Exception {
        signIn("13800000001");
        // The same intent is kept so the list can be rebuilt after submitting.
        Intent claims = new Intent(RuntimeEnvironment.getApplication(), ExpenseManagementActivity.class).putExtra("itemId", 1);
        ExpenseManagementActivity mine = start(ExpenseManagementActivity.class, claims);
        rowWith((RecyclerView) mine.findViewById(R.id.recycle_list), "审批编号： 3");
        click(mine.findViewById(R.id.tv_create));
        SetUpExpenseActivity claim = start(SetUpExpenseActivity.class, nextStarted());
        ((EditText) claim.findViewById(R.id.et_theme)).setText("招待客户");

        click(claim.findViewById(R.id.layout_add_pay));
        // The payee intent is kept so back() can deliver the picker's result to the form.
        Intent toPayee = nextStarted();
        SelectPayActivity payee = start(SelectPayActivity.class, toPayee);
        seeNotice();
        RecyclerView payees = payee.findViewById(R.id.recycler_view);
        // The payee row is found by its card number, and selected through its select image before
        // confirming.
        click(payees.findViewHolderForAdapterPosition(rowWith(payees, "6222000000000001")).itemView.findViewById(R.id.image_select));
        click(payee.findViewById(R.id.btn_confirm));
        back(claim, toPayee, payee);
        assertEquals("张三", text(claim, R.id.tv_name));

        click(claim.findViewById(R.id.iv_paylist_add));
        Intent toItem = nextStarted();
        AddConsumptionActivity item = start(AddConsumptionActivity.class, toItem);
        click(item.findViewById(R.id.layout_type));
        // The type wheel lives in a popup whose content may be set after the tap, so the wait
        // checks both that a popup exists and that it holds the wheel.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.loopView) != null);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView<?>) types.getContentView().findViewById(R.id.loopView)).setSelectedItemPosition(2);
        click(types.getContentView().findViewById(R.id.btnOK));
        assertEquals("餐饮", text(item, R.id.tv_type));
        click(item.findViewById(R.id.tv_start_time));
        dateOk();
        click(item.findViewById(R.id.tv_end_time));
        dateOk();
        ((EditText) item.findViewById(R.id.et_money)).setText("2345.67");
        // Ticking image_select turns write-off on. The borrow layout becomes visible once the
        // screen reacts, hence the wait.
        click(item.findViewById(R.id.image_select));
        waitFor(() -> item.findViewById(R.id.layout_borrow).getVisibility() == View.VISIBLE);
        click(item.findViewById(R.id.layout_borrow_number));
        Intent toCodes = nextStarted();
        SelectBorrowNumberActivity codes = start(SelectBorrowNumberActivity.class, toCodes);
        RecyclerView rv = codes.findViewById(R.id.recycler_view);
        // The JK-2 row is found by its text, and both its select image and its check_all control
        // are tapped before confirming.
        View code = rv.findViewHolderForAdapterPosition(rowWith(rv, "JK-2")).itemView;
        click(code.findViewById(R.id.image_select));
        click(code.findViewById(R.id.check_all));
        click(codes.findViewById(R.id.btn_confirm));
        back(item, toCodes, codes);
        // The borrow number may show only after the delivered result is handled, so the test waits
        // for it.
        waitFor(() -> "JK-2".equals(text(item, R.id.tv_borrow_number)));
        click(item.findViewById(R.id.btn_save));
        // Handing the saved item back to the form adds it, and the total shows as "¥" plus the
        // amount as typed, 2345.67.
        back(claim, toItem, item);
        assertEquals("¥2345.67", text(claim, R.id.tv_total_sum));

        ((EditText) claim.findViewById(R.id.et_content)).setText("宴请");
        // Tapping the first chaosongren row starts the approver picker, which the inherited
        // helpers complete.
        tapRow((RecyclerView) claim.findViewById(R.id.chaosongren), 0);
        pickApprover(nextStarted(), "人事部", "张三");
        pickerDone(claim, 111);
        freeTaps();
        click(claim.findViewById(R.id.bt_submit));
        // The form finishes once submission returns. The list is then rebuilt from the kept intent
        // and must hold a row with the total.
        waitFor(claim::isFinishing);

        RecyclerView list = start(ExpenseManagementActivity.class, claims).findViewById(R.id.recycle_list);
        rowWith(list, "¥2345.67");
    }

    /** A meal item that had loan JK-2 picked for write-off, with write-off then switched off again, saves an amount below the loan. */
    @Test
    public void itemWithWriteOffOffSavesSmallAmount() throws Exception {
        signIn("13800000001");
        // The item screen is started on its own with itemId 1 and an empty totalBorrowCodes list,
        // so no claim form takes part.
        AddConsumptionActivity item = start(AddConsumptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddConsumptionActivity.class).putExtra("itemId", 1)
                        .putStringArrayListExtra("totalBorrowCodes", new java.util.ArrayList<>()));
        seeNotice();
        click(item.findViewById(R.id.layout_type));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.loopView) != null);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView<?>) types.getContentView().findViewById(R.id.loopView)).setSelectedItemPosition(2);
        click(types.getContentView().findViewById(R.id.btnOK));
        click(item.findViewById(R.id.tv_start_time));
        dateOk();
        click(item.findViewById(R.id.tv_end_time));
        dateOk();
        click(item.findViewById(R.id.image_select));
        waitFor(() -> item.findViewById(R.id.layout_borrow).getVisibility() == View.VISIBLE);
        click(item.findViewById(R.id.layout_borrow_number));
        Intent toCodes = nextStarted();
        SelectBorrowNumberActivity codes = start(SelectBorrowNumberActivity.class, toCodes);
        RecyclerView rv = codes.findViewById(R.id.recycler_view);
        View code = rv.findViewHolderForAdapterPosition(rowWith(rv, "JK-2")).itemView;
        click(code.findViewById(R.id.image_select));
        click(code.findViewById(R.id.check_all));
        click(codes.findViewById(R.id.btn_confirm));
        back(item, toCodes, codes);
        waitFor(() -> "JK-2".equals(text(item, R.id.tv_borrow_number)));

        // The second tap on image_select switches write-off off again after JK-2 was picked. With
        // it off, an amount of 1 saves and finishes the screen.
        click(item.findViewById(R.id.image_select));
        ((EditText) item.findViewById(R.id.et_money)).setText("1");
        click(item.findViewById(R.id.btn_save));
        assertTrue(item.isFinishing());
    }
}
