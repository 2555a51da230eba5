// Stand-in for the IDCardCamera utils by wildma (not served): screen size helper.
package com.wildma.idcardcamera.utils;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
