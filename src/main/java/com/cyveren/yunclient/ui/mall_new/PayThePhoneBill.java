/*
 * Shows a phone top-up web page in a WebView, with the user's second id appended to a fixed start
 * URL. initData builds that URL, adds a share button when the intent asks for one, configures the
 * WebView, and installs two clients. The WebViewClient keeps same-origin links inside the view and
 * hands other links to an external app. The WebChromeClient drives the progress bar and the title.
 * The page's JavaScript calls back through the "AndroidWebView" bridge to open the payment screen,
 * show or hide the title bar, or close the activity.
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

public class PayThePhoneBill extends BaseActivity {
    WebView webview;
    ProgressBar progressbar;
    RelativeLayout rel_title;
    /**
     * Read from the "close" extra; when true, back leaves the activity instead of stepping back
     * through the WebView history.
     */
    private boolean close;
    /**
     * The start page: it is loaded first, shared by the share button, and used as the origin
     * reference in isStartPageOrigin. The url parameter of shouldOverrideUrlLoading hides this
     * field.
     */
    private String url;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("话费充值");
        Log.e("类型UID",AppContext.getInstance().getUserId_2());
        Intent intent = getIntent();
        // Only the uid query value varies; the intent supplies no URL, so every launch opens the
        // same page for the current user.
        url = "https://www.shop.example/portal/importHtml/html/rechargePhone/index.html?uid="+ AppContext.getInstance().getUserId_2();
        close = intent.getBooleanExtra("close", false);
        // The click handler reads shareTitle and shareContent from the intent at click time. It
        // shares the start url, not the page currently shown.
        if (intent.getBooleanExtra("canShare", false)) {
            ((TextView) findViewById(R.id.title_right_tv)).setText("分享");
            findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.title_right_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.show(
                            mContext,
                            getIntent().getStringExtra("shareTitle"),
                            getIntent().getStringExtra("shareContent"),
                            url);
                }
            });
            // A non-empty shareTitle also stops onProgressChanged from rewriting the title.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                ((TextView) findViewById(R.id.title)).setText("版本详情");
            }
        }

        webview.getSettings().setJavaScriptEnabled(true);

        WebSettings s = webview.getSettings();
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(true);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSavePassword(true);
        s.setSaveFormData(true);
        s.setJavaScriptEnabled(true);

        // enable navigator.geolocation
        s.setGeolocationEnabled(true);
        s.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

        // enable Web Storage: localStorage, sessionStorage
        s.setDomStorageEnabled(true);
        webview.requestFocus();
        //添加JS交互接口
        webview.addJavascriptInterface(new JsInterface(PayThePhoneBill.this),"AndroidWebView");
        // 屏蔽放大缩小按钮
        s.setDisplayZoomControls(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isStartPageOrigin(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("PayThePhoneBill", "no handler for " + url);
                    }
                }
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is hidden at 100, so a later navigation makes it visible again here.
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                // While loading, the title shows "Loading..." unless a shareTitle was given. At
                // 100 it takes the page's title, or the default title if the page has none.
                if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                    mTitle.setText("Loading...");
                }
                progressbar.setProgress(progress);
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                        mTitle.setText(TextUtils.isEmpty(view.getTitle()) ? "话费充值" : view.getTitle());
                    }
                }

                super.onProgressChanged(view, progress);
            }

        });

        webview.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and finishes only when there is no history
        // or close is set.
        if (!close && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
    }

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




    //js调用原生类
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context mContext) {
            this.mContext = mContext;
        }
        //点击充值
        @JavascriptInterface
        public void showInfoFromJs(String payPhone){
            Log.e("类型payphone",payPhone);
            Bundle bundle = new Bundle();
            bundle.putString("payPhone",payPhone);
            bundle.putString("type","1");
            gotoActivity(PayPhoneActivity.class,bundle);
            finish();
        }
        //1显示标题栏,其他隐藏标题栏
        @JavascriptInterface
        public void backBtnControl(int closeBtn){
            runOnUiThread(() -> {
                rel_title.setVisibility(closeBtn == 1 ? View.VISIBLE : View.GONE);
            });
        }
        //点击隐藏的返回键
        @JavascriptInterface
        public void backBtnMethod(int closeBtn){
            if(closeBtn == 2){
                finish();
            }
        }
    }
}
