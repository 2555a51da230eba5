/*
 * Lets a fragment have the user pick a photo by camera or gallery, uploads it as a multipart form
 * part and passes the server's returned string to the subclass. selectFromGalleryAndCapture shows
 * a two-option dialog, and takePhotoWithAlbum creates a fresh TakePictureManager and starts the
 * chosen source. The manager's success callback leads to preUpload, which compresses large files
 * before uploadPic sends them. Activity and permission results must be forwarded to the current
 * manager for the pick to complete.
 */
package com.cyveren.yunclient.base;

import android.content.Intent;
import android.net.Uri;

import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.TakePictureManager;

import io.rong.imkit.utilities.OptionsPopupDialog;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Fragment twin of TakePhotoActivity: picks a photo from the camera or the gallery, uploads it and
 * hands the server's returned string to uploadSuccess.
 */
public abstract class TakePhotoFragment extends BaseFragment {
    /**
     * Receives the data string from a successful upload; the loading dialog is already dismissed
     * when it runs.
     */
    protected abstract void uploadSuccess(String path);

    private TakePictureManager takePictureManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request codes 101 and 102 are passed on. The null check covers results that arrive
        // before any photo pick has created a manager.
        if ((requestCode == 101 || requestCode == 102) && takePictureManager != null) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (takePictureManager != null) {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void selectFromGalleryAndCapture() {
        String[] strings = new String[]{"拍照", "图库选择"};
        OptionsPopupDialog.newInstance(mContext, strings).setOptionsPopupDialogListener(
                new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        // Option index 0 is the first label, the camera; any other index opens the
                        // gallery.
                        takePhotoWithAlbum(which == 0);
                    }
                }).show();
    }

    private void takePhotoWithAlbum(boolean camera) {
        // A new manager per pick replaces the previous one, so later activity and permission
        // results go to the latest request.
        takePictureManager = new TakePictureManager(this);
        takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
            @Override
            public void successful(boolean isCompress, File tp, Uri uri) {
                preUpload(tp);
            }

            @Override
            public void failed(int errorCode, List<String> msgs) {

            }
        });
        if (camera) {
            takePictureManager.startTakeWayByCarema();
        } else {
            takePictureManager.startTakeWayByAlbum();
        }
    }

    private void preUpload(File tp) {
        showLoadingDialog();
        // Files over 1,000,000 bytes are compressed first: a 2.5 MB photo goes through Luban,
        // while a 900 KB one is uploaded as is.
        if (tp.length() > 1000000) {
            Luban.compress(mContext, tp)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            uploadPic(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure must close the dialog opened above, since no
                            // upload runs to close it.
                            dismissLoadingDialog();
                            showToast("压缩失败");
                        }
                    });
        } else {
            uploadPic(tp);
        }
    }

    private void uploadPic(File tp) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), tp);
        // The file goes out under the form field name pic and keeps its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("pic", tp.getName(), requestFile);
        ApiClient.getApis_Mine().uploadFile(body).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                dismissLoadingDialog();
                uploadSuccess(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                showToast("图片上传失败");
            }
        });
    }
}
