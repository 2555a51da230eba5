/*
 * Formats a y-axis value by truncating toward zero, so 45.9 shows as 45, or 45% when percent is
 * true.
 */
package com.cyveren.yunclient.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * y 轴取整, percent 为 true 时加 %
 */
public class MyYFormatter extends ValueFormatter {
    private boolean percent;

    public MyYFormatter(boolean percent) {
        this.percent = percent;
    }

    @Override
    public String getFormattedValue(float value) {
        return (int) value + (percent ? "%" : "");
    }
}
