/*
 * Converts dp to whole pixels with the display density, and sp with the scaled font density.
 * Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5, giving 28
 * px.
 */
package com.cyveren.yunclient.widget.badgeview;

import android.content.Context;

public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
