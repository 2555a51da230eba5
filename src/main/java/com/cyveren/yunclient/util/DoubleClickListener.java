/*
 * Click handler that forwards a click to clickListener only when more than 250 ms have passed
 * since the previous click on any listener of this type.
 */
package com.cyveren.yunclient.util;

import android.view.View;

/**
 * Click listener that ignores clicks arriving within MIN_CLICK_DELAY_TIME ms of the previous one.
 */
public abstract class DoubleClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 250;
    /**
     * Static, so all instances share it: a click on one view within 250 ms of a click on another
     * is dropped.
     */
    private static volatile long lastClickTime = 0;

    /**
     * Updates lastClickTime even for rejected clicks. For example, taps at 0, 200 and 400 ms run
     * only the first, because each gap of 200 ms is at most 250 ms.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = (time - lastClickTime) <= MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        return flag;
    }

    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            clickListener();
        }
    }

    public abstract void clickListener();
}
