/*
 * Small Android helpers. They open the all-files-access settings screen, show a modal message
 * dialog whose confirm button opens app settings through DialogUtils, and report the running OS
 * name through a reflective lookup.
 */
package com.cyveren.yunclient.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class Utils {
    /**
     * Android 11 跳转设置请求全量访问文件权限
     */
    public static void goManagerFileAccess(Activity activity) {
        // Below API R the method does nothing. The settings screen opens on this package's own
        // entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }

    public static void showExceptionDialog(final Context context, String msg) {
        // The dialog can't be closed by back or an outside touch, so the user must pick a button.
        // 确定 also jumps to app settings.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.cancel();
                    DialogUtils.startAppSettings(context);
                })
                .show();
    }

    /**
     * @return HarmonyOS 或 Android
     */
    public static String showPhoneSystem() {
        try {
            // The class and method are looked up by reflection, so the code still runs where they
            // don't exist. Any Throwable, including a missing class or method, falls back to
            // Android.
            Class<?> clz = Class.forName("com.huawei.system.BuildEx");
            Object os = clz.getMethod("getOsBrand").invoke(clz);
            if ("harmony".equals(os)) {
                return "HarmonyOS";
            }
        } catch (Throwable ignored) {
        }
        return "Android";
    }
}
