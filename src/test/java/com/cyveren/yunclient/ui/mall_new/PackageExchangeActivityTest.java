package com.cyveren.yunclient.ui.mall_new;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class PackageExchangeActivityTest extends AppTest {
    /** A valid exchange code opens its zone's packages; an empty or unknown one is refused. */
    @Test
    public void exchangesCode() throws Exception {
        signIn("13800000001");
        PackageExchangeActivity activity = Robolectric.buildActivity(PackageExchangeActivity.class).setup().get();
        activity.exchange();
        assertEquals("请先输入兑换码", ShadowToast.getTextOfLatestToast());
        activity.mCode.setText("NOPE");
        activity.exchange();
        waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        activity.mCode.setText("DH0001");
        activity.exchange();
        Intent next = nextStarted();
        assertEquals(PackageListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("aid", 0));
        assertEquals("DH0001", next.getStringExtra("ticket"));
    }

    /** The exchange records list the user's exchange-code claims. */
    @Test
    public void listsExchangeRecords() throws Exception {
        signIn("13800000002");
        PackageExchangeActivity exchange = Robolectric.buildActivity(PackageExchangeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        exchange.findViewById(R.id.title_right_tv).performClick();
        PackageRecordActivity records = Robolectric.buildActivity(PackageRecordActivity.class, nextStarted()).setup().get();
        waitFor(() -> records.mRecyclerview.findViewHolderForAdapterPosition(0) != null);
        assertEquals("兑换礼包", ((TextView) records.mRecyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_packagename)).getText().toString());
    }
}
