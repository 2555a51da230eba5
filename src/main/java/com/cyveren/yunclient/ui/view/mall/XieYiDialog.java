/*
 * Keeps the HTML string passed to its constructor and loads it into the layout's WebView each time
 * the view is created.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyveren.yunclient.R;

/**
 * Shows one agreement's HTML content; the close button dismisses it.
 */
public class XieYiDialog extends DialogFragment {
    private String content;

    public XieYiDialog() {
        // DialogFragment needs a public no-argument constructor so the framework can create the
        // fragment itself.
        this("");
    }

    public XieYiDialog(String content) {
        this.content = content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_xieyi, container, false);
        WebView webView = view.findViewById(R.id.webview);
        // With a null base URL, relative links in content have no base to resolve against; the
        // text is decoded as utf-8 HTML.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }
}
