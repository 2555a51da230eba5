/*
 * Activity base for picking an image with the camera or from the gallery and uploading it.
 * selectFromGalleryAndCapture offers both choices, and takePhotoWithAlbum starts a
 * TakePictureManager for the chosen source. Its success callback feeds preUpload, which compresses
 * files over 1,000,000 bytes with Luban before calling uploadPic. uploadPic appends the image to
 * pick_pic as Base64, posts the file as multipart part "pic" and passes the returned string to the
 * subclass's uploadSuccess. The loading dialog opened in preUpload closes on a compression error
 * or when the upload callback returns.
 */
package com.cyveren.yunclient.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.TakePictureManager;

import io.rong.imkit.utilities.OptionsPopupDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class TakePhotoActivity extends BaseActivity {
    /**
     * Receives the string the upload endpoint returns, after the loading dialog is dismissed.
     */
    protected abstract void uploadSuccess(String path);
    /**
     * These two codes only choose the branch in takePhotoWithAlbum; onActivityResult checks other
     * request codes.
     */
    public static final int REQUEST_CODE_TAKE_CAMERA = 112;//拍照
    private static final int REQUEST_CODE_OPEN_ALBUM = 113;//开启相册

    /**
     * Recreated by each takePhotoWithAlbum call, so activity results and permission callbacks go
     * to the latest request's manager.
     */
    private TakePictureManager takePictureManager;
    /**
     * Holds one Base64 string per successful read in uploadPic; this class only appends to it.
     */
    public List<String> pick_pic = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request codes 101 and 102 are forwarded to the picture manager; any other code is
        // left to the superclass.
        if (requestCode == 101 ||
                requestCode == 102) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // takePictureManager exists only once takePhotoWithAlbum has run.
        if (takePictureManager != null) {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void selectFromGalleryAndCapture() {
        String[] strings = new String[]{"拍照","图库选择"};
        // Option 0 is the camera; any other index opens the gallery.
        OptionsPopupDialog.newInstance(mContext, strings).setOptionsPopupDialogListener(
                new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        if(which == 0) {
                            takePhotoWithAlbum(REQUEST_CODE_TAKE_CAMERA);
                        } else {
                            takePhotoWithAlbum(REQUEST_CODE_OPEN_ALBUM);
                        }
                    }
                }).show();
    }

    /**
     * 按type拍照或从相册选取图片
     */
    public void takePhotoWithAlbum(int type) {
        takePictureManager = new TakePictureManager(this);

        switch (type) {
            case REQUEST_CODE_TAKE_CAMERA:
                takePictureManager.startTakeWayByCarema();
                // The listener is set right after capture starts; the picture arrives later
                // through onActivityResult, which forwards to this manager.
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isCompress, final File tp, final Uri uri) {
                        // uri.getPath() becomes the path that uploadPic reads for the Base64 copy.
                        preUpload(tp,uri.getPath());
                    }
                    @Override
                    public void failed(int errorCode, List<String> msgs) {

                    }
                });
                break;
            case REQUEST_CODE_OPEN_ALBUM:
                takePictureManager.startTakeWayByAlbum();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isCompress, final File tp, final Uri uri) {
                        preUpload(tp,uri.getPath());
                    }
                    @Override
                    public void failed(int errorCode, List<String> msgs) {

                    }
                });
                break;
            default:
                break;
        }
    }

    public void preUpload(final File tp,final String path) {
        // The dialog opened here closes only on the compression error path or in the upload
        // callbacks.
        showLoadingDialog();
        long fileLength = tp.length();
        // For example a 2,400,000-byte photo is compressed first, while a 600,000-byte one is
        // uploaded unchanged.
        if (fileLength > 1000000) {
            Luban.compress(mContext, tp)
                    .launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file takes the place of tp, but the original path is
                            // still passed on.
                            uploadPic(file,path);
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            showToast("压缩失败");
                        }
                    });
        } else {
            uploadPic(tp,path);
        }

    }

    public void uploadPic(File tp,String path) {
        InputStream inputStream = null;
        try {
            // The Base64 copy is read from path, not from tp, so it holds the uncompressed image
            // when compression ran.
            inputStream = new FileInputStream(path);
            /**采用java.io.InputStream的available()方法获取文件的大小*/
            byte[] data = new byte[inputStream.available()];
            inputStream.read(data);
            /**调用Base64类中的encode方法得到base64编码*/
            String base64_image = Base64.encodeToString(data, Base64.DEFAULT);
            // Base64.DEFAULT output contains a line break every 76 characters, and the string is
            // stored with them.
            pick_pic.add(base64_image);
            Log.e("pic result",""+pick_pic.size());
        } catch (Exception e) {
            // A read failure is only logged, and the multipart upload below still runs.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }
        // The file goes out with media type image/png under form field "pic", using the file's own
        // name.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), tp);

// MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("pic", tp.getName(), requestFile);
        // Both callbacks close the dialog opened in preUpload; on success the returned string goes
        // to uploadSuccess.
        ApiClient.getApis_Mine().uploadFile(body).enqueue(new MyCallback<String>(){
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
