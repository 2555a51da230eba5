/*
 * Builds a 6 × 7 grid of day cells from copies of one renderer and fills it with one month, weeks
 * starting on Sunday. showDate finds the weekday of the 1st and fills the cells before it with the
 * previous month's last days. It then fills the month's own days and completes the 42 cells with
 * the next month's first days. Each cell holds its Day as a view tag, and a tap hands that Day to
 * the adapter's selectDay. The adapter reuses one view for several pager positions, and showDate
 * records the position last drawn.
 */
package com.cyveren.yunclient.widget.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.cyveren.yunclient.widget.calendar.component.CalendarViewAdapter;
import com.cyveren.yunclient.widget.calendar.component.State;
import com.cyveren.yunclient.widget.calendar.interf.IDayRenderer;
import com.cyveren.yunclient.widget.calendar.model.CalendarDate;
import com.cyveren.yunclient.widget.calendar.model.Day;

import java.util.ArrayList;

/**
 * 一个月的日历页，6行7列，周日开始
 */
public class Calendar extends LinearLayout {
    /**
     * The 42 cells are stored in row order, so cell i sits in row i / 7 and column i % 7, the
     * order showDate fills.
     */
    private ArrayList<IDayRenderer> cells = new ArrayList<>();
    private CalendarDate seedDate;
    private int position;

    public Calendar(Context context, IDayRenderer renderer, final CalendarViewAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            // Height 0 with weight 1 gives the six rows equal shares of the height.
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (int col = 0; col < 7; col++) {
                // One copy per cell, so each cell keeps its own Day.
                final IDayRenderer cell = renderer.copy();
                cells.add(cell);
                ((View) cell).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the tag written by the most recent showDate, so a tap always
                        // reports the day currently drawn.
                        adapter.selectDay(((DayViewHolder) v.getTag()).day);
                    }
                });
                line.addView((View) cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    public void showDate(int position, CalendarDate seed, CalendarDate selected) {
        this.position = position;
        this.seedDate = seed;
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() removes the current time before set(), leaving exactly the 1st of the seed
        // month.
        c.clear();
        c.set(seed.getYear(), seed.getMonth() - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so lead counts the cells before the 1st, from 0 to 6; a
        // month starting on Wednesday (4) gets 3.
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Stepping back one month reads the previous month's length, year and month; the Calendar
        // rolls January back to December of the previous year.
        c.add(java.util.Calendar.MONTH, -1);
        int pastDays = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int pastYear = c.get(java.util.Calendar.YEAR), pastMonth = c.get(java.util.Calendar.MONTH) + 1;
        // Plus two from the previous month reaches the month after the seed month.
        c.add(java.util.Calendar.MONTH, 2);
        int nextYear = c.get(java.util.Calendar.YEAR), nextMonth = c.get(java.util.Calendar.MONTH) + 1;
        for (int i = 0; i < cells.size(); i++) {
            // index is the cell's distance in days from the 1st of the seed month.
            int index = i - lead;
            Day day;
            if (index < 0) {
                // Example: lead 3 and a 30-day previous month; cells 0, 1, 2 get index -3, -2, -1
                // and show days 28, 29, 30.
                day = new Day(State.PAST_MONTH, new CalendarDate(pastYear, pastMonth, pastDays + index + 1));
            } else if (index < days) {
                CalendarDate date = new CalendarDate(seed.getYear(), seed.getMonth(), index + 1);
                // Only cells of the seed month can become SELECT; a grey cell stays PAST_MONTH or
                // NEXT_MONTH even when its date equals selected.
                day = new Day(date.equals(selected) ? State.SELECT : State.CURRENT_MONTH, date);
            } else {
                // Example: lead 3 and a 30-day month; cell 33 has index 30 and shows day 1 of the
                // next month, and cell 41 shows day 9.
                day = new Day(State.NEXT_MONTH, new CalendarDate(nextYear, nextMonth, index - days + 1));
            }
            ((View) cells.get(i)).setTag(new DayViewHolder(day));
            cells.get(i).setDay(day);
        }
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Tag object that keeps the Day shown in a cell so the click listener can read it.
     */
    private static class DayViewHolder {
        final Day day;

        DayViewHolder(Day day) {
            this.day = day;
        }
    }
}
