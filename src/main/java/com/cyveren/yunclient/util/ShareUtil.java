/*
 * Opens the OnekeyShare panel with fixed branding and a link, and saves a bitmap both to an app
 * cache file and to the system gallery. saveBitmap writes the cache JPEG first and then picks a
 * gallery path by Android version. On Q and later, saveImageToGallery2 encodes the bitmap again as
 * PNG through MediaStore; older versions register the cache file through saveImgToSystemAlbum,
 * which builds its row with getImageContentValues.
 */
package com.cyveren.yunclient.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.cyveren.yunclient.config.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实现分享
 */
public class ShareUtil {

    public static final String IMAGE_URL = "http://share.example:8080/serverimages/LOGO/icon2.png";
    /**
     * Shared by all calls to build timestamped cache file names at one-second resolution.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss");
    public static final long ONE_DAY_IN_MILLIS = 86400000L;
    /**
     * siteUrl serves as the title link, content link and site link, and an empty or null text
     * falls back to the fixed app name. setSilent(false) shows the panel so the user picks a
     * target.
     */
    public static void show(Context context, String text, String siteUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("人事邦");
        oks.setTitleUrl(siteUrl);
        if (TextUtils.isEmpty(text)) {
            text = "人事邦";
        }
        oks.setText(text);
        oks.setImageUrl(IMAGE_URL);
        oks.setUrl(siteUrl);
        oks.setComment(text);
        oks.setSite("人事邦");
        oks.setSiteUrl(siteUrl);
        oks.setSilent(false);

        oks.show(context);
    }

    public static void show(Context context, String platform, String text,String siteUrl) {
        OnekeyShare oks = new OnekeyShare();
        // Same as the first overload, except that a non-empty platform string replaces the fixed
        // title.
        oks.setTitle(TextUtils.isEmpty(platform) ? "人事邦" : platform);
        oks.setTitleUrl(siteUrl);
        if (TextUtils.isEmpty(text)) {
            text = "人事邦";
        }
        oks.setText(text);

        oks.setImageUrl(IMAGE_URL);


        oks.setUrl(siteUrl);
        oks.setComment(text);
        oks.setSite("人事邦");
        oks.setSiteUrl(siteUrl);
        oks.setSilent(false);

        oks.show(context);
    }

    public static boolean saveBitmap(Context context, Bitmap bmp) {
        // Two saves in the same second get the same name; createNewFile then returns false, and
        // the stream overwrites the earlier file.
        String fileName = DATE_FORMAT.format(new Date(System.currentTimeMillis())) + ".jpg"; // 文件名称
        File appDir = new File(Constant.COMMON_CACHE_PATH + File.separator);
        if (!appDir.exists()) {
            // mkdir creates only the last directory level, so the parent of COMMON_CACHE_PATH must
            // already exist for the write below to succeed.
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        // Write errors are logged and the method reports failure.
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // The boolean from saveImgToSystemAlbum is discarded, and saveImageToGallery2 returns
        // none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageToGallery2(context, bmp);
        } else {
            saveImgToSystemAlbum(file.getAbsolutePath(), context);
        }
        // Returns true once the cached file has been written.
        return true;
    }

    //保存图片到相册
    public static boolean saveImgToSystemAlbum(String filePath, Context context) {
        try {
            ContentResolver localContentResolver = context.getContentResolver();
            File localFile = new File(filePath);
            long l = System.currentTimeMillis();
            // The row points at the existing file through the DATA column, and the scan broadcast
            // asks the media scanner to index the same path; any exception returns false.
            ContentValues localContentValues = getImageContentValues(localFile, l);
            localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(filePath)));
            context.sendBroadcast(intent);//这个广播的目的就是更新图库
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * One timestamp fills DATE_TAKEN, DATE_MODIFIED and DATE_ADDED alike, and SIZE is read from
     * the file, so the file must be fully written before this call.
     */
    public static ContentValues getImageContentValues(File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Images.ImageColumns.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        localContentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Images.ImageColumns.ORIENTATION, Integer.valueOf(0));
        localContentValues.put(MediaStore.Images.ImageColumns.DATA, paramFile.getAbsolutePath());
        localContentValues.put(MediaStore.Images.ImageColumns.SIZE, Long.valueOf(paramFile.length()));
        return localContentValues;
    }

    public static void saveImageToGallery2(Context context, Bitmap bitmap) {
        // The timestamp is in milliseconds, and the date columns below get seconds: T ms becomes
        // T/1000, and the expiry is T/1000 plus 86400.
        Long timestamp = System.currentTimeMillis();
        String displayName = String.format("winetalk_%s.png", new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(timestamp)));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "winetalk");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.DATE_ADDED, timestamp / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp / 1000);
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, (timestamp + ONE_DAY_IN_MILLIS) / 1000);
        // A pending row is hidden from other apps while its bytes are written, and DATE_EXPIRES
        // lets the system discard the row if it is never finished.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            // First, write the image data
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // A failed compress becomes an IOException so that it reaches the cleanup below;
                // try-with-resources closes the stream before the pending flag is cleared.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Failed to compress");
                }
            }

            // Written successfully, clear the pending state
            values.clear();
            // Since values was cleared, the update sends only these two columns: it marks the row
            // complete and removes its expiry without touching the rest.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
        } catch (IOException e) {
            // The delete(Uri, Bundle) overload used here exists only from R on, so on Q a
            // half-written row stays until its expiry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri,null);
            }
        }
    }
}
