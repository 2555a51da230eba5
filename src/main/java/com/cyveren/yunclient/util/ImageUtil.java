/*
 * Static bitmap helpers that decode images from Base64 text or resources, save a bitmap as a JPEG
 * file, and build a group avatar. The avatar path is mergeBitmaps, which calls bitmap2Square to
 * scale each input to 48×48 before drawing it onto a 100×100 white canvas. saveBitmap picks its
 * folder from SD_PATH or IN_PATH and names each file with generateFileName.
 */
package com.cyveren.yunclient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Base64;
import android.util.LruCache;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ImageUtil {

    private LruCache<String, Bitmap> mMemoryCache;
    private int cacheSize;
    /**
     * Used as the full folder path when external storage is mounted; IN_PATH is instead appended
     * to the app's private files directory.
     */
    private static final String SD_PATH = "/sdcard/temp/image/";
    private static final String IN_PATH = "/temp/image/";

    /**
     * 字符串转Bitmap
     */
    public static Bitmap base64ToBitmap(String s) {
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] decode = Base64.decode(s, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);

    }

    /**
     * 按资源的密度解码图片资源
     */
    public static Bitmap getBitmap(Context context, int vResId) {

        BitmapFactory.Options opt = new BitmapFactory.Options();
        TypedValue value = new TypedValue();
        try {
            // Opening the raw resource fills value.density with the density of the resource folder
            // it resolves to; the stream itself is not needed, so it is closed at once.
            context.getResources().openRawResource(vResId, value).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Targeting the resource's own density makes the scale factor 1, so the bitmap keeps the
        // pixel size stored in the file whatever the screen density.
        opt.inTargetDensity = value.density;
        opt.inScaled = true;
        return BitmapFactory.decodeResource(context.getResources(), vResId, opt);

    }


    /**
     * 使用UUID生成一个唯一的文件名
     */
    private static String generateFileName() {
        // A random UUID makes each saved file name distinct, so a new save does not overwrite an
        // earlier file.
        return UUID.randomUUID().toString();
    }

    /**
     * 把Bitmap保存为jpg文件，返回文件路径，失败时返回null
     */
    public static String saveBitmap(Context context, Bitmap mBitmap) {
        String savePath;
        File filePic;
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = context.getApplicationContext().getFilesDir()
                    .getAbsolutePath()
                    + IN_PATH;
        }
        try {
            // For example, with storage mounted this gives a path like
            // /sdcard/temp/image/<uuid>.jpg.
            filePic = new File(savePath + generateFileName() + ".jpg");
            if (!filePic.exists()) {
                // mkdirs creates any missing folders in the path, so createNewFile does not fail
                // on a first save.
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                // JPEG at quality 100; the finally block closes the stream even if compress or
                // flush throws.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return filePic.getAbsolutePath();
    }


    /**
     * Merges up to four bitmaps into one tile image and returns null for a null array.
     */
    public static Bitmap mergeBitmaps(Bitmap... bitmaps) {
        if (bitmaps == null) return null;

        List<Bitmap> bitmapList = new ArrayList<>();
        int oneBSize = 48;
        // 48 × 2 + 4 = 100 px: two 48-px cells plus a 1-px outer margin on each side and a 2-px
        // gap between cells.
        int mergeBSize = oneBSize * 2 + 4;
        // Only the first four inputs are used; the loop stops at index 4.
        for (int i = 0; i < bitmaps.length; i++) {
            if (i != 4) {
                bitmapList.add(bitmap2Square(bitmaps[i], oneBSize));
            } else {
                break;
            }
        }



        Bitmap mergerBitmap = Bitmap.createBitmap(mergeBSize, mergeBSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergerBitmap);
        canvas.drawColor(Color.WHITE);
        Rect srcRect = new Rect(0, 0, oneBSize, oneBSize);
        // Four images form a 2×2 grid with cells at x/y 1–49 and 51–99. Three put one centred cell
        // on top at x 26–74 (48/2+2 to 48*3/2+2) over two bottom cells. Two sit side by side,
        // centred vertically at y 26–74. Any other count returns the plain white canvas.
        switch (bitmapList.size()) {
            case 4:
                canvas.drawBitmap(bitmapList.get(0), srcRect, new Rect(1, 1, oneBSize + 1, oneBSize + 1), null);
                canvas.drawBitmap(bitmapList.get(1), srcRect, new Rect(oneBSize + 3, 1, oneBSize * 2 + 3, oneBSize + 1), null);
                canvas.drawBitmap(bitmapList.get(2), srcRect, new Rect(1, oneBSize + 3, oneBSize + 1, oneBSize * 2 + 3), null);
                canvas.drawBitmap(bitmapList.get(3), srcRect, new Rect(oneBSize + 3, oneBSize + 3, oneBSize * 2 + 3, oneBSize * 2 + 3), null);
                break;
            case 3:
                canvas.drawBitmap(bitmapList.get(0), srcRect, new Rect(oneBSize / 2 + 2, 1, oneBSize * 3 / 2 + 2, oneBSize + 1), null);
                canvas.drawBitmap(bitmapList.get(1), srcRect, new Rect(1, oneBSize + 3, oneBSize + 1, oneBSize * 2 + 3), null);
                canvas.drawBitmap(bitmapList.get(2), srcRect, new Rect(oneBSize + 3, oneBSize + 3, oneBSize * 2 + 3, oneBSize * 2 + 3), null);
                break;
            case 2:
                canvas.drawBitmap(bitmapList.get(0), srcRect, new Rect(1, oneBSize / 2 + 2, oneBSize + 1, oneBSize * 3 / 2 + 2), null);
                canvas.drawBitmap(bitmapList.get(1), srcRect, new Rect(oneBSize + 3, oneBSize / 2 + 2, oneBSize * 2 + 3, oneBSize * 3 / 2 + 2), null);
                break;
        }
        return mergerBitmap;
    }


    public static Bitmap bitmap2Square(Bitmap src, int width) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        float targetSize = width;
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so the aspect ratio is not kept; for example, 96×64 gets
        // factors 0.5 and 0.75 and becomes 48×48, and filtering smooths the result.
        matrix.postScale(targetSize / srcWidth, targetSize / srcHeight);
        return Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, true);
    }
}
