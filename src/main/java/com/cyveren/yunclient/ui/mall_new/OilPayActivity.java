/*
 * Hosts a web flow in a WebView starting at one of two fixed pages, each given the current user id
 * as uid. The page can call back into native code through a JavaScript bridge. initData picks the
 * page, sets up the WebView, registers the bridge as AndroidWebView and installs the clients
 * before loading. Links with the start page's scheme and host stay inside the WebView, and other
 * links go to an external app. Through the bridge the page can open PayPhoneActivity with a phone
 * number, show or hide the title bar, or close the screen.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ShareUtil;

public class OilPayActivity extends BaseActivity {

    WebView webview;
    RelativeLayout rel_title;

    ProgressBar progressbar;
    private String url;
    /**
     * When true, back closes the screen at once instead of stepping through page history.
     */
    private boolean close;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("油卡充值");
        Log.e("类型UID", AppContext.getInstance().getUserId_2());
        Intent mIntent = getIntent();

        url = "https://www.cloudshop.example/cloudshop/importHtml/html/fuelCard/index.html?uid=" + AppContext.getInstance().getUserId_2();
        // With SearchOrder true, the record page is used instead; both pages carry the same uid
        // query parameter.
        if (mIntent.getBooleanExtra("SearchOrder", false)) {
            url = "https://www.cloudshop.example/cloudshop/importHtml/html/fuelCard/record.html?uid=" + AppContext.getInstance().getUserId_2();
        }
        close = mIntent.getBooleanExtra("close", false);

        if (mIntent.getBooleanExtra("canShare", false)) {
            ((TextView) findViewById(R.id.title_right_tv)).setText("分享");
            findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.title_right_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtil.show(mContext,
                            getIntent().getStringExtra("shareTitle"),
                            getIntent().getStringExtra("shareContent"), url);
                }
            });
            if (!TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                ((TextView) findViewById(R.id.title)).setText("版本详情");
            }
        }
        //启用支持javascript
        webview.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(true);//是否可以缩放，默认true
        settings.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        //使用排版优化
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true); // 适应分辨率
        settings.setLoadWithOverviewMode(true);//设置为使用webview推荐的窗口,通常与setUseWideViewPort方法联合使用

        settings.setSavePassword(true);
        settings.setSaveFormData(true);// 保存表单数据
        settings.setJavaScriptEnabled(true);
        // enable navigator.geolocation
        settings.setGeolocationEnabled(true);// 启动地理定位
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");// 设置定位的数据库路径

        settings.setDomStorageEnabled(true);
        webview.requestFocus();
        // Methods marked @JavascriptInterface on JsInterface become callable from page scripts as
        // AndroidWebView.methodName.
        webview.addJavascriptInterface(new JsInterface(this), "AndroidWebView");

        settings.setDisplayZoomControls(false);
        // Returning true in every case means the WebView never follows a link by itself.
        // Same-origin links are loaded here explicitly, and others go to whatever app handles
        // ACTION_VIEW; if no app can, the link is only logged.
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isStartPageOrigin(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("OilPayActivity", "no handler for " + url);
                    }
                }
                return true;
            }
        });
        // During loading the title reads Loading... unless shareTitle is set; at 100 it becomes
        // the page title, or 油卡充值 when the page has none.
        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                    mTitle.setText("Loading...");
                }
                progressbar.setProgress(progress);
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                        mTitle.setText(TextUtils.isEmpty(view.getTitle()) ? "油卡充值" : view.getTitle());
                    }
                }
                super.onProgressChanged(view, progress);
            }
        });
        webview.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (close || !webview.canGoBack()) {
            super.onBackPressed();
        } else {
            webview.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
    }

    /**
     * Compares only scheme and host, ignoring case, port and path. For a start page on https with
     * host h, https on host H matches but http on h does not. A null argument, or a start address
     * without a host or scheme, gives false.
     */
    private boolean isStartPageOrigin(String target) {
        if (target == null || url == null) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri next = Uri.parse(target);
        return start.getHost() != null
                && start.getHost().equalsIgnoreCase(next.getHost())
                && start.getScheme() != null
                && start.getScheme().equalsIgnoreCase(next.getScheme());
    }

    /**
     * js接口类
     */
    private class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        /**
         * Takes a phone number from the page and opens PayPhoneActivity with it and type 3, then
         * closes this screen so back does not return to the web flow.
         */
        @JavascriptInterface
        public void showInfoFromJs(String payPhone) {
            Log.e("类型payphone",payPhone);
            Bundle bundle = new Bundle();
            bundle.putString("payPhone", payPhone);
            bundle.putString("type", "3");
            gotoActivity(PayPhoneActivity.class, bundle);
            finish();
        }

        @JavascriptInterface
        public void backBtnControl(int type) {
            // Bridge calls arrive on a background thread, so the visibility change is posted to
            // the UI thread; 1 shows the title bar and any other value hides it.
            runOnUiThread(() -> rel_title.setVisibility(type == 1 ? View.VISIBLE : View.GONE));
        }

        @JavascriptInterface
        public void backBtnMethod(int type) {
            // Only type 2 closes the screen; every other value is ignored.
            if (type == 2) {
                finish();
            }
        }

    }
}
