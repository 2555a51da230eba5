/*
 * Pages months in a ViewPager using only three Calendar views: position p uses view p % 3. The
 * adapter keeps the selected date and an anchor position whose page shows the selected date's
 * month; any other position shows the month offset by its distance from the anchor. Each change
 * rerenders the current page and its two neighbours. A swipe, reported through setPrimaryItem,
 * moves the selection to the new page's seed date. A tap on a neighbouring month's day moves the
 * anchor beside the current page and tells the listener.
 */
package com.cyveren.yunclient.widget.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cyveren.yunclient.widget.calendar.Utils;
import com.cyveren.yunclient.widget.calendar.interf.IDayRenderer;
import com.cyveren.yunclient.widget.calendar.interf.OnSelectDateListener;
import com.cyveren.yunclient.widget.calendar.model.CalendarDate;
import com.cyveren.yunclient.widget.calendar.model.Day;
import com.cyveren.yunclient.widget.calendar.view.Calendar;
import com.cyveren.yunclient.widget.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 3个月份页循环使用，位置 anchorPosition 显示选中日期所在的月
 */
public class CalendarViewAdapter extends PagerAdapter {
    /**
     * Consecutive positions give three different remainders mod 3, so the current page and its
     * neighbours never share a view.
     */
    private ArrayList<Calendar> pagers = new ArrayList<>();
    private OnSelectDateListener onSelectDateListener;
    /**
     * Starts as today's date.
     */
    private CalendarDate selected = new CalendarDate();
    /**
     * Pager position whose page shows the month of selected.
     */
    private int anchorPosition = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Last position set by setPrimaryItem; refreshPagers redraws it and the positions on both
     * sides.
     */
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendayType calendayType, IDayRenderer dayRenderer) {
        this.onSelectDateListener = onSelectDateListener;
        for (int i = 0; i < 3; i++) {
            pagers.add(new Calendar(context, dayRenderer, this));
        }
        // Fills the three views before the pager first asks for them.
        refreshPagers();
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    /**
     * The key joins year and month with a dash, without zero-padding the month. This call only
     * stores the data and redraws nothing.
     */
    public void setMarkData(int year, int month, HashMap<String, String> data) {
        Utils.loadMarkData().put(year + "-" + month, data);
    }

    public void setMarkDataSchedule(int year, int month, HashMap<String, ?> data) {
        Utils.loadMarkDataSchedule().put(year + "-" + month, data);
    }

    /**
     * 跳到 date 所在的月并选中 date
     */
    public void notifyDataChanged(CalendarDate date) {
        selected = date;
        // Moving the anchor to the current position makes the visible page show the month of date,
        // with the months around it on either side.
        anchorPosition = currentPosition;
        refreshPagers();
    }

    /**
     * Redraws only the visible page, for example after new mark data.
     */
    public void invalidateCurrentCalendar() {
        showPager(currentPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        // Renders the three pages from the current state before the pager rechecks its items.
        refreshPagers();
        super.notifyDataSetChanged();
    }

    public void selectDay(Day day) {
        CalendarDate date = day.getDate();
        selected = date;
        // For a grey day from an adjacent month, the anchor moves to the neighbouring position.
        // After the refresh, the current page still shows its own month, and the neighbour on that
        // side shows the tapped date selected. onSelectOtherMonth then receives -1 or 1 for that
        // side.
        if (day.getState() == State.PAST_MONTH || day.getState() == State.NEXT_MONTH) {
            int offset = day.getState() == State.PAST_MONTH ? -1 : 1;
            anchorPosition = currentPosition + offset;
            refreshPagers();
            onSelectDateListener.onSelectOtherMonth(offset);
        } else {
            refreshPagers();
        }
        // Runs for every tap, after any month-change call.
        onSelectDateListener.onSelectDate(date);
    }

    /**
     * Example: selected is the 15th of month M with anchor p. Position p returns selected itself,
     * p+1 the 1st of M+1 and p-2 the 1st of M-2. Returning selected keeps its day on its own page.
     */
    private CalendarDate seedDate(int position) {
        CalendarDate seed = Utils.monthOffset(selected, position - anchorPosition);
        if (seed.getYear() == selected.getYear() && seed.getMonth() == selected.getMonth()) {
            return selected;
        }
        return seed;
    }

    private void showPager(int position) {
        // Also records position in the view, which destroyItem compares against.
        pagers.get(position % pagers.size()).showDate(position, seedDate(position), selected);
    }

    private void refreshPagers() {
        for (int position = currentPosition - 1; position <= currentPosition + 1; position++) {
            showPager(position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The reused view can still sit in the container at another position; detaching it first
        // avoids adding a child that already has a parent.
        Calendar calendar = pagers.get(position % pagers.size());
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        showPager(position);
        container.addView(calendar);
        return calendar;
    }

    /**
     * getPosition returns the position last given to showDate, so a view already reused for a
     * newer position stays attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 该页可能已被重新用于别的位置
        if (((Calendar) object).getPosition() == position) {
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this repeatedly for the same page, so state changes only when the
        // position really changes.
        if (position != currentPosition) {
            // 翻到别的月，选中该月的种子日期（选中日期所在月外为1号）
            selected = seedDate(position);
            // Anchor and current position both move to the new page, so its neighbours show the
            // months on either side of the new seed.
            anchorPosition = position;
            currentPosition = position;
            refreshPagers();
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Twice the starting index, so the adapter's starting anchor sits in the middle with the
        // same number of pages on each side.
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
