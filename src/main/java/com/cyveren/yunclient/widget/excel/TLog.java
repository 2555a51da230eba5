/*
 * Debug logging wrapper that writes to Log.d only when the build flag LOG_DEBUG is true.
 */
package com.cyveren.yunclient.widget.excel;

import android.util.Log;

import com.cyveren.yunclient.BuildConfig;

public class TLog {
    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, msg);
        }
    }
}
