/*
 * Drives the shift schedule screens for a signed-in user: the month summary and swap button, the
 * swap request through the colleague picker and the form, the day carried over when paging months,
 * and where the rest-day note sits on a small screen. The swap flow passes data along as the
 * screens would, building each next activity from the intent or result the previous one produced.
 * The text helper reads a TextView by id.
 */
package com.cyveren.yunclient.ui.activity.renzi.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.AppTest;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.widget.calendar.component.CalendarViewAdapter;
import com.cyveren.yunclient.widget.calendar.view.MonthPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ScheduleActivityTest extends AppTest {
    /** The month shows its work days; a swap asked with a colleague makes the day show it pending. */
    @Test
    public void requestShiftSwap() throws Exception {
        signIn("13800000002");
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        TextView action = schedule.findViewById(R.id.action);
        // The button and the month summary both depend on the schedule answer, so the test waits
        // for both.
        waitFor(() -> "申请换班".equals(action.getText().toString()) && text(schedule, R.id.right).startsWith("本月需工作"));
        assertTrue(text(schedule, R.id.right).contains("合计"));
        freeTaps();
        action.performClick();
        // The swap form's intent carries the date that the colleague picker below is started with.
        Intent applyIntent = nextStarted();
        assertEquals(ApplyScheduleActivity.class.getName(), applyIntent.getComponent().getClassName());

        SchedulePeopleActivity people = Robolectric.buildActivity(SchedulePeopleActivity.class,
                new Intent(AppContext.getInstance(), SchedulePeopleActivity.class).putExtra("date", applyIntent.getStringExtra("date"))).setup().get();
        RecyclerView rv = people.findViewById(R.id.recyclerview);
        waitFor(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0);
        // Picks the first colleague with a null view; the picker hands its choice back as its
        // result intent.
        people.onItemClick_my((BaseQuickAdapter) rv.getAdapter(), null, 0);
        Intent picked = shadowOf(people).getResultIntent();

        ApplyScheduleActivity apply = Robolectric.buildActivity(ApplyScheduleActivity.class, applyIntent).setup().get();
        // The picked colleague is delivered to the form as the result for request code 222 before
        // the form is submitted.
        apply.onActivityResult(222, Activity.RESULT_OK, picked);
        apply.findViewById(R.id.submit).performClick();
        // The form finishes once the request is accepted.
        waitFor(apply::isFinishing);

        // A fresh schedule screen reloads and must now show the pending swap.
        ScheduleActivity again = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        TextView againAction = again.findViewById(R.id.action);
        waitFor(() -> "换班审批中".equals(againAction.getText().toString()));
    }

    /** Paging to another month keeps the day shown, and a swap asked then is for that day. */
    @Test
    public void swapAfterPagingIsForShownDay() throws Exception {
        signIn("13800000001");
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        TextView action = schedule.findViewById(R.id.action);
        waitFor(() -> "申请换班".equals(action.getText().toString()));
        // The second space-separated word of the left label is the day shown.
        String shown = text(schedule, R.id.left).split(" ")[1];
        MonthPager pager = schedule.findViewById(R.id.calendar_view);
        // Pages the calendar one month forward; the swap below must still use the day read before
        // paging.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        freeTaps();
        action.performClick();
        assertEquals(shown, nextStarted().getStringExtra("date"));
    }

    /** The swap form wants a colleague before it is sent. */
    @Test
    public void swapNeedsColleague() throws Exception {
        signIn("13800000002");
        ApplyScheduleActivity apply = Robolectric.buildActivity(ApplyScheduleActivity.class,
                new Intent(AppContext.getInstance(), ApplyScheduleActivity.class).putExtra("date", "2024-06-03")).setup().get();
        apply.findViewById(R.id.submit).performClick();
        assertEquals("请选择换班人", ShadowToast.getTextOfLatestToast());
    }

    /** On a Saturday the short day list shows its rest-day words inside it. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saturdayShowsRestDayWords() throws Exception {
        signIn("13800000002");
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        waitFor(() -> schedule.findViewById(R.id.action).getVisibility() == View.VISIBLE);
        MonthPager pager = schedule.findViewById(R.id.calendar_view);
        CalendarViewAdapter months = (CalendarViewAdapter) pager.getAdapter();
        // The page index is taken modulo the size of the adapter's pager list to find the current
        // month's view.
        ViewGroup month = months.getPagers().get(pager.getCurrentItem() % months.getPagers().size());
        ((ViewGroup) month.getChildAt(1)).getChildAt(6).performClick(); // the second week's Saturday
        RecyclerView list = schedule.findViewById(R.id.recyclerview);
        waitFor(() -> find(list, "今天休息日~") != null);
        ShadowLooper.idleMainLooper();
        // With native graphics on a 320 by 470 dp screen, the note's window position is checked
        // against the list's. For a list at y 300 and 200 tall, the note must start at or below
        // 300 and end no lower than 500.
        int[] at = new int[2], words = new int[2];
        list.getLocationInWindow(at);
        View restDay = find(list, "今天休息日~");
        restDay.getLocationInWindow(words);
        assertTrue(restDay.getHeight() > 0 && words[1] >= at[1] && words[1] + restDay.getHeight() <= at[1] + list.getHeight());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
