/*
 * Opens a web page in an embedded WebView under a title taken from the intent. A bundled privacy
 * page and title are used when the extras are absent. Back presses walk the page history before
 * leaving, and the WebView is destroyed with the activity.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * Shows a web page with a title; extras "title" and "url", the privacy statement by default.
 */
public class PrivacyActivity extends BaseActivity {
    WebView mWebDetail;
    ProgressBar mProgress;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_privacy);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // An empty or missing title falls back to the privacy heading.
        initTitle(TextUtils.isEmpty(title) ? "隐私说明" : title);
        WebSettings settings = mWebDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        mWebDetail.setWebViewClient(new WebViewClient());
        mWebDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                // The bar is hidden only at exactly 100; for example, 60 keeps it visible and
                // showing 60.
                mProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        // Without a url extra, the page comes from the app's assets.
        mWebDetail.loadUrl(TextUtils.isEmpty(url) ? "file:///android_asset/rsbysxy.html" : url);
    }

    @Override
    public void onBackPressed() {
        // Goes back to the previous page when there is one, so the screen is left only from the
        // first page.
        if (mWebDetail.canGoBack()) {
            mWebDetail.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebDetail.destroy();
        super.onDestroy();
    }
}
