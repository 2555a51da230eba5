/*
 * Runs a web-based real-name verification page in a WebView and reports the outcome. The page URL
 * comes from the launching intent's extras. When the page navigates to a URL containing
 * electron/contract/invoke_sync, the app asks the server for the verification result. It then
 * either opens MyAgreementActivity or posts a CHECKAGAIN event with the server's message and code,
 * and it finishes this screen in every branch. File inputs on the page are served by the camera,
 * the gallery or the video recorder. mUploadCallbackAboveL holds the page's pending callback from
 * onShowFileChooser until a result, a cancel or a permission denial answers it and clears the
 * field.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.base.event.EventBean;
import com.cyveren.yunclient.base.event.RespCode;
import com.cyveren.yunclient.entity.VerifyBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.permission.PermissionReq;
import com.cyveren.yunclient.ui.permission.PermissionResult;
import com.cyveren.yunclient.ui.permission.Permissions;
import com.cyveren.yunclient.util.FileProvider7;
import com.cyveren.yunclient.util.Utils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@ActivityFragmentInject(contentViewId = R.layout.activity_real_authentication, isOpenEventBus = true)
public class RealAuthenticationActivity extends BaseMvpActivity {

    /**
     * These request codes tell onActivityResult which launch a result belongs to. Only the camera
     * code changes how a missing result URI is handled.
     */
    private static final int REQUEST_CODE_TAKE_CAMERA = 112;
    private static final int REQUEST_CODE_OPEN_ALBUM = 113;
    private static final int REQUEST_CODE_OPEN_VIDEO = 114;
    WebView webview;
    ProgressBar progressbar;
    RelativeLayout imgBack;
    /**
     * The page's pending file-chooser callback, null while no chooser is open.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Content URI of the last photo file handed to the camera, used when the camera returns no
     * data URI.
     */
    private Uri imageUri;

    @Override
    public void initView() {
        super.initView();
        initTitle("实名认证");
        Bundle bundle = getIntent().getExtras();
        // The extras must hold a "url" string, which is loaded once the WebView is configured.
        String url = bundle.getString("url");
        progressbar.setVisibility(View.VISIBLE);
        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are on for the page. File URLs may not read other files or
        // other origins.
        settings.setJavaScriptEnabled(true);
        //排版适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置将网页内容支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//隐藏缩放控制条
        settings.setAppCacheEnabled(false);

        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDomStorageEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);//设置定位的权限为true
        settings.setDefaultTextEncodingName("UTF-8");//设置默认编码
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true); // 可以读取文件缓存
        settings.setAllowFileAccessFromFileURLs(false); //  不能访问文件
        settings.setAllowUniversalAccessFromFileURLs(false); // 不能访问文件
        settings.setSupportZoom(true);
        webview.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // The bar is hidden at 100 and is shown only in initView, so later page
                        // loads run without it.
                        if (newProgress == 100) {
                            progressbar.setVisibility(View.GONE);
                        }
                        super.onProgressChanged(view, newProgress);
                    }

                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                        // The callback is stored before branching, so the dialog, permission and
                        // result handlers can answer it later.
                        mUploadCallbackAboveL = filePathCallback;
                        // Only the first accepted type decides the path. Types other than these
                        // two open nothing and answer the page with no file.
                        String[] acceptTypes = fileChooserParams.getAcceptTypes();
                        String type = acceptTypes.length > 0 ? acceptTypes[0] : "";
                        switch (type) {
                            case "image/*"://需要图片选择
                                takePhoto();
                                break;
                            case "video/*"://需要视频拍摄
                                // Video first needs the camera permission, and recording is capped
                                // at 10 seconds.
                                requestCamera(() -> startVideo(10));
                                break;
                            default:
                                filePathCallback.onReceiveValue(null);
                                mUploadCallbackAboveL = null;
                                break;
                        }
                        // Returning true tells the WebView the app handles the chooser, so the
                        // callback must always be answered.
                        return true;
                    }
                }
        );
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The marker may appear anywhere in the URL. A match sends the AppContext
                // getUserId_2 value to re-check the verification result.
                if (url.contains("electron/contract/invoke_sync")) {
                    ApiClient2.getApis_Renzi().CheckAgainReal(AppContext.getInstance().getUserId_2())
                            .enqueue(new Callback<VerifyBean>() {
                                @Override
                                public void onResponse(Call<VerifyBean> call, Response<VerifyBean> response) {
                                    if (response.body() == null) {
                                        showtoast("认证结果查询失败，请稍后重试");
                                        finish();
                                        return;
                                    }
                                    String msg = response.body().getMsg();
                                    int code = response.body().getCode();
                                    // Any code other than 1 is passed on as a CHECKAGAIN event
                                    // with the server's message and code. Code 1 opens the
                                    // contract list.
                                    if (code != 1) {
                                        EventBus.getDefault().post(new EventBean(RespCode.CHECKAGAIN,msg,code));
                                        finish();
                                    } else {
                                        Intent intent = new Intent(RealAuthenticationActivity.this, MyAgreementActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailure(Call<VerifyBean> call, Throwable t) {
                                    showtoast("网络异常，请稍后重试");
                                    finish();
                                }
                            });
                } else {
                    // Other URLs load in this same WebView, and returning true stops the default
                    // handling.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // 加载需要显示的网页
        webview.loadUrl(url);

    }

    /**
     * action runs only when the camera permission is granted. On denial the user sees a settings
     * hint, and any pending chooser is answered with no file so the page is not left waiting.
     */
    private void requestCamera(final Runnable action) {
        PermissionReq.with(this)
                .permissions(Permissions.CAMERA)
                .result(new PermissionResult() {

                    @Override
                    public void onGranted() {
                        action.run();
                    }

                    @Override
                    public void onDenied() {
                        Utils.showExceptionDialog(RealAuthenticationActivity.this, "需要相机权限，请到“设置”>“应用”>“权限”中配置权限。");
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                    }
                })
                .request();
    }


    private void takePhoto() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle("选择");
        // Cancelling the dialog, by back press or an outside tap, answers the pending chooser with
        // no file through ReOnCancelListener.
        builder.setOnCancelListener(new ReOnCancelListener());
        //指定下拉列表的显示数据
        final String[] items = {"相机", "相册"};
        //设置一个下拉的列表选择项
        builder.setItems(items, (dialog, which) -> {
            // Item 0 is the camera and item 1 is the gallery.
            if (which == 0) {
                requestCamera(() -> {
                    // The photo file's URI is created before the capture intent, so it is
                    // available when the camera returns no data. The camera app is also granted
                    // read access to it.
                    imageUri = getImagePathUri(this);
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(captureIntent, REQUEST_CODE_TAKE_CAMERA);
                    Log.i("openFileChoose", imageUri.toString());
                });
            } else {
                // The gallery path asks for any openable image content, and the chosen URI comes
                // back in the result intent.
                Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
                albumIntent.setType("image/*");
                startActivityForResult(Intent.createChooser(albumIntent, "File Browser"), REQUEST_CODE_OPEN_ALBUM);
            }
        });
        builder.show();
    }

    /**
     * Launches the system recorder with a length limit in seconds and quality 1, the high-quality
     * setting. The result intent's data URI goes to the page.
     */
    public void startVideo(int durationLimit) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 设置视频质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 设置视频最大时长(s)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit);
        // 启动Camera
        startActivityForResult(intent, REQUEST_CODE_OPEN_VIDEO);
    }


    //在公共图片目录下生成拍照保存路径并返回
    public static Uri getImagePathUri(Context content) {
        //在公共目录Environment.getExternalStoragePublicDirectory下创建文件夹

        File externalPublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Photos go into a "webview" folder under the shared Pictures directory, which is created
        // on first use.
        File destDir = new File(externalPublicDirectory, "webview");
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // The name is IMG_, the current time in milliseconds and .jpeg, so a capture at
        // millisecond 123 would be saved as IMG_123.jpeg and each capture gets its own file.
        File imgfile = new File(destDir.toString() + File.separator + "IMG_" + System.currentTimeMillis() + ".jpeg");
        // 通过FileProvider返回content://形式的路径
        return FileProvider7.getUriForFile(content, imgfile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that arrive with no pending chooser are ignored.
        if (mUploadCallbackAboveL == null) {
            return;
        }
        // result is the data URI only for an OK result that has an intent. A cancel or a missing
        // intent gives null.
        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
        if (mUploadCallbackAboveL != null) {
            // When a URI is present, onActivityResultAboveL builds the array. Without one, only an
            // OK camera result falls back to imageUri, because a capture with EXTRA_OUTPUT can
            // return no data. So a gallery pick delivers its content URI, a successful photo
            // delivers {imageUri}, and a cancelled one delivers null.
            if (result != null) {//文件地址返回不为空的
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else {
                if (requestCode == REQUEST_CODE_TAKE_CAMERA && resultCode == RESULT_OK && imageUri != null) {//没有返回地址时使用拍照生成的地址
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        }
        // The field is cleared after answering, so a later result cannot call the same callback
        // twice.
        mUploadCallbackAboveL = null;
    }

    /**
     * Builds the URI array from the result, taking every clip item first. A non-null data string
     * then replaces that with a single URI, so a pick that sets both delivers only the data
     * string's URI.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * Answers the chooser with no file when the choice dialog is cancelled, so the page can open
     * it again.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }

}
