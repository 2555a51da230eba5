/*
 * Drives OrderInfoActivity for several orders of the signed-in user and checks each action against
 * the server afterwards. open starts the screen and waits until the status line shows the expected
 * text, which marks the detail as loaded. confirmDialog waits for a shown AlertDialog and clicks
 * its positive button. After each action the test reads the order back through ApiClient3 and
 * checks its numeric status.
 */
package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.ui.activity.mall.order.WuliuActivity;
import com.cyveren.yunclient.ui.shop.ui.activity.AdvancePayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class OrderInfoActivityTest extends MallNewTest {
    private static OrderInfoActivity open(String orderId, String status) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("orderId", orderId);
        OrderInfoActivity activity = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        waitFor(() -> status.equals(((TextView) activity.findViewById(R.id.tv_status)).getText().toString()));
        return activity;
    }

    private static void confirmDialog() throws Exception {
        // The latest dialog can be an earlier or hidden one, so the wait goes on until it is both
        // an AlertDialog and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** An unpaid Suning order offers pay (the cashier) and cancel, and the cancel shows on the server. */
    @Test
    public void cancelsUnpaidOrder() throws Exception {
        OrderInfoActivity activity = open("1004", "等待付款");
        assertEquals("SN1004", ((TextView) activity.findViewById(R.id.tv_order_num)).getText().toString());
        // On an unpaid order the confirm button opens AdvancePayActivity.
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals(AdvancePayActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Idling the main looper clears work queued by the first click before cancel is pressed.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_cancel).performClick();
        waitFor(activity::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The server reports status 4 once the cancel has gone through.
        assertEquals(4, ApiClient3.getService().getOrderDetail("1004").blockingFirst().getData().getStatus());
    }

    /** A shipped order shows its parcel, and receipt is confirmed after the dialog. */
    @Test
    public void confirmsReceipt() throws Exception {
        OrderInfoActivity activity = open("1001", "待收货");
        // On a shipped order the cancel slot opens parcel tracking, with the waybill number as an
        // extra.
        activity.findViewById(R.id.tv_cancel).performClick();
        Intent track = nextStarted();
        assertEquals(WuliuActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("SL0001", track.getStringExtra("number"));
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_confirm).performClick();
        confirmDialog();
        waitFor(activity::isFinishing);
        // The server reports status 3 once receipt is confirmed.
        assertEquals(3, ApiClient3.getService().getOrderDetail("1001").blockingFirst().getData().getStatus());
    }

    /** An item's refund, asked for while its order is open, shows on the item when the order comes back to the front. */
    @Test
    public void refundShowsOnItem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("orderId", "1006");
        ActivityController<OrderInfoActivity> order = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup();
        RecyclerView items = order.get().findViewById(R.id.rlv_list);
        TextView[] label = new TextView[1];
        // Kept as a Callable so it can be run again after resume. It lays out the list and fetches
        // the first row's after-sale label, returning false while the row is not bound.
        Callable<Boolean> laidOut = () -> {
            // the list sits in a scroll view that never lays it out here: lay it out as a screen would
            items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            items.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder row = items.findViewHolderForAdapterPosition(0);
            return (label[0] = row == null ? null : row.itemView.findViewById(R.id.tv_after_status)) != null;
        };
        waitFor(laidOut);
        // Before any refund the label is hidden.
        assertEquals(View.GONE, label[0].getVisibility());
        ApiClient3.getService().getReturnMoney("1006-0", "不想要了", "").blockingFirst();
        // Pausing and resuming brings the order back to the front so it shows fresh data.
        order.pause().resume();
        // laidOut runs on each poll because the refreshed list may bind a new row, which would
        // leave label pointing at an old view.
        waitFor(() -> laidOut.call() && "退款中".equals(label[0].getText().toString()));
        assertEquals(View.VISIBLE, label[0].getVisibility());
    }
}
