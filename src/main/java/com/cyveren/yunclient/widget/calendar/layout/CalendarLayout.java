/*
 * Container for the calendar and the content below it.
 */
package com.cyveren.yunclient.widget.calendar.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 日历和其下方列表的容器
 */
public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        super(context);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 展开，显示整月
     */
    public void open() {
        // Scrolls the layout's content back to offset 0, so the calendar's top is visible again.
        scrollTo(0, 0);
    }
}
