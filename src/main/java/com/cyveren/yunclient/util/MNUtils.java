/*
 * File helpers: opening permissions on a file and its parent directories, deleting a file tree,
 * and picking a cache directory as a base path.
 */
package com.cyveren.yunclient.util;

import android.content.Context;

import java.io.File;

public class MNUtils {
    /**
     * 让安装程序能读到 apk
     */
    public static void changeApkFileMode(File file) {
        File f = file;
        while (f != null) {
            // Grants read and execute to all users, not just the owner, so another process can
            // reach the file through each directory.
            f.setReadable(true, false);
            f.setExecutable(true, false);
            f = f.getParentFile();
            // Stops before the root, which is never changed; for a relative path the walk ends
            // when getParentFile returns null.
            if (f != null && f.equals(new File("/"))) {
                break;
            }
        }
    }

    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    public static String getBasePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            // Falls back to the internal cache when external storage is unavailable; the result
            // always ends in a separator.
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
