package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import static com.cyveren.yunclient.ui.activity.mall.goods.DetailGoodsActivityTest.tap;
import static com.cyveren.yunclient.ui.activity.renzi.shiwu.DrawUpRewardPunishmentActivityTest.reach;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.contact.NewDepartmentActivity;
import com.cyveren.yunclient.ui.fragment.renzi.MyApplicationActivity;
import com.cyveren.yunclient.widget.pickerview.lib.LoopView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Steps shared by the approval tests: wheel pop-ups, row taps, the app's approver picker. */
public abstract class ShenpiTest extends AppTest {



    /** Presses 确定 on the wheel pop-up shown next, keeping its preselected values. */
    protected static void popupOk() throws Exception {
        popupOk(0, 0);
    }

    /** Turns one wheel (of a list pop-up: the left or right list) of the pop-up shown next by steps, then presses 确定. */
    protected static void popupOk(int wheel, int steps) throws Exception {
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        PopupWindow popup = latestPopup();
        if (steps != 0) {
            ViewGroup wheels = popup.getContentView().findViewById(R.id.wheels);
            LoopView loop = wheels != null ? (LoopView) wheels.getChildAt(wheel)
                    : popup.getContentView().findViewById(wheel == 0 ? R.id.loopView1 : R.id.loopView2);
            loop.setCurrentItem(loop.getCurrentItem() + steps);
        }
        popup.getContentView().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row at position as a finger would (the list's item-touch listener sees it). */
    protected static void tapRow(RecyclerView rv, int position) {
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + 1;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Position of the first row whose view holds the text, scrolling down the list as it loads. */
    protected static int rowWith(RecyclerView rv, String text) throws Exception {
        final int[] found = {-1};
        waitFor(() -> {
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null && contains(h.itemView, text)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (contains(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the approver picker the form started: opens the department, taps the person. */
    protected static void pickApprover(Intent picker, String department, String person) throws Exception {
        Activity top = Robolectric.buildActivity(NewDepartmentActivity.class, picker).setup().get();
        RecyclerView rv = top.findViewById(R.id.recyclerView);
        tapRow(rv, rowWith(rv, department));
        Activity level = Robolectric.buildActivity(NewDepartmentActivity.class, nextStarted()).setup().get();
        RecyclerView people = level.findViewById(R.id.recyclerView);
        tapRow(people, rowWith(people, person));
    }

    /** Hands the picker's finish back to the screen that asked for it (no result code: the result rides in preferences). */
    protected static void pickerDone(Activity screen, int requestCode) throws Exception {
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(screen, requestCode, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
    }

    /** From Main's home by taps: 全部 → 电子审批 → 我发起的 → the row with this text; its detail. */
    protected static Detail2Activity postedDetail(View home, String text) throws Exception {
        tap(reach(home, "全部"));
        View apps = start(MyApplicationActivity.class, nextStarted()).getWindow().getDecorView();
        seeNotice();
        freeTaps();
        tap(reach(apps, "电子审批"));
        tap(start(ShenPi2Activity.class, nextStarted()).findViewById(R.id.layout_posted));
        RecyclerView posted = start(ShenPiListActivity.class, nextStarted()).findViewById(R.id.recyclerview);
        tapRow(posted, rowWith(posted, text));
        return start(Detail2Activity.class, nextStarted());
    }

    /** Starts a screen with the intent its caller in the app builds. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
