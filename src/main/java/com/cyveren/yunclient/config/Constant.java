package com.cyveren.yunclient.config;

import android.os.Environment;

public class Constant {
    /** Seconds in background after which the hot-start ad shows; set from the server config. */
    public static String ValueTime;

    public static final String COMMON_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yunclient";
}
