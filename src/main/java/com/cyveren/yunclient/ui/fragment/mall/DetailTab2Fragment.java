/*
 * Shows product details in a WebView. When the htmlProduct argument is non-empty, initData loads
 * it as the page. Otherwise it builds the page through refreshUi from the introduction, param and
 * wareQD arguments. Callers may also call refreshUi later to replace the content.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseFragment;

/**
 * Product details tab: the product's HTML page, or its introduction, parameters and packing list.
 */
public class DetailTab2Fragment extends BaseFragment {
    WebView mWebView;

    /**
     * The values go into the arguments Bundle, so they survive the system recreating the fragment.
     */
    public static DetailTab2Fragment newInstance(String introduction, String param, String wareQD, String htmlProduct, int type, String fromType) {
        Bundle args = new Bundle();
        args.putString("introduction", introduction);
        args.putString("param", param);
        args.putString("wareQD", wareQD);
        args.putString("htmlProduct", htmlProduct);
        args.putInt("type", type);
        args.putString("fromType", fromType);
        DetailTab2Fragment fragment = new DetailTab2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail_tab2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mWebView = mBaseview.findViewById(R.id.webview);
        Bundle args = getArguments();
        String html = args.getString("htmlProduct");
        if (!TextUtils.isEmpty(html)) {
            // A null base URL makes the page's origin about:blank, so relative links and image
            // paths in the HTML do not resolve.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            refreshUi(args.getString("introduction"), args.getString("param"), args.getString("wareQD"));
        }
    }

    /**
     * Needs mWebView to be set by initData first. The parts are joined as raw HTML: introduction
     * "<p>A</p>", an empty param and wareQD "B" give "<p>A</p><p>B</p>". If all three are empty, a
     * blank page loads.
     */
    public void refreshUi(String introduction, String param, String wareQD) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(introduction)) sb.append(introduction);
        if (!TextUtils.isEmpty(param)) sb.append(param);
        if (!TextUtils.isEmpty(wareQD)) sb.append("<p>").append(wareQD).append("</p>");
        mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
    }
}
