// Stand-in for Android-PickerView 4.x (not served): year/month/day/hour/minute/second wheels within a date range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Takes its settings through this constructor, whereas the library's TimePickerView is built by
 * TimePickerBuilder from PickerOptions. Here each column is a zyyoona7 WheelView, the month and
 * day wheels are refilled from the start and end dates after each selection, and onSubmit builds
 * the date from all six wheels, hidden ones included.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar initial;
    private final List<WheelView<String>> columns = new ArrayList<>();
    private final int[] low = new int[6];
    private final int[] high = new int[6];
    private boolean updating;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean isDialog, int visibleCount,
                          float lineSpacingMultiplier, Calendar date, Calendar startDate, Calendar endDate) {
        super(context, isDialog);
        this.listener = listener;
        start = startDate;
        end = endDate;
        initial = (Calendar) date.clone();
        if (initial.before(start)) initial.setTimeInMillis(start.getTimeInMillis());
        if (initial.after(end)) initial.setTimeInMillis(end.getTimeInMillis());
        for (int i = 0; i < FIELDS.length; i++) {
            WheelView<String> wheel = addWheel();
            wheel.setVisibleItems(visibleCount);
            wheel.setLineSpacing(wheel.getTextSize() * (lineSpacingMultiplier - 1), false);
            wheel.setShowDivider(true);
            wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(WheelView<String> wheelView, String data, int position) {
                    updateRanges();
                }
            });
            columns.add(wheel);
            high[i] = -1;
        }
        updating = true;
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        fill(3, 0, 23);
        fill(4, 0, 59);
        fill(5, 0, 59);
        updating = false;
        updateRanges();
    }

    private int value(int index) {
        return low[index] + columns.get(index).getSelectedItemPosition();
    }

    private int calendarValue(Calendar calendar, int index) {
        return calendar.get(FIELDS[index]) + (index == 1 ? 1 : 0);
    }

    /** Refills a wheel with min..max, keeping its value (or the initial one on the first fill). */
    private void fill(int index, int min, int max) {
        if (low[index] == min && high[index] == max) return;
        int keep = high[index] < 0 ? calendarValue(initial, index) : value(index);
        low[index] = min;
        high[index] = max;
        List<String> items = new ArrayList<>();
        for (int v = min; v <= max; v++) items.add(v + LABELS[index]);
        WheelView<String> wheel = columns.get(index);
        wheel.setData(items);
        wheel.setSelectedItemPosition(Math.max(min, Math.min(max, keep)) - min);
    }

    private void updateRanges() {
        if (updating) return;
        updating = true;
        int year = value(0);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        fill(1, startYear ? calendarValue(start, 1) : 1, endYear ? calendarValue(end, 1) : 12);
        int month = value(1);
        Calendar monthStart = Calendar.getInstance();
        monthStart.clear();
        monthStart.set(year, month - 1, 1);
        int minDay = startYear && month == calendarValue(start, 1) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = endYear && month == calendarValue(end, 1) ? end.get(Calendar.DAY_OF_MONTH) : monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, minDay, maxDay);
        updating = false;
    }

    @Override
    protected void onSubmit(View clickView) {
        Calendar calendar = (Calendar) initial.clone();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        listener.onTimeSelect(calendar.getTime(), clickView);
    }
}
