/*
 * Pages the calendar by month; once setItemHeight has given a row height, measuring forces the
 * pager to exactly six rows tall unless the parent already fixed its height.
 */
package com.cyveren.yunclient.widget.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 按月翻页的日历
 */
public class MonthPager extends ViewPager {
    public static final int CURRENT_DAY_INDEX = 1000;
    private int cellHeight;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param itemHeight 每行高度，dp
     */
    public void setItemHeight(int itemHeight) {
        // Converts dp to pixels with rounding: 50 dp at density 3.0 gives 150.5, which is
        // truncated to 150.
        cellHeight = (int) (itemHeight * getResources().getDisplayMetrics().density + 0.5f);
        requestLayout();
    }

    public void selectOtherMonth(int offset) {
        // Moves relative to the current page, so negative offsets page backwards and positive ones
        // forwards.
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is only overridden when a row height is set and the spec is not EXACTLY.
        // Example: 150 px rows make the pager 900 px tall.
        if (cellHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(cellHeight * 6, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
