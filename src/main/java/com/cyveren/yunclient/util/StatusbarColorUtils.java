/*
 * Colours the status bar and turns its icons dark on Android 6.0 and later; older versions are
 * left as they are.
 */
package com.cyveren.yunclient.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusbarColorUtils {
    /**
     * 设置状态栏颜色并使用深色图标
     */
    public static void setStatusBarDarkIcon(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            View decor = window.getDecorView();
            // ORs in the light-bar flag so visibility flags set earlier are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
