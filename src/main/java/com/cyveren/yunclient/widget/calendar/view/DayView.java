/*
 * Base cell for the calendar grid: the constructor inflates the given layout resource into this
 * RelativeLayout, so subclasses have their child views before setDay is ever called.
 */
package com.cyveren.yunclient.widget.calendar.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.cyveren.yunclient.widget.calendar.interf.IDayRenderer;
import com.cyveren.yunclient.widget.calendar.model.Day;

/**
 * 日历中的一格，子类用布局渲染日期
 */
public abstract class DayView extends RelativeLayout implements IDayRenderer {
    protected Day day;
    protected Context context;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        inflate(context, layoutResource, this);
    }

    @Override
    public void setDay(Day day) {
        this.day = day;
        // setDay stores the Day before refreshing, so an overriding refreshContent can read the
        // new day; the default here only invalidates.
        refreshContent();
    }

    @Override
    public void refreshContent() {
        invalidate();
    }
}
