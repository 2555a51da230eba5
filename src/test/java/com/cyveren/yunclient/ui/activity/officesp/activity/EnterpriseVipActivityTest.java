/*
 * Robolectric tests of the enterprise VIP page and its purchase records, each signing in first and
 * waiting for text or list contents that load asynchronously. The title button is checked through
 * the next started intent, and the records test signs in as a second user to reach the empty view.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EnterpriseVipActivityTest extends AppTest {
    /** The VIP page shows the member and the service phone; its title button opens the purchase records. */
    @Test
    public void showsMemberAndOpensRecords() throws Exception {
        signIn("13800000001");
        EnterpriseVipActivity activity = Robolectric.buildActivity(EnterpriseVipActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_nickname);
        TextView phone = activity.findViewById(R.id.tv_vip_phone);
        // Both fields load asynchronously, so the test waits until each has text before asserting.
        waitFor(() -> name.getText().length() > 0 && phone.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
        // Only the label prefix is fixed; the number after it is not checked.
        assertTrue(phone.getText().toString().startsWith("专属客服电话: "));
        activity.findViewById(R.id.title_right_tv).performClick();
        // Only the target class of the started intent is checked; the records activity is not
        // built from it.
        assertEquals(VipPurchaseRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Purchase records list the member's own purchases, and a member without any sees the empty view. */
    @Test
    public void purchaseRecordsOfTheMember() throws Exception {
        signIn("13800000001");
        VipPurchaseRecordActivity records = Robolectric.buildActivity(VipPurchaseRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Signing in as another user between builds shows that the records follow the signed-in
        // account.
        signIn("13800000002");
        VipPurchaseRecordActivity none = Robolectric.buildActivity(VipPurchaseRecordActivity.class).setup().get();
        // That member has no purchases, so the ll_no empty view must become visible.
        waitFor(() -> none.findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
    }
}
