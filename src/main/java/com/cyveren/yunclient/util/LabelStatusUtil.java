/*
 * Returns red as the label background colour for every label id.
 */
package com.cyveren.yunclient.util;

import android.graphics.Color;

public class LabelStatusUtil {

    public static int getBackgroundColor(int labelID) {
        return Color.RED;
    }
}
