/*
 * Creates a directory path, including parents, when it does not yet exist, and logs the outcome.
 */
package com.cyveren.yunclient.util;

import android.util.Log;

import java.io.File;

/**
 * 功能描述：文件操作的工具类。
 */
public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * 创建文件根目录
     * @param filePath filePath 文件目录
     */
    public static void getMkdirsFile(String filePath) {
        File file = new File(filePath);
        // The first message is logged whenever the path was missing, whatever mkdirs returns; the
        // second only means the path already existed.
        if (!file.exists()) {
            file.mkdirs();
            Log.d(TAG, "getMkdirsFile: 写入成功");
        }else{
            Log.d(TAG, "getMkdirsFile: 写入失败");
        }
    }

}
