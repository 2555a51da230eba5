/*
 * Wraps Toast creation so callers show a message in one call, for either the short or the long
 * display duration.
 */
package com.cyveren.yunclient.util;

import android.content.Context;
import android.widget.Toast;

/**
 *
 * 描述：吐司工具类
 */
public class ToastUtils {
    public static void s(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void l(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

}
