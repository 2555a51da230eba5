/*
 * Drives the reward-and-penalty drafting flow from end to end through Robolectric activities. It
 * walks from the main screen to the application list and then to the drafting form. There it
 * checks each validation toast in turn, picks a related person through two department screens and
 * submits. It then opens the bill record list to check the row, the signed amount and the related
 * people in the detail, and signs in as the recipient to see the notice arrive. A second test
 * creates a two-person bill directly through the API and checks that its detail lays both people
 * out within the list's width. reach and openBill simulate finger input: one drags until a text is
 * on screen, the other taps a row and builds the activity that the tap starts.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.contact.Rows;
import com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest;
import com.cyveren.yunclient.ui.fragment.renzi.MyApplicationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


public class DrawUpRewardPunishmentActivityTest extends AppTest {

    /** Taps the view by finger, as after a pause. */
    private static void press(View view) throws Exception {
        freeTaps();
        DetailGoodsActivityTest.tap(view);
    }

    /**
     * Only children currently attached to the RecyclerView are scanned, so a row that is scrolled
     * off screen is not found. The result is a child index, not an adapter position, or -1 when no
     * row matches; rows with no tv_text view are skipped.
     */
    private static int rowWithText(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_text);
            if (t != null && text.equals(t.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** The view with the text once it shows, the screen dragged up by a finger until the view is on it. */
    public static View reach(View screen, String text) throws Exception {
        // Waiting first for the text to exist somewhere in the hierarchy matters because find is
        // called unchecked inside the settle loop below and would otherwise return null there.
        waitFor(() -> find(screen, text) != null);
        int[] at = new int[2];
        // At most 20 drags are tried; if the view is still too low after the last one, the
        // AssertionError below is thrown.
        for (int drags = 0; drags < 20; drags++) {
            // A one-element array lets the lambda keep the previous y between polls. Starting at
            // MIN_VALUE means the first poll can never count as settled.
            int[] last = {Integer.MIN_VALUE};
            waitFor(() -> {
                // a frame drawn, as the display draws one, moves what still glides
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
                int before = last[0];
                find(screen, text).getLocationInWindow(at);
                last[0] = at[1];
                // The screen counts as settled once two polls in a row report the same window y,
                // for example 812 and then 812. While a fling still glides the two values differ,
                // and polling goes on.
                return at[1] == before;
            });
            // The view is taken as reached when its top plus a 40-pixel margin fits inside the
            // screen height. A row whose top sits just above the bottom edge is therefore still
            // dragged further.
            if (at[1] + 40 <= screen.getHeight()) {
                return find(screen, text);
            }
            // the finger rests before it lifts, so the screen stops where it is left
            long t = SystemClock.uptimeMillis();
            // Eleven events are sent. DOWN comes at i=0, then MOVE for i=1..9 every 20 ms with y
            // going from 280 to 120, then UP at i=10, still at y 120 because min(10,9)=9. The
            // finger moves up 180 pixels in all. The UP comes 420 ms after the last move (t+600
            // against t+180) at the same point, so the lift carries almost no velocity.
            for (int i = 0; i <= 10; i++) {
                screen.dispatchTouchEvent(MotionEvent.obtain(t, i == 10 ? t + 600 : t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN
                        : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 160, 300 - Math.min(i, 9) * 20, 0));
            }
        }
        throw new AssertionError(text + " out of reach");
    }

    /**
     * From the home screen (全部, 奖惩拟定) a reward is checked field by field, then issued to 孙七 picked under 关联人员 → 人事部:
     * 我开具的 lists it and its detail names 孙七, and it reaches 孙七's 奖惩通告.
     */
    @Test
    public void issueRewardAndSeeBill() throws Exception {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(reach(main.getWindow().getDecorView(), "全部"));
        // Each screen is built from nextStarted(), taken right after the press that launched it,
        // so the press and the build must stay in this order.
        MyApplicationActivity apps = Robolectric.buildActivity(MyApplicationActivity.class, nextStarted()).setup().get();
        seeNotice();
        press(reach(apps.getWindow().getDecorView(), "奖惩拟定"));
        DrawUpRewardPunishmentActivity a = Robolectric.buildActivity(DrawUpRewardPunishmentActivity.class, nextStarted()).setup().get();
        // The three submits check validation in a fixed order: type, then description, then
        // related people. Each toast only shows once the earlier fields are filled, so filling
        // fields in another order changes which message appears.
        press(a.findViewById(R.id.submit));
        assertEquals("请先选择类型", ShadowToast.getTextOfLatestToast());
        press(a.findViewById(R.id.type));
        // Confirms the type popup with its current selection, which the next assertion expects to
        // read 奖励.
        press(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnOK));
        assertEquals("奖励", a.tType.getText().toString());
        press(a.findViewById(R.id.submit));
        assertEquals("请先添加描述", ShadowToast.getTextOfLatestToast());
        // The amount 300 entered here shows in the record list as +￥300 because the chosen type is
        // a reward.
        a.content.setText("协助完成年终盘点");
        a.et_money.setText("300");
        press(a.findViewById(R.id.submit));
        assertEquals("请选择关联人员", ShadowToast.getTextOfLatestToast());
        // Rows.tap does not go through press, so freeTaps is called here by hand.
        freeTaps();
        Rows.tap(a.mGuanLian, 0);
        // DepartmentActivity is built twice: first as the department list, then from the Intent
        // that tapping row 0 starts, as that department's people.
        RecyclerView departments = Robolectric.buildActivity(DepartmentActivity.class, nextStarted()).setup().get().findViewById(R.id.recyclerView);
        waitFor(() -> departments.findViewHolderForAdapterPosition(0) != null);
        Rows.tap(departments, 0);
        RecyclerView people = Robolectric.buildActivity(DepartmentActivity.class, nextStarted()).setup().get().findViewById(R.id.recyclerView);
        waitFor(() -> find(people, "孙七") != null);
        int row = 0;
        // findViewHolderForAdapterPosition only returns rows that are laid out, so the wanted name
        // has to be among the rows bound on screen.
        while (find(people.findViewHolderForAdapterPosition(row).itemView, "孙七") == null) {
            row++;
        }
        Rows.tap(people, row);
        // the picker's answer comes back to the form as its result for 关联人员
        a.onActivityResult(333, Activity.RESULT_OK, null);
        press(a.findViewById(R.id.submit));
        // Waiting for the form to finish lets the asynchronous submit complete before the toast is
        // read.
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        BillRecordActivity record = Robolectric.buildActivity(BillRecordActivity.class).setup().get();
        // BillRecordActivity is opened with no Intent, and the list is taken from its first
        // fragment.
        RecyclerView rv = record.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rowWithText(rv, "协助完成年终盘点") >= 0);
        View item = rv.getChildAt(rowWithText(rv, "协助完成年终盘点"));
        assertEquals("+￥300", ((TextView) item.findViewById(R.id.tv_money)).getText().toString());
        BillNoticeDetailsActivity detail = openBill(rv, item);
        assertEquals("孙七", ((TextView) detail.recyclerViewGuanlian.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Signs in as the recipient; the notice list must then show the new bill as its first
        // attached row.
        signIn("13800000005");
        RecyclerView notices = Robolectric.buildActivity(RewardPunishmentNoticeActivity.class).setup().get().recyclerView;
        waitFor(() -> rowWithText(notices, "协助完成年终盘点") == 0);
    }

    /** Taps the bill's row in 开单记录 and opens its detail with the people it names. */
    private static BillNoticeDetailsActivity openBill(RecyclerView rv, View item) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Down and up go to one pixel inside the row's top-left corner and are 10 ms apart, so
        // they read as a tap on that row rather than a drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, item.getLeft() + 1, item.getTop() + 1, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, item.getLeft() + 1, item.getTop() + 1, 0));
        BillNoticeDetailsActivity detail = Robolectric.buildActivity(BillNoticeDetailsActivity.class, nextStarted()).setup().get();
        // Returns only once the related people are bound, so callers can read child 0 and child 1
        // directly.
        waitFor(() -> detail.recyclerViewGuanlian.getChildCount() > 0);
        return detail;
    }

    /** A bill for 李四 and 赵六 shows both of them side by side in its detail. */
    @Test
    public void billForTwoShowsBoth() throws Exception {
        signIn("13800000001");
        // Creates the bill through the API for the signed-in user's company, with two employee ids
        // in one comma-separated argument.
        ApiClient2.getApis_Renzi().addBonusPunish("", "", AppContext.getInstance().getEId(), "1", "两人合作奖", "100", "2003,2005", "").execute();
        BillRecordActivity record = Robolectric.buildActivity(BillRecordActivity.class).setup().get();
        RecyclerView rv = record.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> rowWithText(rv, "两人合作奖") >= 0);
        RecyclerView people = openBill(rv, rv.getChildAt(rowWithText(rv, "两人合作奖"))).recyclerViewGuanlian;
        assertEquals(2, people.getChildCount());
        assertEquals("赵六", ((TextView) people.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // The second person's right edge lies within the list width, which shows that both people
        // sit side by side without being clipped.
        assertTrue(people.getChildAt(1).getRight() <= people.getWidth());
    }
}
