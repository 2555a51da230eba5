/*
 * Opens a train ticket web page for the current user inside a WebView and lets the page call back
 * into the app. initData builds the page address from the user id, sets up the WebView, and
 * records each page's address as it starts loading. The bridge exposed as AndroidWebView checks
 * that recorded address through isOwnPage before it opens the phone payment screen, shows or hides
 * the title bar, or closes the screen. Back steps through the web history unless the close extra
 * was set.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

import butterknife.BindView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ShareUtil;

/**
 * 火车票
 */
public class TrainTicketActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    /**
     * Starting address: also the base whose host isOwnPage compares against, and the link shared
     * by the share button.
     */
    private String url;
    private boolean close;
    /**
     * Written on the UI thread in onPageStarted and read by bridge methods, which the WebView
     * calls on another thread, hence volatile.
     */
    private volatile String pageUrl;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("油卡充值");
        Log.e("类型UID", AppContext.getInstance().getUserId_2());
        Intent intent = getIntent();
        // The user id goes into the uid query parameter, so the page opens for the signed-in user.
        url = "https://www.cloudpay.example/cloud/suying_pay/html/tricket/trainTicket.html?uid=" + AppContext.getInstance().getUserId_2();
        //查看订单
        if (intent.getBooleanExtra("SearchOrder", false)) {
            url = url + "&&seeOrder=1";
        }
        close = intent.getBooleanExtra("close", false);
        // The share button, and the fixed title when shareTitle is set, are only set up for
        // callers that pass canShare.
        if (intent.getBooleanExtra("canShare", false)) {
            TextView right_tv = (TextView) findViewById(R.id.title_right_tv);
            right_tv.setText("分享");
            findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.title_right_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.show(mContext, getIntent().getStringExtra("shareTitle"), getIntent().getStringExtra("shareContent"), url);
                }
            });
            if (!TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                TextView title = (TextView) findViewById(R.id.title);
                title.setText("版本详情");
            }
        }

        // setMixedContentMode exists from API 21; here it is applied only from 22 upward.
        if (Build.VERSION.SDK_INT > 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);
        webview.requestFocus();
        // Exposes JsInterface to page scripts as window.AndroidWebView; each of its methods checks
        // isOwnPage before acting.
        webview.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        webSettings.setDisplayZoomControls(false);
        //设置不用系统浏览器打开,直接显示在当前Webview
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recording the address here, as each load starts, is what lets isOwnPage judge
                // the page that is calling the bridge.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                // Without a shareTitle the title reads Loading... during each load and is replaced
                // when progress reaches 100.
                if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle")))
                    mTitle.setText("Loading...");
                progressbar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        // A page title containing https, or an empty title, is replaced by the
                        // fixed 火车票 title; any other title is shown as it is.
                        if (view.getTitle().indexOf("https") != -1) {
                            mTitle.setText("火车票");
                        } else {
                            mTitle.setText(view.getTitle());
                        }
                    } else {
                        mTitle.setText("火车票");
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.loadUrl(url);
    }


    @Override
    public void onBackPressed() {
        // With close set, or no web history left, back leaves the screen; otherwise it goes back
        // one page.
        if (close || !webview.canGoBack()) {
            super.onBackPressed();
        } else {
            webview.goBack();
        }
    }

    private boolean isOwnPage() {
        String current = pageUrl;
        if (current == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri base = Uri.parse(url);
        return base.getHost() != null
                && "https".equalsIgnoreCase(page.getScheme())
                && base.getHost().equalsIgnoreCase(page.getHost());
    }

    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void showInfoFromJs(String payPhone) {
            if (!isOwnPage()) {
                return;
            }
            Log.e("类型payphone", payPhone);
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("payPhone", payPhone);
            bundle.putString("type", "5");
            // Opens the phone payment screen with the number sent by the page, then closes this
            // one.
            gotoActivity(PayPhoneActivity.class, bundle);
            finish();
        }

        @JavascriptInterface
        public void backBtnControl(final int flag) {
            if (!isOwnPage()) {
                return;
            }
            // Views may only change on the UI thread, so the title bar update is posted there; 1
            // shows it and any other value hides it.
            runOnUiThread(() -> rel_title.setVisibility(flag == 1 ? View.VISIBLE : View.GONE));
        }

        @JavascriptInterface
        public void backBtnMethod(int flag) {
            if (!isOwnPage()) {
                return;
            }
            // Only flag 2 closes the screen; any other value does nothing.
            if (flag == 2) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView once the activity itself is being destroyed.
        webview.destroy();
    }
}
