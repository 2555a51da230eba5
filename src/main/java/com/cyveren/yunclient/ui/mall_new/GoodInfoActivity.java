/*
 * Shows the page at the url extra in a WebView with JavaScript on, keeping navigation inside the
 * view. Unlike DidiActivity, DOM storage is left off, and the back key closes the screen without
 * stepping back through the page history.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * 商品详情: the product's page from the "url" extra.
 */
public class GoodInfoActivity extends BaseActivity {

    WebView webview;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_good_info);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("商品详情");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        // The address comes straight from the intent, without any checks.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
