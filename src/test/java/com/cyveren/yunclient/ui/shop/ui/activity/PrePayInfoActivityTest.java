package com.cyveren.yunclient.ui.shop.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cyveren.yunclient.ui.mall_new.MallNewTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PrePayInfoActivityTest extends MallNewTest {
    /** The Suning checkout shows the cart line's total and, once confirmed, opens the cashier with the placed order. */
    @Test
    public void placesOrderAndOpensCashier() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrePayInfoActivity.class)
                .putExtra("userId", "1001").putExtra("cid", "1").putExtra("cartIds", "c3");
        PrePayInfoActivity activity = Robolectric.buildActivity(PrePayInfoActivity.class, intent).setup().get();
        waitFor(() -> "¥199.00".equals(((TextView) activity.findViewById(R.id.tv_totalmoney)).getText().toString()));
        waitFor(() -> activity.findViewById(R.id.nameShouhuo) != null
                && ((TextView) activity.findViewById(R.id.nameShouhuo)).getText().toString().contains("张三"));
        activity.findViewById(R.id.tv_submit_pay).performClick();
        Intent next = nextStarted();
        assertEquals(AdvancePayActivity.class.getName(), next.getComponent().getClassName());
        PlaceOrderBean bean = (PlaceOrderBean) next.getSerializableExtra("bean");
        assertEquals("199.00", bean.getRestMoney());
    }
}
