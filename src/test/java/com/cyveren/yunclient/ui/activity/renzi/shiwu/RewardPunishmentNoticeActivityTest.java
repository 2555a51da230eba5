/*
 * Issues a penalty as one user through the API, then signs in as its recipient and follows it
 * through the notice list and the notice detail. The list row must show the amount with a minus
 * sign and the unread marker. Tapping the row starts the detail, and its confirm button finishes
 * the detail with a toast. Building the detail again from the same Intent checks that the
 * confirmation was kept: the button reads 已确认 and is disabled.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient2;

import org.junit.Test;
import org.robolectric.Robolectric;


public class RewardPunishmentNoticeActivityTest extends AppTest {

    /** 李四 sees a penalty issued to him as unread, opens it and confirms it; opened again it stays confirmed. */
    @Test
    public void readAndConfirmNotice() throws Exception {
        signIn("13800000001");
        ApiClient2.getApis_Renzi().addBonusPunish("", "", "2001", "2", "报销单据遗失", "50", "2003", "").execute();
        signIn("13800000002");
        RewardPunishmentNoticeActivity a = Robolectric.buildActivity(RewardPunishmentNoticeActivity.class).setup().get();
        RecyclerView rv = a.recyclerView;
        // The new penalty has to be the topmost row; the wait ends only when child 0 carries its
        // text.
        waitFor(() -> rv.getChildCount() > 0 && "报销单据遗失".equals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_text)).getText().toString()));
        View item = rv.getChildAt(0);
        assertEquals("-￥50", ((TextView) item.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_see_no).getVisibility());
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, item.getLeft() + 1, item.getTop() + 1, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, item.getLeft() + 1, item.getTop() + 1, 0));
        // The Intent is kept so that the second detail below opens exactly the notice that was
        // confirmed.
        Intent next = nextStarted();
        RewardPunishmentNoticeDetailsActivity detail = Robolectric.buildActivity(RewardPunishmentNoticeDetailsActivity.class, next).setup().get();
        waitFor(() -> "报销单据遗失".equals(detail.tv_content.getText().toString()));
        detail.btn_queren.performClick();
        waitFor(detail::isFinishing);
        assertEquals("确认成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        RewardPunishmentNoticeDetailsActivity again = Robolectric.buildActivity(RewardPunishmentNoticeDetailsActivity.class, next).setup().get();
        waitFor(() -> "已确认".equals(again.btn_queren.getText().toString()));
        assertFalse(again.btn_queren.isEnabled());
    }
}
