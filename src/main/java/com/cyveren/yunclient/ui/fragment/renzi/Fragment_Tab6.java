/*
 * Hosts a web page in a WebView and adds native help around it. The page address is a fixed base
 * with the saved mobile number appended, and each link is loaded inside the same view. The page's
 * JavaScript can call a bridge object named AndroidWebView to open a URL in AgreementActivity or
 * to download and save an image, and both calls are refused unless the last page started has the
 * base address's scheme and host. A draggable floating view opens the resume page, and a close
 * icon hides it. A camera-or-album picker keeps one pending WebView callback in a field and
 * answers it from onActivityResult or from the cancel paths.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.ui.activity.mine.AgreementActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.FileUtils;
import com.cyveren.yunclient.util.ShareUtil;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.view.FloatingMagnetView;
import com.cyveren.yunclient.widget.MyWebView;
import com.cyveren.yunclient.widget.badgeview.DisplayUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The fragment's layout must contain the webview, rlRootSearch and tv_close ids, because initData
 * looks them up and uses them without null checks.
 */
public class Fragment_Tab6 extends BaseFragment {

    private static final String TAG = Fragment_Tab6.class.getSimpleName();
    MyWebView mWebView;
    FloatingMagnetView rlRootSearch;
    /**
     * Pending single-URI file callback; onActivityResult answers it only when the array form is
     * null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-URI file callback. Each path that answers it then sets it to null, so a
     * callback is answered at most once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private Dialog chooseDialog;

    /**
     * Request code for the album picker launched by startForResult and matched in
     * onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Request code for the camera capture launched by openCamera.
     */
    private final int CAMERA_REQUEST_CODE = 1;
    /**
     * Permission request for storage plus camera, made before the picker dialog is shown.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;
    /**
     * Permission request made by the bridge's saveImage; its result only closes the progress
     * dialog.
     */
    private static final int PERMISSION_REQUEST_CODESS = 103;

    /**
     * Base page address. initData appends the mobile number to it once, and isAppPage compares
     * only its scheme and host, so the appended query does not change that check.
     */
    private String url="https://img.h5-app.example/H5App/#/pages/index/index?phone=";
    String mobile;

    /**
     * Used as it stands by openCamera to choose between a MediaStore entry and a private file.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    /**
     * Output location handed to the camera in openCamera, returned to the page in onActivityResult
     * after a successful capture.
     */
    private Uri mCameraUri;
    AppCompatImageView tv_close;

    /**
     * Written on the UI thread in onPageStarted and read from the bridge, whose methods WebView
     * calls on a thread of its own; volatile makes the latest value visible there.
     */
    private volatile String mPageUrl;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initWebSetting below uses mWebView, so this lookup must come first.
        mWebView  = mBaseview.findViewById(R.id.webview);
        rlRootSearch  = mBaseview.findViewById(R.id.rlRootSearch);
        // The floating view is drawn with a transparent background, no foreground (where the API
        // exists) and a software layer.
        rlRootSearch.setBackgroundColor(Color.TRANSPARENT);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rlRootSearch.setForeground(null);
        }
        rlRootSearch.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tv_close = mBaseview.findViewById(R.id.tv_close);
        initWebSetting();
        mWebView.requestFocus();
        mWebView.setEnabled(true);
        // Every navigation is kept inside this WebView: the URL is loaded here and true stops the
        // system from handling it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG,"shouldOverrideUrlLoading: "+url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records each page as it starts loading, so the bridge checks the page that is
                // now showing and not the first URL.
                mPageUrl = url;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Each file request from the page is answered at once with null, and true tells
                // WebView the request was handled.
                filePathCallback.onReceiveValue(null);
                return true;
            }
        });
        // Falls back to an empty string, which leaves the base address with an empty phone value.
        mobile= AppContext.getPreUtils().getString("mobile","");
        url+=mobile;
        Log.d(TAG,"initData: "+mobile);
        mWebView.loadUrl(url);
        // Closing only hides the floating view; nothing shown here makes it visible again.
        tv_close.setOnClickListener(v -> {
            rlRootSearch.setVisibility(View.GONE);
        });
        // Posted to the view's message queue, so the top margin is set after the current layout
        // work rather than at once.
        rlRootSearch.post(() -> rlRootSearch.setScrollTopMargin(40));
        rlRootSearch.bringToFront();
        //设置距离底部的距离
        rlRootSearch.setScrollBottomMargin(DisplayUtil.dp2px(mContext,60));
        rlRootSearch.setMagnetViewListener(new FloatingMagnetView.MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // Builds the resume page address from the same mobile number and opens it in
                // AgreementActivity with a fixed title.
                String url="https://img.h5-app.example/H5App/#/pages/createResume/index?phone="+mobile;
                Bundle bundle=new Bundle();
                bundle.putString("title", "我的简历");
                bundle.putString("url", url);
                gotoActivity(AgreementActivity.class,bundle);
            }

            @Override
            public void onUp(FloatingMagnetView magnetView) {
                // After a drag ends the background is reset to transparent, and a redraw is forced
                // 100 ms later on the main thread.
                rlRootSearch.setBackgroundColor(Color.TRANSPARENT);
                new Handler(Looper.getMainLooper()).postDelayed(()->{
                    rlRootSearch.invalidate();
                },100);

            }

            @Override
            public void onDown(FloatingMagnetView magnetView) {
                // Same reset as onUp, done when a drag starts.
                rlRootSearch.setBackgroundColor(Color.TRANSPARENT);
                new Handler(Looper.getMainLooper()).postDelayed(()->{
                    rlRootSearch.invalidate();
                },100);
            }
        });
    }
    /**
     * 打开图片选择-相机和相册
     *
     * @param filePathCallback
     */
    private void openImageChooserActivity(final ValueCallback<Uri[]> filePathCallback) {
        // Answers any callback left from an earlier request with null before a new one is taken.
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }

        // Without mounted external storage it shows a message and returns, before the new callback
        // is stored.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.s(mContext, "sd卡不存在");
            return;
        }

        int storage = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);

        // Both permissions must already be granted to show the dialog; otherwise they are
        // requested and onRequestPermissionsResult shows the same dialog once both are granted.
        if (storage == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED) {
            showSelectPhotoDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCamera();
                    dismissChooseDialog();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The album choice launches the system picker; onActivityResult then handles
                    // FILECHOOSER_RESULTCODE.
                    startForResult();
                    dismissChooseDialog();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel answers the pending callback with null so the page is not left
                    // waiting.
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                    dismissChooseDialog();
                }
            });
        } else {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE);
        }

        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
        }
        // The new callback becomes the pending one and the single-URI form is cleared, so results
        // for this request go through the array callback.
        uploadMessageAboveL = filePathCallback;
        uploadMessage = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CAMERA_REQUEST_CODE) {
            // With no pending callback there is nobody to give a result to, so the result is
            // dropped.
            if (this.uploadMessage == null && this.uploadMessageAboveL == null) {
                return;
            }

            // The array callback takes priority. On success it gets the one camera URI; on cancel
            // or failure it gets null.
            if (uploadMessageAboveL != null) {
                if (Activity.RESULT_OK == resultCode) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{mCameraUri});
                } else {
                    uploadMessageAboveL.onReceiveValue(null);
                }
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                if (Activity.RESULT_OK == resultCode) {
                    uploadMessage.onReceiveValue(mCameraUri);
                } else {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = null;
            }
        }

        // Album result. A null intent, for example after a back press, answers both callbacks with
        // null.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (this.uploadMessage == null && this.uploadMessageAboveL == null) {
                return;
            }
            if (intent == null) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            } else {
                Uri[] results = null;
                // Results stay null unless the picker reports RESULT_OK, so a cancel with an
                // intent still answers null.
                if (resultCode == Activity.RESULT_OK) {

                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    // A multi-item ClipData is copied item by item; for example three selected
                    // images give an array of three URIs.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            results[i] = uri;
                        }
                    }

                    // A single data string replaces the ClipData array when both are present, so
                    // the result then holds only that one URI.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            }
        }

    }

    /**
     * 选择图片对话框
     *
     * @param tpl onClickListener
     * @param apl onClickListener
     * @param cpl Cancel onClickListner
     */
    public void showSelectPhotoDialog(View.OnClickListener tpl, View.OnClickListener apl, View.OnClickListener cpl) {
        dismissChooseDialog();
        chooseDialog = new Dialog(mContext, R.style.HintTrancentDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_photo, null);
        chooseDialog.setContentView(view);
        chooseDialog.setCancelable(true);
        chooseDialog.setCanceledOnTouchOutside(true);
        // Back presses and outside taps cancel the dialog, and this answers the pending callback
        // with null so the page is released.
        chooseDialog.setOnCancelListener(dialog -> {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        });
        Button takePhoto = view.findViewById(R.id.take_photo_bt);
        Button chooseFromAlbum = view.findViewById(R.id.album_bt);
        View takeDivider = view.findViewById(R.id.take_can_divider);
        Button cancle = view.findViewById(R.id.canle);
        takeDivider.setVisibility(View.VISIBLE);

        takePhoto.setOnClickListener(tpl);
        cancle.setOnClickListener(cpl);
        chooseFromAlbum.setOnClickListener(apl);
        //设置dialog的宽高
        Window window = chooseDialog.getWindow();
        // The window gets a transparent background, a push-from-bottom animation and a centred,
        // wrap-content size.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attr = window.getAttributes();
            DisplayMetrics initDisplay = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(initDisplay);
            window.setWindowAnimations(R.style.dialogPushBottom);
            int width = initDisplay.widthPixels;
            attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
        chooseDialog.show();
    }

    /**
     * 取消选择图片对话框
     */
    public void dismissChooseDialog() {
        // Safe to call when no dialog was ever created or when it is already closed.
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
    }

    private void startForResult() {
        // Asks any app that returns an openable image; the chooser wrapper lets the user pick
        // which app.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }

    private void openCamera() {
        // Does nothing unless some app can handle image capture, and the camera is only started
        // when an output URI was made.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            Uri uri = null;
            // When isAndroidQ is true the output is a new MediaStore row; otherwise it is a file
            // under the app's pictures folder, exposed through the fixed FileProvider authority on
            // API 24 and up or as a file URI below that.
            if (isAndroidQ) {
                uri = createImageUri();
            } else {
                File file = null;
                try {
                    file = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(mContext, "com.hospital.core.android7.fileprovider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                }
            }
            // Stored even when null, so a later capture result returns whatever this attempt
            // produced.
            mCameraUri = uri;
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            }

        }
    }

    private Uri createImageUri() {
        // Inserts an empty row and returns its content URI; the camera fills it through
        // EXTRA_OUTPUT.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return mContext.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private File createImageFile() throws IOException {
        // The file name is the current local time in the yyyyMMdd_HHmmss pattern with no
        // extension, so two captures in the same second get the same name.
        @SuppressLint("SimpleDateFormat") String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        File pictureDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The pictures folder is created if absent, using mkdir and not mkdirs.
        if (!pictureDir.exists()) {
            pictureDir.mkdir();
        }
        File picture = new File(pictureDir, imageName);

        String state = EnvironmentCompat.getStorageState(picture);
        // Returns null when the file's storage is not mounted, which makes openCamera skip the
        // launch.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return picture;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Exactly two results, both granted, are required, matching the storage-then-camera
            // order of the request.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showSelectPhotoDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCamera();
                        dismissChooseDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startForResult();
                        dismissChooseDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                        dismissChooseDialog();
                    }
                });
            } else {
                // On refusal the pending callback is answered with null, and a dialog offers the
                // app's settings page.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                showExceptionDialog();
            }
        } else if (requestCode == PERMISSION_REQUEST_CODESS) {
            DialogUtils.dismiss();
        }
    }

    private void showExceptionDialog() {
        // Not cancelable; Confirm opens the app's settings page, and Cancel just closes the
        // dialog.
        new AlertDialog.Builder(mContext).setCancelable(false).setTitle("提示").setMessage("该相册需要赋予访问存储的权限，请到“设置”>“应用”>“权限”中配置权限。").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                startAppSettings();
            }
        }).show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI targets this app's own details page in system settings.
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        startActivity(intent);
    }

    private boolean isAppPage() {
        // Reads the volatile field once into a local, so both parts of the check use the same
        // value. Before any page has started, it is false.
        String pageUrl = mPageUrl;
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(url);
        // For example, a page at the base host over https matches, while the same host over http
        // or another host does not.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost());
    }

    private class JsInterface {
        /**
         * This is the activity passed in from initWebSetting and hides the fragment's field of the
         * same name; saveImage casts it to AppCompatActivity.
         */
        private Context mContext;
        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void startUrl(String url,String title) {
            // Page-origin check first; calls from other hosts are ignored without any message.
            if (!isAppPage()) {
                return;
            }
            Bundle bundle=new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            gotoActivity(AgreementActivity.class,bundle);
        }

        @JavascriptInterface
        public void saveImage(String url) {
            if (!isAppPage()) {
                return;
            }
            // On API 30 and up, missing all-files access sends the user to grant it and returns,
            // so the page has to call saveImage again afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Boolean isExternalStorageManager=Environment.isExternalStorageManager();
                if (!isExternalStorageManager) {
                    Utils.goManagerFileAccess((AppCompatActivity) mContext);
                    return;
                }
            }
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                ToastUtils.s(mContext, "sd卡不存在");
                return;
            }
            // Without write permission it requests it and shows a progress dialog, and no download
            // starts, so the page must call again after the grant.
            int phonePicPermission = ContextCompat.checkSelfPermission((AppCompatActivity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (phonePicPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((AppCompatActivity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODESS);
                DialogUtils.showRetestProgress(mContext, 7);
            } else {
                downImage(url);
            }
        }
        private void downImage(String url) {
            // Makes sure the common cache folder exists before downloading.
            FileUtils.getMkdirsFile(Constant.COMMON_CACHE_PATH);
            OkHttpClient client = new OkHttpClient();
            Request request=new Request.Builder().url(url).build();
            // The request runs on OkHttp's own threads, so every toast in the callbacks is posted
            // to the main looper.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e){
                    new Handler(Looper.getMainLooper()).post(()->{
                        ToastUtils.s(mContext,"图片下载失败: " +e.getMessage());
                    });
                }
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response)  {
                    try {
                        if (!response.isSuccessful()) {
                            final int code = response.code();
                            new Handler(Looper.getMainLooper()).post(()-> ToastUtils.s(mContext,"图片下载失败: " + code));
                            return;
                        }
                        // The body stream is decoded straight into a bitmap, and
                        // ShareUtil.saveBitmap's result picks the success or failure toast.
                        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        boolean saved = ShareUtil.saveBitmap(mContext, bitmap);
                        new Handler(Looper.getMainLooper()).post(()-> ToastUtils.s(getActivity(),saved ? "下载成功" : "保存失败"));
                    } finally {
                        // The response is closed in finally, so its connection is released on
                        // success, on a failed status and on an exception.
                        response.close();
                    }
                }
            });
        }
    }

    private void initWebSetting() {
        // Turns on JavaScript and DOM storage, disables the cache, allows mixed content in
        // compatibility mode, and registers the JsInterface bridge under the name AndroidWebView.
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        /** 设置支持javascript脚本 */
        settings.setJavaScriptEnabled(true);
        // Starts with a hardware layer; the touch listener below switches layers during drags.
        if (Build.VERSION.SDK_INT>=11)
        {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setSupportZoom(true);
        /** 提高渲染优先级 */
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        /** 不使用缓存 */
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        /*滚动条*/
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        /** 允许通过js打开新窗口 */
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        /**
         * 设置js调用java方法
         */
        mWebView.addJavascriptInterface(new JsInterface(getActivity()), "AndroidWebView");
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            private float startY;
            private boolean isDragging = false;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Tracks one gesture from its down point: a move of more than 10 px on either axis
                // marks a drag and switches to a software layer, and up or cancel switches back to
                // hardware.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        isDragging = false;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (isDragging) {
                            // 松开后恢复硬件渲染
                            if (Build.VERSION.SDK_INT >= 11) {
                                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            }
                            isDragging = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For example, a down at (100, 200) and a move to (105, 215) give 5 and
                        // 15; 15 is over 10, so this counts as a drag.
                        float moveX = Math.abs(event.getX() - startX);
                        float moveY = Math.abs(event.getY() - startY);
                        // 判断是否在拖动，拖动时切换为软件渲染
                        if (moveX > 10 || moveY > 10) {
                            isDragging = true;
                            if (Build.VERSION.SDK_INT >= 11) {
                                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the WebView, so scrolling and taps still
                // work.
                return false;
            }
        });
    }
    @Override
    protected int getLayoutResId() {
        // This layout supplies the webview, floating view and close icon ids that initData looks
        // up.
        return R.layout.fragment__tab6;
    }
    public void clearWebViewResource() {
        // The view is removed from its parent before destroy and the field is then set to null, so
        // a second call does nothing.
        if (mWebView!= null) {
            mWebView.removeAllViews();
            ((ViewGroup)mWebView.getParent()).removeView(mWebView);
            mWebView.setTag(null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView =null;
        }
    }

}
