/*
 * Converts dp to whole pixels, using either a context's density or the system resources. Also
 * reports the screen height in pixels.
 */
package com.cyveren.yunclient.widget.springview.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    public static int screenHeigh() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
