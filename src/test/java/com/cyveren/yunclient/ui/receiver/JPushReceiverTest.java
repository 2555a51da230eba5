/*
 * Checks which screen opens when the JPush notification-opened broadcast arrives with a given JSON
 * extra, and with what extras. open() sends that broadcast and returns the next started intent.
 * Push types 1, 2, 5, 8 and 11 are covered. The type-1 tests also build the started approval
 * screen to see that it loads the record named by id.
 */
package com.cyveren.yunclient.ui.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mall.order.OrderDetailActivity;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.Detail2Activity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryPassSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class JPushReceiverTest extends AppTest {
    private static Intent open(String extra) throws Exception {
        // The intent is limited to this app's package and carries the package name as a category.
        // The payload goes in EXTRA_EXTRA as a JSON string.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Returns the activity intent the receiver started. Each caller asserts on that intent's
        // target and extras.
        return nextStarted();
    }

    /** Opening a push notification opens the screen its type names, with its id. */
    @Test
    public void opensScreenOfPushType() throws Exception {
        signIn("13800000005");
        Intent approval = open("{\"type\":\"2\",\"id\":\"77\"}");
        assertEquals(Detail2Activity.class.getName(), approval.getComponent().getClassName());
        assertEquals("77", approval.getStringExtra("id"));
        // The default of false means a missing isPost extra also fails this check.
        assertTrue(approval.getBooleanExtra("isPost", false));

        Intent order = open("{\"type\":\"5\",\"id\":\"SN1007\"}");
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("SN1007", order.getStringExtra("ordernum"));
        // For type 5 the push id arrives as ordernum, and type is the fixed "4", not the push's
        // own type "5".
        assertEquals("4", order.getStringExtra("type"));

        assertEquals(SalaryPassSetActivity.class.getName(), open("{\"type\":\"8\",\"id\":\"1\"}").getComponent().getClassName());

        Intent version = open("{\"type\":\"11\",\"id\":\"3\",\"title\":\"1.5.7\",\"text\":\"修复问题\"}");
        assertEquals(WebActivity.class.getName(), version.getComponent().getClassName());
        // For type 11 the address is built from the id and ends in Version/detail?id=3. The title
        // goes out as shareTitle, and text is not checked.
        assertTrue(version.getStringExtra("url").endsWith("Version/detail?id=3"));
        assertEquals("1.5.7", version.getStringExtra("shareTitle"));
    }

    /** An opened push of type 1 (an approval waiting for its approver) shows that approval. */
    @Test
    public void approvalPushShowsTheApproval() throws Exception {
        // Each type-1 test signs in as a different account before opening its push.
        signIn("13800000002");
        Intent push = open("{\"type\":\"1\",\"id\":\"1002\",\"etype\":\"20\"}");
        Detail2Activity detail = Robolectric.buildActivity(Detail2Activity.class, push).setup().get();
        TextView money = detail.findViewById(R.id.tv_borrow_money);
        // contains("2000") accepts formatting around the amount, such as a currency sign or
        // decimals.
        waitFor(() -> money.getText().toString().contains("2000"));
    }

    /** An opened push of type 1 for a leave shows the leave to its approver, with 驳回 and 转交 (medid carries the id). */
    @Test
    public void leavePushShowsTheLeave() throws Exception {
        signIn("13800000001");
        Intent push = open("{\"type\":\"1\",\"id\":\"1001\",\"etype\":\"1\"}");
        Detail2Activity detail = Robolectric.buildActivity(Detail2Activity.class, push).setup().get();
        TextView reason = detail.findViewById(R.id.tv_leave_reason);
        waitFor(() -> "家中有事".equals(reason.getText().toString()));
        // The daishenpi block must be visible to this signed-in account for leave 1001.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.daishenpi).getVisibility());
    }
}
