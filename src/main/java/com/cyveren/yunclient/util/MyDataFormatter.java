/*
 * Shows a bar value truncated to an integer, so 3.7 shows as 3, and leaves zero blank.
 */
package com.cyveren.yunclient.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 柱上人数取整, 0 不显示
 */
public class MyDataFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return value == 0 ? "" : String.valueOf((int) value);
    }
}
