/*
 * Opens the page named by the "url" extra in a WebView with JavaScript and DOM storage turned on,
 * and keeps navigation inside that view. The Back key steps through the view's history before it
 * leaves the screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * Shows a contract's signing or viewing page ("url").
 */
public class AgreementWebview extends BaseActivity {
    WebView webview;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_agreement_webview);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("电子合同");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes clicked links load in this WebView instead of being handed
        // to an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; the activity closes only when there is no earlier
        // page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
