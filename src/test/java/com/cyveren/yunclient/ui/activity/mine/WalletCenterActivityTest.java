/*
 * Robolectric tests drive the wallet screens of a signed-in user: the account card with its masked
 * and full number, binding a new card through AddCardActivity, withdrawing to a bound card with an
 * SMS code from a popup, and reading the resulting bills. Each test signs in first and builds
 * activities with Robolectric, following navigation by handing the intent from nextStarted() to
 * the next activity it builds. Results that load asynchronously are awaited through waitFor on
 * view text or toasts rather than asserted at once. The popup and sendAndEnterCode helpers read
 * views from the latest PopupWindow, so a click that opens the code popup must come before them.
 */
package com.cyveren.yunclient.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WalletCenterActivityTest extends MineTest {
    /**
     * Looks up a view inside the content of the application's most recent PopupWindow, so a popup
     * must already have been shown when this is called.
     */
    private static View popup(int id) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView().findViewById(id);
    }

    /** Enters the code sent for the open code popup and submits it. */
    private void sendAndEnterCode(String code) throws Exception {
        // The code is requested and the success toast is awaited before typing, so the code is
        // entered only after sending has succeeded.
        popup(R.id.tv_get_code).performClick();
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) popup(R.id.et_code)).setText(code);
        // freeTaps is called before the submit click, as it is before each repeated click in these
        // tests.
        freeTaps();
        popup(R.id.tv_submit).performClick();
    }

    /** Wallet: the Ping An account and the bound cards; a new card's bank is looked up from its number, and once bound it is listed. */
    @Test
    public void showsAccountAndAddsCard() throws Exception {
        signIn("13800000005");
        WalletCenterActivity a = Robolectric.buildActivity(WalletCenterActivity.class).setup().get();
        // The bank name loads asynchronously, and the card number checks below rely on that same
        // load having finished.
        waitFor(() -> "平安银行".equals(a.tv_name.getText().toString()));
        // By default only the last four digits are shown, separated by full-width spaces; checking
        // ck_switch shows the full number.
        assertEquals("****　****　****　2345", a.tv_card.getText().toString());
        a.ck_switch.setChecked(true);
        assertEquals("6230580000012345", a.tv_card.getText().toString());
        // The number of bound cards is kept so that the reopened wallet can be checked for exactly
        // one more.
        int cards = a.recyclerView.getAdapter().getItemCount();

        a.findViewById(R.id.btn_add_new_card_b).performClick();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, nextStarted()).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("孙七");
        ((EditText) add.findViewById(R.id.et_idCard)).setText("110101199001011234");
        ((EditText) add.findViewById(R.id.et_bank_card)).setText("6217" + newPhone().substring(3) + "0000");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000005");
        freeTaps();
        // The first submit only resolves the bank name; a second submit after that name appears
        // does the binding.
        add.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "建设银行".equals(((TextView) add.findViewById(R.id.tv_bank_name)).getText().toString()));
        freeTaps();
        add.findViewById(R.id.btn_submit).performClick();
        // Binding finishes the add-card activity, and the toast is checked only after that.
        waitFor(add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // A new wallet instance reloads the list, which must then hold one card more than counted
        // before.
        WalletCenterActivity again = Robolectric.buildActivity(WalletCenterActivity.class).setup().get();
        waitFor(() -> again.recyclerView.getAdapter().getItemCount() == cards + 1);
    }

    /** Withdraw: the first bound card is the payee; the SMS code confirms, the success page leads to the bill, which the bill list shows first. */
    @Test
    public void withdrawsToCard() throws Exception {
        signIn("13800000005");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class)
                .putExtra("mobile", "13800000005").putExtra("offBankCard", "2345");
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class, start).setup().get();
        // The payee shown is the bound card ending 7890, not the card tail passed in the extras.
        waitFor(() -> "工商银行(7890)".equals(a.tv_collection_account.getText().toString()));
        // The field cuts input to two decimals: 12.345 becomes 12.34, the amount that later
        // appears on the bill.
        a.et_amount.setText("12.345");
        assertEquals("12.34", a.et_amount.getText().toString());
        a.et_remark.setText("工资提现");
        a.btn_add_new_card_a.performClick();
        // The popup shows the phone masked to its first three and last four digits.
        assertEquals("138****0005", ((TextView) popup(R.id.tv_phone)).getText().toString());
        // 246810 is accepted on this path, while refusesBadWithdrawals shows 111111 being
        // rejected.
        sendAndEnterCode("246810");
        Intent success = nextStarted();
        assertEquals(WithdrawalSuccessActivity.class.getName(), success.getComponent().getClassName());

        WithdrawalSuccessActivity done = Robolectric.buildActivity(WithdrawalSuccessActivity.class, success).setup().get();
        freeTaps();
        done.findViewById(R.id.tv_check_detail).performClick();
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, nextStarted()).setup().get();
        // The outgoing amount carries a minus sign, and the receiving card is masked to its first
        // four and last four digits.
        waitFor(() -> "-12.34".equals(detail.tv_money.getText().toString()));
        assertEquals("转账成功", detail.tv_state.getText().toString());
        assertEquals("工资提现", detail.tv_remark.getText().toString());
        assertEquals("6222****　****7890", detail.tv_receive_bankCode.getText().toString());

        // The bill list must put the new withdrawal at position 0, worded 交易成功 rather than the
        // detail page's 转账成功.
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("-12.34", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("交易成功", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
    }

    /** The withdrawal form's own checks, then the server's: a wrong code, an amount above the balance. */
    @Test
    public void refusesBadWithdrawals() throws Exception {
        signIn("13800000005");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class)
                .putExtra("mobile", "13800000005").putExtra("offBankCard", "2345");
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class, start).setup().get();
        // Waiting for the payee makes sure the page has loaded before the form checks run.
        waitFor(() -> a.tv_collection_account.getText().length() > 0);
        a.btn_add_new_card_a.performClick();
        // An empty amount is refused locally with a toast before any popup opens; an amount of 0
        // gets its own message.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        a.et_amount.setText("0");
        freeTaps();
        a.btn_add_new_card_a.performClick();
        assertEquals("提现金额不能小于0", ShadowToast.getTextOfLatestToast());

        // An amount of 1 passes the local checks, so the server's code check is reached.
        a.et_amount.setText("1");
        freeTaps();
        a.btn_add_new_card_a.performClick();
        sendAndEnterCode("111111");
        // Server refusals arrive as toasts, so each one is awaited rather than asserted at once.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With the accepted code, 99999 passes the form's checks but exceeds the balance.
        a.et_amount.setText("99999");
        freeTaps();
        a.btn_add_new_card_a.performClick();
        sendAndEnterCode("246810");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A failed transfer shows as money returned, with the bank's reason. */
    @Test
    public void failedBillShowsReason() throws Exception {
        signIn("13800000005");
        // Bill id 1 is a failed transfer, so its amount carries a plus sign as money coming back.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("id", 1);
        BillDetailActivity a = Robolectric.buildActivity(BillDetailActivity.class, start).setup().get();
        waitFor(() -> "+100.00".equals(a.tv_money.getText().toString()));
        assertEquals("转账失败", a.tv_state.getText().toString());
        assertEquals("收款卡状态异常", a.tv_reason.getText().toString());
        // The reason must be visible, not just filled in.
        assertEquals(View.VISIBLE, a.tv_reason.getVisibility());
    }
}
