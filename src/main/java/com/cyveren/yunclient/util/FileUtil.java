/*
 * File helpers: one resolves a file inside a directory it creates on demand, the other gives an
 * openable Uri and grants read access on the intent.
 */
package com.cyveren.yunclient.util;

import android.content.Intent;
import android.net.Uri;

import com.cyveren.yunclient.app.AppContext;

import java.io.File;

public class FileUtil {
    public static File getFile(String dir, String name) {
        File d = new File(dir);
        // Creates missing parent directories; the returned File itself is not created.
        if (!d.exists()) {
            d.mkdirs();
        }
        return new File(d, name);
    }

    /**
     * 打开文件用的 Uri, 7.0 以上走 FileProvider 并授予读权限
     */
    public static Uri getUri(Intent intent, File file) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return FileProvider7.getUriForFile(AppContext.getInstance(), file);
    }
}
