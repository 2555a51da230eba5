/*
 * Tests the approvals tab screen and the approval detail screen, each built and set up through
 * Robolectric. Most tests sign in, and some store a password under "pass" in preferences that the
 * tab screen's load relies on. Each then polls until rows, a toast or the screen's finishing state
 * appear. The bonus test decides the same approval from two detail screens in turn, so it can
 * check that the second decision is refused.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.view.LoadingDialog2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ShenpiActivityTest extends AppTest {
    /**
     * Builds the detail screen the way a list row would, with the approval id and type, status 0
     * and page 1, and runs it through setup.
     */
    private static DetailShenPiActivity detail(String id, int type) {
        Intent intent = new Intent(AppContext.getInstance(), DetailShenPiActivity.class)
                .putExtra("id", id).putExtra("status", 0).putExtra("type", type).putExtra("page", 1);
        return Robolectric.buildActivity(DetailShenPiActivity.class, intent).setup().get();
    }

    /** The to-do tab lists the company's pending approvals; a row opens its detail with id, type and page. */
    @Test
    public void todoRowOpensDetail() throws Exception {
        signIn("13800000001");
        // The stale-password test shows what happens when this password no longer signs in: the
        // load ends with 账号或密码错误.
        AppContext.getPreUtils().put("pass", "123456");
        ShenpiActivity a = Robolectric.buildActivity(ShenpiActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Rows bind after an asynchronous load, so the wait needs both a child row and its title
        // view before the text is read.
        waitFor(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.title) != null);
        assertEquals("赵六", ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString());
        View item = rv.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A real down/up pair at the row's top-left corner goes through the list's item-touch
        // listener, which a performClick on the row would bypass.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, item.getLeft() + 1, item.getTop() + 1, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, item.getLeft() + 1, item.getTop() + 1, 0));
        // The detail screen itself is not built; only the intent the tap started is checked.
        Intent next = nextStarted();
        assertEquals(DetailShenPiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("page", 0));
    }

    /** Turned, the to-do tab lists the pending approvals again. */
    @Test
    public void todoListAfterRecreate() throws Exception {
        signIn("13800000001");
        AppContext.getPreUtils().put("pass", "123456");
        ActivityController<ShenpiActivity> controller = Robolectric.buildActivity(ShenpiActivity.class).setup();
        // recreate destroys the screen and builds a new one, as rotating the device does. The list
        // is therefore looked up on the new instance, which must load its rows again.
        controller.recreate();
        RecyclerView rv = controller.get().findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.title) != null);
        assertEquals("赵六", ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /** A stored password that no longer signs in ends the list's loading and says why. */
    @Test
    public void staleStoredPasswordSaysWhy() throws Exception {
        signIn("13800000002");
        AppContext.getPreUtils().put("pass", "654321");
        Robolectric.buildActivity(ShenpiActivity.class).setup();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A loading dialog still showing would mean the failed sign-in left the list stuck in its
        // loading state.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog2 && d.isShowing()));
    }

    /** Agreeing a bonus approval needs advice, then the server takes it and a second decision is refused, the screen staying open. */
    @Test
    public void agreeBonusNeedsAdviceOnce() throws Exception {
        signIn("13800000001");
        DetailShenPiActivity a = detail("302", 2);
        waitFor(() -> a.findViewById(R.id.name) != null && ((TextView) a.findViewById(R.id.name)).getText().length() > 0);
        // With the advice field empty, left() only shows a toast and nothing is sent.
        a.left();
        assertEquals("请先完善审批建议", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.content)).setText("同意发放");
        a.left();
        // On success the screen finishes itself, so the wait ends once the decision is taken.
        waitFor(a::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Drains work still posted by the first screen before a second detail screen for the same
        // approval opens.
        ShadowLooper.idleMainLooper();
        DetailShenPiActivity again = detail("302", 2);
        // Waits until the detail's list holds one entry, meaning the approval has loaded with its
        // earlier decision.
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) again.mRecyclerview.getAdapter()).getData().size() == 1);
        ((EditText) again.findViewById(R.id.content)).setText("驳回");
        // Records the toast count first, so the wait below notices a new toast rather than the
        // earlier 操作成功.
        int shown = ShadowToast.shownToastCount();
        again.right();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        // A refused decision must leave the screen open, unlike the accepted one above.
        assertFalse(again.isFinishing());
    }

    /** A type the screen does not handle shows 暂未开发 and asks nothing. */
    @Test
    public void unknownTypeNotDeveloped() throws Exception {
        signIn("13800000001");
        // Type 5 falls outside the types the detail screen handles, so it only shows the toast.
        detail("301", 5);
        assertEquals("暂未开发", ShadowToast.getTextOfLatestToast());
    }
}
