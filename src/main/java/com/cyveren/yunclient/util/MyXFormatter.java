/*
 * Maps an axis value to a label by index.
 */
package com.cyveren.yunclient.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * x 轴按下标显示文字
 */
public class MyXFormatter extends ValueFormatter {
    private List<String> labels;

    public MyXFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // Rounds to the nearest index, so 2.4 shows labels[2]; values outside the list show
        // nothing.
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
