/*
 * A ViewPager that changes pages only from code. Its touch handlers never take an event, and the
 * one-argument setCurrentItem switches without a scroll animation.
 */
package com.cyveren.yunclient.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager
 */
public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods leaves every gesture to the children and
        // prevents swiping between pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload is forced to skip the animation; calling setCurrentItem(item, true)
        // still scrolls smoothly.
        super.setCurrentItem(item, false);
    }
}
