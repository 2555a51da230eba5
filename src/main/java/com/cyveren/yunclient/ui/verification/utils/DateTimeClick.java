/*
 * Debounces taps through one shared timestamp: each call records the current time and reports
 * whether it came within one second of the previous call.
 */
package com.cyveren.yunclient.ui.verification.utils;

public class DateTimeClick {
    private static long lastClickTime;
    private static final int SPACE_TIME = 1000;

    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - lastClickTime <= SPACE_TIME) {
            isClick = true;
        } else {
            isClick = false;
        }
        lastClickTime = currentTime;
        return isClick;
    }

    public static void initLastClickTime() {
        // Resets the timestamp so the next call reports false.
        lastClickTime = 0;
    }
}
