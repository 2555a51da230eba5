/*
 * Hosts a web page whose URL, back-key behaviour and optional share button all come from intent
 * extras. Script in the page can call into the app through a bridge object named "AndroidWebView"
 * to close the screen or show and hide the title bar. The page's file inputs open an image picker.
 * The chosen image returns through onActivityResult to whichever WebView upload callback was
 * stored when the picker opened, and that callback is then cleared.
 */
package com.cyveren.yunclient.ui.activity.others;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ShareUtil;

public class PersonalInfoImproveActivity extends BaseActivity {
    WebView webview;
    ProgressBar progressbar;
    RelativeLayout rel_title;
    /**
     * When true, the back key leaves the activity even if the WebView has history.
     */
    private boolean close;
    private String url;
    /**
     * Upload callbacks stored while the image picker is open. Only one of them is expected to be
     * set, depending on which chooser callback the WebView used.
     */
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgForAndroid5;
    /**
     * Request code that ties the picker result back to the waiting upload callback.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;

    @Override
    public void Activate_identity() {
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("");
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        close = intent.getBooleanExtra("close", false);
        // The share button appears only when the "canShare" extra is true. It shares the
        // shareTitle and shareContent extras together with the page URL.
        if (intent.getBooleanExtra("canShare", false)) {
            ((TextView) findViewById(R.id.title_right_tv)).setText("分享");
            findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.title_right_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.show(mContext, getIntent().getStringExtra("shareTitle"),
                            getIntent().getStringExtra("shareContent"), url);
                }
            });
            // A non-empty shareTitle fixes the title here; the progress callback below then leaves
            // the title alone.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                ((TextView) findViewById(R.id.title)).setText("版本详情");
            }
        }
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        android.webkit.WebSettings webSettings = webview.getSettings();
        //设置是否支持缩放
        webSettings.setSupportZoom(true);
        //设置是否显示缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置打开的页面适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置自动保存密码
        webSettings.setSavePassword(true);
        //设置保存表单数据
        webSettings.setSaveFormData(true);
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置支持ContentProvider
        webSettings.setAllowContentAccess(true);
        //设置支持访问文件
        webSettings.setAllowFileAccess(true);
        //打开地理位置
        webSettings.setGeolocationEnabled(true);
        //设置地理位置访问路径
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        //设置开启DOM storage API
        webSettings.setDomStorageEnabled(true);

        webview.requestFocus();
        // The page sees the JsInterface instance as the global "AndroidWebView", so script can
        // call its @JavascriptInterface methods.
        webview.addJavascriptInterface(new JsInterface(this), "AndroidWebView"); //添加js监听 这样html就能调用客户端
        webSettings.setDisplayZoomControls(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                // Without a shareTitle, the title shows "Loading..." during the load and the
                // page's own title at 100.
                if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                    mTitle.setText("Loading...");
                }
                progressbar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                        mTitle.setText(view.getTitle());
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            // These two openFileChooser overloads are not marked @Override. They store the
            // single-URI callback form in mUploadMsg.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMsg = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMsg = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                mUploadMsgForAndroid5 = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        webview.loadUrl(url);
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered, whatever accept type the page asked for.
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }

    @Override
    public void onBackPressed() {
        if (!close && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // hintKeyBoard() 隐藏软键盘
    public void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //拿到InputMethodManager
        if (imm.isActive() && getCurrentFocus() != null) {
            //如果window上view获取焦点 && view不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //拿到view的token 不为空
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //表示软键盘失焦
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any soft keyboard still up before the WebView is destroyed.
        hintKeyBoard();
        webview.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Nothing to deliver when no upload callback is waiting, for example after the field
            // was already answered.
            if (null == mUploadMsg && null == mUploadMsgForAndroid5) {
                return;
            }
            // A cancelled pick or an empty result becomes null. Passing null still answers the
            // page, which lets it ask for a file again.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            // The multi-URI callback takes precedence. The single-URI one is used only when the
            // multi-URI one is absent, and it is cleared after use so a later result cannot reach
            // it.
            if (mUploadMsgForAndroid5 != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(result);
                mUploadMsg = null;
            }
        }

    }

    /**
     * Builds the Uri array for the multi-URI callback. It collects every item from the ClipData,
     * then replaces them with a single parsed URI if the intent also carries a data string. With
     * cancel or no intent it delivers null, and it always clears the callback afterwards.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadMsgForAndroid5 == null)
            return;

        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadMsgForAndroid5.onReceiveValue(results);
        mUploadMsgForAndroid5 = null;
    }

    //设置一个 js 监听的类
    private class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        /**
         * Called from page script; it closes the activity, and the name argument is not used.
         */
        @JavascriptInterface
        public void showInfoFromJs(String name) {
            PersonalInfoImproveActivity.this.finish();

        }

        @JavascriptInterface
        public void backBtnControl(final int isShow) {
            // Bridge methods are not called on the UI thread, so the view change is posted with
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 1 shows the title bar; any other value hides it.
                    rel_title.setVisibility(isShow == 1 ? View.VISIBLE : View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void backBtnMethod(int backPage) {
            // Only the value 2 closes the screen; other values do nothing.
            if (backPage == 2) {
                PersonalInfoImproveActivity.this.finish();
            }
        }
    }
}
