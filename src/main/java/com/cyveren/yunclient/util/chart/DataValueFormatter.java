/*
 * Chart label formatter that drops trailing zeros and keeps at most two decimals: 3.14159 becomes
 * 3.14 and 2.0 becomes 2.
 */
package com.cyveren.yunclient.util.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * 数值最多两位小数
 */
public class DataValueFormatter extends ValueFormatter {
    private DecimalFormat format = new DecimalFormat("#.##");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
