/*
 * Starts either the camera or the gallery picker and reports one image File back through
 * takePictureCallBackListener. The host calls startTakeWayByCarema or startTakeWayByAlbum. It must
 * then forward its onActivityResult to attachToActivityForResult and its permission result to
 * onRequestPermissionsResult. A missing camera permission is requested first, and the camera
 * launch is retried once every requested permission is granted. The camera writes straight into
 * photoFile, while a gallery pick is copied byte for byte into a new file under the same
 * MNUtils.getBasePath directory.
 */
package com.cyveren.yunclient.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照 / 相册选图
 */
public class TakePictureManager {
    /**
     * Request codes used for launches and the permission request. attachToActivityForResult treats
     * any other request code as a failure, and onRequestPermissionsResult ignores other codes.
     */
    private static final int CODE_CAMERA = 101;
    private static final int CODE_ALBUM = 102;
    private static final int CODE_PERMISSION = 103;

    private Activity activity;
    private Fragment fragment;
    /**
     * Chosen before the camera launches and read back when its result arrives, so a new launch
     * replaces the pending target.
     */
    private File photoFile;
    private takePictureCallBackListener listener;

    public interface takePictureCallBackListener {
        void successful(boolean isCompress, File outFile, Uri filePath);

        void failed(int errorCode, List<String> deniedPermissions);
    }

    public TakePictureManager(Activity activity) {
        this.activity = activity;
    }

    /** Made from a fragment, the camera's or gallery's answer goes to that fragment's onActivityResult. */
    public TakePictureManager(Fragment fragment) {
        // Needs an attached fragment, because getActivity() supplies the activity used for
        // permission checks, file paths and the content resolver.
        this(fragment.getActivity());
        this.fragment = fragment;
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        this.listener = listener;
    }

    public void startTakeWayByCarema() {
        // Without camera permission nothing is launched. The request goes through the fragment
        // when there is one, so that the fragment's onRequestPermissionsResult gets the answer.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (fragment != null) fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, CODE_PERMISSION);
            else ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CODE_PERMISSION);
            return;
        }
        // A fresh file named by the current milliseconds is created for each launch. The camera
        // app writes the photo to the content URI from FileProvider7, and the write flag lets it
        // open that URI.
        photoFile = new File(MNUtils.getBasePath(activity), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(activity, photoFile));
        start(intent, CODE_CAMERA);
    }

    public void startTakeWayByAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, CODE_ALBUM);
    }

    private void start(Intent intent, int code) {
        if (fragment != null) fragment.startActivityForResult(intent, code);
        else activity.startActivityForResult(intent, code);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, whatever its request code, is reported with the result code itself (0
        // for a cancel) and 取消 as the single list element.
        if (resultCode != Activity.RESULT_OK) {
            fail(resultCode, "取消");
            return;
        }
        // The camera's result intent is not read; success relies on the file named in
        // startTakeWayByCarema.
        if (requestCode == CODE_CAMERA) {
            success(photoFile);
        } else if (requestCode == CODE_ALBUM && data != null && data.getData() != null) {
            // The gallery pick is copied out of the content resolver in 8 KB chunks so the caller
            // always gets a plain File. Both streams close through try-with-resources, and any
            // error reports code 1 with the exception message.
            File out = new File(MNUtils.getBasePath(activity), System.currentTimeMillis() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
                success(out);
            } catch (Exception e) {
                fail(1, e.getMessage());
            }
        } else {
            // Reached for an OK result with no data URI, or with a request code other than the two
            // used here.
            fail(1, "未获取到图片");
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != CODE_PERMISSION) {
            return;
        }
        // Collects each permission that was not granted. An empty grantResults array, as from an
        // interrupted request, gives an empty list and is still reported as failed code 0, the
        // same code a cancelled result gets.
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (grantResults.length > 0 && denied.isEmpty()) {
            startTakeWayByCarema();
        } else if (listener != null) {
            listener.failed(0, denied);
        }
    }

    private void success(File file) {
        if (listener != null) {
            listener.successful(false, file, Uri.fromFile(file));
        }
    }

    private void fail(int code, String msg) {
        if (listener != null) {
            // On this path the failed callback's list holds one message rather than permission
            // names.
            List<String> msgs = new ArrayList<>();
            msgs.add(msg);
            listener.failed(code, msgs);
        }
    }
}
