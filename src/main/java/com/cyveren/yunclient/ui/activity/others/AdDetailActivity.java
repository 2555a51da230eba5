/*
 * Shows one ad link in a WebView, with a title bar that follows the page's load progress. Callers
 * open it through start, which puts the URL in the LINK_URL extra. onCreate checks that extra
 * before it wires the back button, the settings and the load; with no usable URL it shows a toast
 * and closes. Back presses walk the page history first, and onDestroy tears the WebView down.
 */
package com.cyveren.yunclient.ui.activity.others;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.DoubleClickListener;
import com.cyveren.yunclient.util.SelfAppUtils;
import com.cyveren.yunclient.util.StringUtils;

public class AdDetailActivity extends AppCompatActivity {

    /**
     * Intent extra key that start writes and onCreate reads for the URL to load.
     */
    public static final String LINK_URL = "LINK_URL";
    private WebView webview;
    private ProgressBar progressbar;
    private String url;
    private TextView mTitle;
    private RelativeLayout img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detail);

        mTitle = (TextView) findViewById(R.id.title);
        webview = (WebView) findViewById(R.id.webview);
        img_back = findViewById(R.id.img_back);
        progressbar = findViewById(R.id.progressbar);

        // The url field is assigned inside the condition, so it is set only when the extra exists.
        // Short-circuiting means a missing or empty value goes to the else branch before any
        // WebView setup runs.
        if (getIntent() != null && getIntent().hasExtra(LINK_URL) && !StringUtils.isNullOrEmpty(
                url = getIntent().getStringExtra(LINK_URL))) {
            initClick();
            initWebSettings();
            setWebView();
        } else {
            SelfAppUtils.showToast(this, "数据异常");
            finish();
        }
    }

    private void initClick() {
        // The back arrow closes the activity outright, unlike the hardware back key, which first
        // goes back through the page history.
        img_back.setOnClickListener(new DoubleClickListener() {
            @Override
            public void clickListener() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the current load, detach the client so no callbacks arrive, drop
        // history and cache, load a blank page, then pause and destroy. Any exception thrown along
        // the way is ignored.
        super.onDestroy();
        try {
            if (webview != null) {
                webview.stopLoading();
                webview.setWebViewClient(null);
                webview.clearHistory();
                webview.clearCache(true);
                webview.loadUrl("about:blank");
                webview.onPause();
                webview.destroy();
                webview = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the ad page as a new task and finishes the calling activity, so back from the ad does
     * not return to the caller.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, AdDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(LINK_URL, url);
        activity.startActivity(intent);
        activity.finish();
    }

    private void initWebSettings() {
        WebSettings s = webview.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public void setWebView() {
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A finished earlier load hides the bar, so it is shown again when a new load
                // reports progress.
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                // "Loading..." is written on every progress callback and is replaced only at 100,
                // and only when the page reports a non-null title.
                mTitle.setText("Loading...");
                progressbar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                    if (view.getTitle() != null) {
                        mTitle.setText(view.getTitle());
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.loadUrl(url);
    }
}
