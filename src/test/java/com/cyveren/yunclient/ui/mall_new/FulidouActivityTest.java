/*
 * Checks the bean page and the code-redeem screen against the server's own figures. The row
 * helpers find the history fragment whose "type" argument equals the tab and hand back a row only
 * once it is bound and has a title view, so waitFor can poll them while data loads. balance()
 * reads the sum straight from the server through ApiClient, which gives an expected value that
 * does not come from the screen. The redeem test compares balances before and after, so it relies
 * only on the change and not on the starting amount.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FulidouActivityTest extends AppTest {
    /** The first row of a history tab (1 grants, 2 uses, 3 refunds, 4 expiries), once shown. */
    public static View firstRow(FulidouActivity activity, int tab) {
        return row(activity, tab, 0);
    }

    /** The row at a position of a history tab, once shown. */
    public static View row(FulidouActivity activity, int tab, int at) {
        // Null comes back when no fragment has that tab, its view is not yet made, the position is
        // not bound, or the bound row has no title view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == tab && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                View row = list.findViewHolderForAdapterPosition(at) == null ? null : list.findViewHolderForAdapterPosition(at).itemView;
                return row == null || row.findViewById(R.id.title) == null ? null : row;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() throws Exception {
        // Waits until the newest dialog is a showing AlertDialog, then reads the platform message
        // view.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static double balance() throws Exception {
        // The server sends the sum as a string; it is parsed to a double so it can be compared and
        // added to.
        return Double.parseDouble(ApiClient.getApis1_3().getWquotaDetail().execute().body().getData().getSum());
    }

    /** The bean page shows the balance and the grants, uses, refunds and expiries in their tabs. */
    @Test
    public void showsBalanceAndHistory() throws Exception {
        signIn("13800000002");
        FulidouActivity activity = Robolectric.buildActivity(FulidouActivity.class).setup().get();
        waitFor(() -> firstRow(activity, 1) != null && firstRow(activity, 2) != null && firstRow(activity, 3) != null && firstRow(activity, 4) != null);
        // Formatting with Locale.US and two decimals matches the page's text, e.g. 150 becomes
        // "150.00" with a dot in every locale.
        assertEquals(String.format(java.util.Locale.US, "%.2f", balance()), activity.mMoneyFulidou.getText().toString());
        assertEquals("福利发放", text(firstRow(activity, 1), R.id.title));
        assertEquals("+100.00", text(firstRow(activity, 1), R.id.price));
        assertEquals("订单M2001【商城】 使用", text(firstRow(activity, 2), R.id.title));
        assertEquals("-20.00", text(firstRow(activity, 2), R.id.price));
        assertEquals("订单M2002【商城】 退还", text(firstRow(activity, 3), R.id.title));
        assertEquals("+10.00", text(firstRow(activity, 3), R.id.price));
        assertEquals("过期福利豆(示例科技)", text(firstRow(activity, 4), R.id.title));
        // The expiry tab shows its amount in tv_amount, not in price as the other tabs do.
        assertEquals("-5.00", text(firstRow(activity, 4), R.id.tv_amount));
    }

    /** A code is asked for, an unknown one is refused, a good one adds its beans once. */
    @Test
    public void redeemsCodeOnce() throws Exception {
        signIn("13800000002");
        double before = balance();
        FulidouExchangeActivity activity = Robolectric.buildActivity(FulidouExchangeActivity.class).setup().get();
        // An empty code is refused on the device with a toast, before any request.
        activity.exchange();
        assertEquals("请先输入兑换码", ShadowToast.getTextOfLatestToast());
        activity.mCode.setText("NOPE");
        activity.exchange();
        assertEquals("兑换码不存在", dialogMessage());
        // The refusal dialog is kept and dismissed so that a later wait can tell the next dialog
        // apart from it.
        Dialog refused = ShadowDialog.getLatestDialog();
        ((AlertDialog) refused).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.mCode.setText("FLD0001");
        activity.exchange();
        // Waiting for a different dialog makes sure the message read next belongs to the new
        // request, not the refused one.
        waitFor(() -> ShadowDialog.getLatestDialog() != refused);
        assertEquals("已成功兑换50.00福利豆", dialogMessage());
        // One good redeem adds exactly 50, e.g. a balance of 100.00 becomes 150.00.
        assertEquals(before + 50, balance(), 0.001);
        // Redeeming the same code again shows "兑换码已被使用" and leaves the balance unchanged.
        activity.exchange();
        waitFor(() -> "兑换码已被使用".equals(dialogMessage()));
        assertEquals(before + 50, balance(), 0.001);
    }
}
