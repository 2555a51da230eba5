/*
 * Checks and requests the permission to install packages, reporting through
 * InstallPermissionCallBack. Before Android 8.0 the permission counts as granted. From 8.0 on,
 * openInstallPermissionSetting opens this app's system page; when the user comes back, it
 * re-checks canRequestPackageInstalls and ignores the result code.
 */
package com.cyveren.yunclient.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class InstallUtils {
    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    public static void checkInstallPermission(Context context, InstallPermissionCallBack callBack) {
        if (hasInstallPermission(context)) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    /**
     * 打开"允许安装未知应用"设置页, 返回后回调结果
     */
    public static void openInstallPermissionSetting(final Context context, final InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callBack.onGranted();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
        // Needs an Activity context, because ActResultRequest casts it.
        new ActResultRequest(context).startForResult(intent, (resultCode, data) -> checkInstallPermission(context, callBack));
    }

    private static boolean hasInstallPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }
}
