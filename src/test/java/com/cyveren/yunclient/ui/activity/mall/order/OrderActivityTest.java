/*
 * Drives the order list screen and the screens it opens under Robolectric: the cashier, the
 * logistics track and the review form. Each result is checked against the server that ApiClient
 * talks to. Each test signs in a fixed phone number and opens OrderActivity on a page index. It
 * then finds an order's row by walking from the activity's fragments to the matching
 * OrderFragment's RecyclerView. Rows are fetched and bound asynchronously, so lookups run inside
 * waitFor, and a row not yet bound is scrolled into place and retried on the next poll. Buttons
 * are clicked on the row, the started Intent is read with nextStarted, and the next activity is
 * built from that Intent.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.Evaluate;
import com.cyveren.yunclient.entity.mall.OrderInfoBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.fragment.mall.OrderFragment;
import com.cyveren.yunclient.ui.shop.bean.NewOrders;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class OrderActivityTest extends AppTest {
    /**
     * Returns the RecyclerView of the OrderFragment whose "type" argument equals type and whose
     * view has been created, or null if there is none yet. The page index given to open is not
     * this type, so the tests pair them: page 5 with type "3", page 3 with "4" and page 4 with
     * "5".
     */
    private static RecyclerView list(OrderActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** The row of the order in the tab's list, once shown, or -1. */
    private static int row(RecyclerView list, String orderNum) {
        // A missing list counts as not shown, so waitFor keeps polling while the fragment is still
        // being created.
        if (list == null) {
            return -1;
        }
        // Matches on the adapter's data rather than on bound views, so the order is found even
        // when its row is off screen.
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (orderNum.equals(((NewOrders.DataBean) adapter.getData().get(i)).getOrderNum())) {
                // Example: the order is at data index 7 but only rows 0 to 4 are laid out. The
                // first call scrolls to 7 and returns -1, and a later poll, after layout, finds
                // the holder and returns 7.
                if (list.findViewHolderForAdapterPosition(i) == null) {
                    list.scrollToPosition(i);
                    return -1;
                }
                return i;
            }
        }
        // An order absent from the data, as after a delete, also gives -1.
        return -1;
    }

    private static View shown(OrderActivity activity, String type, String orderNum) throws Exception {
        // Polls until the order's row is bound, then repeats both lookups to reach the item view.
        // The second row call returns the same index because its holder is already bound.
        waitFor(() -> row(list(activity, type), orderNum) >= 0);
        return list(activity, type).findViewHolderForAdapterPosition(row(list(activity, type), orderNum)).itemView;
    }

    private static OrderActivity open(int page) {
        // The "page" extra chooses the tab the activity opens on. setup() takes the activity
        // through create, start and resume, so its fragments exist.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("page", page);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        // Assumes the view with this id is a TextView; any other type throws ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void confirm() throws Exception {
        // The dialog may appear only after an asynchronous step, so this waits until the latest
        // dialog is a showing AlertDialog before pressing its positive button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The all tab lists Suning and own-goods orders together, each with its shop and status. */
    @Test
    public void listsSuningAndOwnOrdersTogether() throws Exception {
        // This user has orders of both kinds, so the all tab (page 0, type "0") holds both rows
        // checked below.
        signIn("13800000001");
        OrderActivity activity = open(0);
        View suning = shown(activity, "0", "SN1001");
        assertEquals("苏宁易购", text(suning, R.id.tv_name));
        View own = shown(activity, "0", "M1001");
        assertEquals("苏鹰自营", text(own, R.id.tv_name));
        // The total is shown with a currency sign and two decimals.
        assertEquals("¥89.00", text(own, R.id.totle_money));
    }

    /** An unpaid order's pay button opens the cashier on the order, which takes it on to Alipay (not 订单不存在). */
    @Test
    public void paysUnpaidOrderFromList() throws Exception {
        signIn("13800000002");
        OrderActivity activity = open(1);
        // On an unpaid row the confirm_receipt button acts as the pay button; clicking it starts
        // the cashier instead of acting in place.
        shown(activity, "1", "M2004").findViewById(R.id.confirm_receipt).performClick();
        Intent cashier = nextStarted();
        assertEquals(PrePayActivity.class.getName(), cashier.getComponent().getClassName());
        PrePayActivity pay = Robolectric.buildActivity(PrePayActivity.class, cashier).setup().get();
        // The cashier shows the order's amount, 89.00, with a unit suffix.
        assertEquals("89.00元", pay.mMoney.getText().toString());
        pay.findViewById(R.id.pay1).performClick();
        freeTaps();
        pay.findViewById(R.id.submit).performClick();
        // Waits for the cancel toast that ends the payment step in this environment.
        waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A cancelled order offers delete; confirmed, it leaves the list and the server. */
    @Test
    public void deletesCancelledOrder() throws Exception {
        signIn("13800000002");
        // Page 5 opens the tab whose fragment type is "3", where the cancelled order M2002 is
        // listed.
        OrderActivity activity = open(5);
        View row = shown(activity, "3", "M2002");
        assertEquals("已取消", text(row, R.id.tv_status));
        // On a cancelled row the confirm_receipt button is relabelled as delete.
        assertEquals("删除订单", text(row, R.id.confirm_receipt));
        row.findViewById(R.id.confirm_receipt).performClick();
        confirm();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once deleted, the order is gone from the adapter data, so row returns -1 without
        // scrolling.
        assertEquals(-1, row(list(activity, "3"), "M2002"));
        // The server is asked directly, so the check does not depend on the list; the deleted
        // order comes back with null data.
        assertNull(ApiClient.getApis_Mall().orderInfo(AppContext.getInstance().getUserId_2(), "M2002").execute().body().getData());
    }

    /** A shipped order offers confirm receipt and logistics; logistics opens its parcel's track. */
    @Test
    public void shippedOrderOpensLogistics() throws Exception {
        signIn("13800000002");
        // Page 3 pairs with type "4", the tab holding the shipped order M2001.
        OrderActivity activity = open(3);
        View row = shown(activity, "4", "M2001");
        assertEquals("确认收货", text(row, R.id.confirm_receipt));
        // On this row cancel_order carries the logistics action, while confirm_receipt confirms
        // receipt.
        assertEquals("查看物流", text(row, R.id.cancel_order));
        row.findViewById(R.id.cancel_order).performClick();
        Intent track = nextStarted();
        assertEquals(WuliuActivity.class.getName(), track.getComponent().getClassName());
        // The Intent started by the row is replayed into a real WuliuActivity, so its extras drive
        // what the track screen loads.
        WuliuActivity wuliu = Robolectric.buildActivity(WuliuActivity.class, track).setup().get();
        assertEquals("自营快递", wuliu.mTvLogistic.getText().toString());
        assertEquals("EM2001", wuliu.mNumber.getText().toString());
        // Track entries load asynchronously; waiting for the first holder makes sure index 0 is
        // bound before its title is read.
        waitFor(() -> wuliu.mRvLogisticInfo.findViewHolderForAdapterPosition(0) != null);
        assertEquals("已发货", text(wuliu.mRvLogisticInfo.findViewHolderForAdapterPosition(0).itemView, R.id.title));
    }

    /** A received order offers a review; submitted, the order is done on the server. */
    @Test
    public void reviewsReceivedOrder() throws Exception {
        signIn("13800000002");
        // Page 4 pairs with type "5", the tab holding the received order M2003.
        OrderActivity activity = open(4);
        View row = shown(activity, "5", "M2003");
        assertEquals("去评价", text(row, R.id.confirm_receipt));
        row.findViewById(R.id.confirm_receipt).performClick();
        Intent review = nextStarted();
        assertEquals(EvalutionActivity.class.getName(), review.getComponent().getClassName());
        EvalutionActivity evalution = Robolectric.buildActivity(EvalutionActivity.class, review).setup().get();
        // The review screen holds one entry, matching the single product of this order.
        assertEquals(1, evalution.commentAdapter.getItemCount());
        // submit11 is called directly instead of through a view click.
        evalution.submit11();
        waitFor(evalution::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The status is polled on the server because it may change only after the screen closes;
        // "7" is the status this order must reach.
        waitFor(() -> "7".equals(ApiClient.getApis_Mall().orderInfo(AppContext.getInstance().getUserId_2(), "M2003").execute().body().getData().getStatus()));
    }

    /** A review's picture is sent as its address alone, with no empty entry after it. */
    @Test
    public void reviewSendsItsPicture() throws Exception {
        signIn("13800000002");
        // The order is loaded from the server and passed as the "data" extra, so the review screen
        // is tested without the list.
        OrderInfoBean.DataBean order = ApiClient.getApis_Mall().orderInfo(AppContext.getInstance().getUserId_2(), "M2003").execute().body().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvalutionActivity.class).putExtra("data", order);
        EvalutionActivity evalution = Robolectric.buildActivity(EvalutionActivity.class, intent).setup().get();
        // uploadSuccess is handed a file name as if an upload had just completed.
        evalution.uploadSuccess("a.jpg");
        evalution.submit11();
        waitFor(evalution::isFinishing);
        // Reads the review list for the order's first product; its last entry is taken as the one
        // just submitted.
        List<Evaluate> reviews = ApiClient.getApis_Mall().getEvaluateList(order.getProduct().get(0).getPid(), 1, 1).execute().body().getData();
        // The stored pics value must be exactly the full address built from the file name, so any
        // trailing separator or extra empty entry fails the equality.
        assertEquals("http://img.shop.example/serverimages/a.jpg", reviews.get(reviews.size() - 1).getPics());
    }

    /** Other kinds of order track their delivery by the order's own track. */
    @Test
    public void ownDeliveryTrack() throws Exception {
        signIn("13800000002");
        // Opens the track screen directly with type "2", the order number and pid, not from a row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WuliuActivity.class)
                .putExtra("type", "2").putExtra("orderId", "M2001").putExtra("pid", "2");
        WuliuActivity wuliu = Robolectric.buildActivity(WuliuActivity.class, intent).setup().get();
        waitFor(() -> "EM2001".equals(wuliu.mNumber.getText().toString()));
        assertEquals("自营快递", wuliu.mTvLogistic.getText().toString());
        // Runs pending main-thread tasks so the track list gets laid out before its first holder
        // is awaited.
        ShadowLooper.idleMainLooper();
        waitFor(() -> wuliu.mRvLogistic.findViewHolderForAdapterPosition(0) != null);
    }
}
