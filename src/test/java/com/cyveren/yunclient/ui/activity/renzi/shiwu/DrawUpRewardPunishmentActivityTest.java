package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.http.ApiClient2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


public class DrawUpRewardPunishmentActivityTest extends AppTest {

    private static void submit(DrawUpRewardPunishmentActivity a) {
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.submit).performClick();
    }

    private static int rowWithText(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_text);
            if (t != null && text.equals(t.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** A reward for 李四 is checked field by field, then issued, listed under 我开具的 and its detail names him. */
    @Test
    public void issueRewardAndSeeBill() throws Exception {
        signIn("13800000001");
        DrawUpRewardPunishmentActivity a = Robolectric.buildActivity(DrawUpRewardPunishmentActivity.class).setup().get();
        submit(a);
        assertEquals("请先选择类型", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.type).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnOK).performClick();
        assertEquals("奖励", a.tType.getText().toString());
        submit(a);
        assertEquals("请先添加描述", ShadowToast.getTextOfLatestToast());
        a.content.setText("协助完成年终盘点");
        a.et_money.setText("300");
        submit(a);
        assertEquals("请选择关联人员", ShadowToast.getTextOfLatestToast());
        AppContext.getPreUtils().put("chaosongren", "[{\"uid\":\"1002\",\"realname\":\"李四\"}]");
        AppContext.getPreUtils().put("_id", "2003");
        a.onActivityResult(333, Activity.RESULT_OK, null);
        submit(a);
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        BillRecordActivity record = Robolectric.buildActivity(BillRecordActivity.class).setup().get();
        RecyclerView rv = record.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rowWithText(rv, "协助完成年终盘点") >= 0);
        View item = rv.getChildAt(rowWithText(rv, "协助完成年终盘点"));
        assertEquals("+￥300", ((TextView) item.findViewById(R.id.tv_money)).getText().toString());
        BillNoticeDetailsActivity detail = openBill(rv, item);
        assertEquals("李四", ((TextView) detail.recyclerViewGuanlian.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    /** Taps the bill's row in 开单记录 and opens its detail with the people it names. */
    private static BillNoticeDetailsActivity openBill(RecyclerView rv, View item) throws Exception {
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, item.getLeft() + 1, item.getTop() + 1, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, item.getLeft() + 1, item.getTop() + 1, 0));
        BillNoticeDetailsActivity detail = Robolectric.buildActivity(BillNoticeDetailsActivity.class, nextStarted()).setup().get();
        waitFor(() -> detail.recyclerViewGuanlian.getChildCount() > 0);
        return detail;
    }

    /** A bill for 李四 and 赵六 shows both of them side by side in its detail. */
    @Test
    public void billForTwoShowsBoth() throws Exception {
        signIn("13800000001");
        ApiClient2.getApis_Renzi().addBonusPunish("", "", AppContext.getInstance().getEId(), "1", "两人合作奖", "100", "2003,2005", "").execute();
        BillRecordActivity record = Robolectric.buildActivity(BillRecordActivity.class).setup().get();
        RecyclerView rv = record.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rowWithText(rv, "两人合作奖") >= 0);
        RecyclerView people = openBill(rv, rv.getChildAt(rowWithText(rv, "两人合作奖"))).recyclerViewGuanlian;
        assertEquals(2, people.getChildCount());
        assertEquals("赵六", ((TextView) people.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertTrue(people.getChildAt(1).getRight() <= people.getWidth());
    }
}
