/*
 * Exercises the order detail screen against the server. Each test opens OrderDetailActivity for an
 * order number, calls the right or left button method, confirms the dialog, and reads the order's
 * status back through ApiClient. One test first creates a new unpaid order by adding to the cart
 * and submitting it, and then cancels that order.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.ShopCartNew;
import com.cyveren.yunclient.http.ApiClient;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivityTest extends AppTest {
    private static OrderDetailActivity open(String orderNum) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("type", "0").putExtra("ordernum", orderNum);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // A non-empty mName is taken as the sign that the detail has loaded.
        waitFor(() -> activity.mName.getText().length() > 0);
        return activity;
    }

    private static String status(String orderNum) throws Exception {
        // Reads the status straight from the server, independent of what the screen shows.
        return ApiClient.getApis_Mall().orderInfo(AppContext.getInstance().getUserId_2(), orderNum).execute().body().getData().getStatus();
    }

    /**
     * Unlike the list test, this does not wait; it expects the dialog to be showing already when
     * called right after the button method.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** An unpaid own-goods order offers pay and cancel; cancelled, it closes and the order is cancelled on the server. */
    @Test
    public void unpaidOrderCancels() throws Exception {
        signIn("13800000001");
        String uid = AppContext.getInstance().getUserId_2();
        // Adds product 9002 so the cart has something to order.
        ApiClient.getApis1_2().addShopCartNew(uid, "9002", "1", "").execute();
        StringBuilder ids = new StringBuilder();
        // Joins the id of every product in every shop of the cart with commas, with no comma
        // before the first. For example, ids 5 and 8 give "5,8".
        for (ShopCartNew shop : ApiClient.getApis1_2().getShopCarList().execute().body().getData()) {
            for (ShopCartNew.ProductBean p : shop.getProduct()) {
                ids.append(ids.length() > 0 ? "," : "").append(p.getId());
            }
        }
        Map<String, String> form = new HashMap<>();
        form.put("catid", ids.toString());
        form.put("rid", "1");
        form.put("checked", "2");
        JsonElement order = ApiClient.getApis1_2().submitOrder(form).execute().body().getData();
        // The new order's number is read from the data object of the submit response.
        String orderNum = order.getAsJsonObject().get("orderNum").getAsString();

        OrderDetailActivity activity = open(orderNum);
        assertEquals("收货人：张三", activity.mName.getText().toString());
        assertEquals("去支付", activity.mBtnRight.getText().toString());
        assertEquals("取消订单", activity.mBtnLeft.getText().toString());
        // btn_left and btn_right are called directly, bypassing view clicks.
        activity.btn_left();
        confirm();
        waitFor(activity::isFinishing);
        // Status "3" is what the server holds after the cancel.
        assertEquals("3", status(orderNum));
    }

    /** A shipped order offers confirm receipt; confirmed, it shows the review button. */
    @Test
    public void shippedOrderConfirmsReceipt() throws Exception {
        signIn("13800000001");
        OrderDetailActivity activity = open("M1001");
        assertEquals("确认收货", activity.mBtnRight.getText().toString());
        activity.btn_right();
        confirm();
        waitFor(() -> "去评价".equals(activity.mBtnRight.getText().toString()));
        // Confirming receipt moves M1001 to status "5" on the server, and the right button changes
        // to the review action.
        assertEquals("5", status("M1001"));
    }
}
