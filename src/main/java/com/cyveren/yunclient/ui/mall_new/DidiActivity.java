/*
 * Shows a web page inside the activity, passing the Ticket extra as a query parameter. It enables
 * JavaScript and DOM storage, keeps navigation in the same WebView, and uses the back key to step
 * back through the page history before closing the screen.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * 滴滴出行: the ride page opened with the ticket of the order getTicketOrder created.
 */
public class DidiActivity extends BaseActivity {

    /**
     * Filled by DidiActivity_ViewBinding, which looks up the view with id webview.
     */
    WebView webview;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_didi);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("滴滴出行");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webview.setWebViewClient(new WebViewClient());
        // The ticket is appended as is; if the extra is absent, string concatenation adds the text
        // null.
        webview.loadUrl("https://common.diditaxi.com.cn/general/webEntry?ticket=" + getIntent().getStringExtra("Ticket"));
    }

    @Override
    public void onBackPressed() {
        // The back key first walks back through the page history, and the activity closes only
        // once there is no page left to return to.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
