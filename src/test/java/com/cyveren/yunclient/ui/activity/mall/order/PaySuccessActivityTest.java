/*
 * Checks the payment result screen's texts and where its two buttons lead, for different intent
 * extras. open fills the same "type" and "money" extras each time. It varies "isconvert" and
 * "typee", and the tests show these decide the left button's label and target and the tip text.
 * Each button press is followed by nextStarted to read the Intent it launched.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanySpecialRecordActivity;
import com.cyveren.yunclient.ui.mall_new.PackageRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PaySuccessActivityTest extends AppTest {
    private static PaySuccessActivity open(String typee, int isconvert) {
        // typee may be null, in which case putExtra stores a null String under that key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class)
                .putExtra("type", "支付宝").putExtra("money", "89.00").putExtra("isconvert", isconvert).putExtra("typee", typee);
        return Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
    }

    /** A paid mall order shows its amount; the left button opens the orders to ship, the right one the mall. */
    @Test
    public void paidOrderLeadsToOrders() throws Exception {
        signIn("13800000001");
        // With isconvert 0 and no typee, the mall order flow applies.
        PaySuccessActivity activity = open(null, 0);
        assertEquals("¥ 89.00", activity.mMoney.getText().toString());
        activity.leftbtn();
        Intent orders = nextStarted();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // The orders screen must be asked for page 2; the default -1 makes a missing extra fail
        // the check.
        assertEquals(2, orders.getIntExtra("page", -1));
        // The left button also finishes the result screen.
        assertTrue(activity.isFinishing());

        // A second instance is built for the right button because the first one is finishing.
        PaySuccessActivity again = open(null, 0);
        again.rightbtn();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Main is opened with "index" set to "mall".
        assertEquals("mall", main.getStringExtra("index"));
    }

    /** A package exchange leads to the exchange records, a zone claim to the claim records; a ride shows paid. */
    @Test
    public void resultButtonsFollowTheFlow() throws Exception {
        signIn("13800000001");
        // isconvert 1 switches the left button to the exchange-records label and target.
        PaySuccessActivity exchange = open(null, 1);
        assertEquals("查看兑换记录", exchange.mLeftBtn.getText().toString());
        exchange.leftbtn();
        assertEquals(PackageRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // isconvert 2 switches it to the claim-records label and target.
        PaySuccessActivity claim = open(null, 2);
        assertEquals("查看领取记录", claim.mLeftBtn.getText().toString());
        claim.leftbtn();
        assertEquals(CompanySpecialRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With typee "2" the tip reads as paid.
        assertEquals("支付成功", open("2", 0).tip1.getText().toString());
    }
}
