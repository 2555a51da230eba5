/*
 * Drives the cashier screen from a hand-built PlaceOrderBean, then asks the server through
 * ApiClient3 what state the order is in. cashier() fills the order number, total, bean quota and
 * rest due, and builds the screen with the bean as its "bean" extra. The detail lookups use 1002
 * and 1003, the digits of SN1002 and SN1003.
 */
package com.cyveren.yunclient.ui.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cyveren.yunclient.ui.mall_new.MallNewTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient3;
import com.cyveren.yunclient.ui.activity.mall.order.PaySuccessActivity;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AdvancePayActivityTest extends MallNewTest {
    /**
     * Card use is fixed at "0.00", so the rest passed in equals the total less the quota: 50.00 -
     * 50.00 = 0.00 and 59.00 - 0.00 = 59.00.
     */
    private static AdvancePayActivity cashier(String orderNum, String total, String quota, String rest) {
        PlaceOrderBean bean = new PlaceOrderBean();
        bean.setOrderNum(orderNum);
        bean.setTotalFee(total);
        bean.setQuotaUse(quota);
        bean.setCardUse("0.00");
        bean.setRestMoney(rest);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvancePayActivity.class).putExtra("bean", bean);
        return Robolectric.buildActivity(AdvancePayActivity.class, intent).setup().get();
    }

    /** An order the beans cover in full is settled by deduction and the payment result follows. */
    @Test
    public void fullDeductionPaysOrder() throws Exception {
        AdvancePayActivity activity = cashier("SN1002", "50.00", "50.00", "0.00");
        // The net-pay line shows the rest due with 元 after it: "0.00" becomes "0.00元".
        assertEquals("0.00元", ((TextView) activity.findViewById(R.id.tv_net_pay)).getText().toString());
        activity.findViewById(R.id.btn_submit).performClick();
        Intent next = nextStarted();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The isSuNing extra, defaulting to false, must be set for this mall's payment result.
        assertTrue(next.getBooleanExtra("isSuNing", false));
        // blockingFirst waits for the detail call to answer. A status of 1 means the deduction was
        // recorded on the server.
        assertEquals(1, ApiClient3.getService().getOrderDetail("1002").blockingFirst().getData().getStatus());
    }

    /** Alipay through the unpaid payment stand-in shows the failure and leaves the order unpaid; deduction refuses an amount still due. */
    @Test
    public void unpaidAlipayKeepsOrderOpen() throws Exception {
        AdvancePayActivity activity = cashier("SN1003", "59.00", "0.00", "59.00");
        // Idling lets the click on the Alipay box take effect before submit reads the chosen
        // method.
        activity.findViewById(R.id.checkbox_alipay).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_submit).performClick();
        // Any toast ends the wait, and its text is not checked.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, ApiClient3.getService().getOrderDetail("1003").blockingFirst().getData().getStatus());
        // The deduction endpoint is called directly for the same order, and it answers code 500
        // while 59.00 is still due.
        assertEquals(500, ApiClient3.getService().TotalDeduct("SN1003").blockingFirst().getCode());
    }
}
