/*
 * Hosts a travel mall page in a WebView, opened with a start URL from the launching Intent, and
 * bridges it to native screens. Page links are routed by URL: phone links open the dialer, links
 * to another host or scheme leave the app, and same-origin links load in place. Page scripts reach
 * JsInterface as "AndroidWebView". Through it they can open TuniuPayActivity with order amounts,
 * show or hide the title bar, or close the screen. A WebChromeClient keeps the progress bar and
 * title in step with loading and asks the user before sharing location.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.Tuniu;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ShareUtil;

public class TuNiuActivity extends BaseActivity {

    RelativeLayout imgBack;
    ProgressBar progressbar;
    WebView webview;
    RelativeLayout rel_title;
    private String ticket, key, value, leixing;
    /**
     * Start address from the "url" extra. It is used for the first load, as the share link, and as
     * the origin that isStartPageOrigin compares against.
     */
    private String url;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("途牛");
        myOnclick();
        Log.e("类型UID", AppContext.getInstance().getUserId_2());
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // The share button and its listener are set up only when the caller passes canShare=true.
        if (intent.getBooleanExtra("canShare", false)) {
            ((TextView) findViewById(R.id.title_right_tv)).setText("分享");
            findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.title_right_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.show(mContext, getIntent().getStringExtra("shareTitle"), getIntent().getStringExtra("shareContent"), url);
                }
            });
            // A non-empty shareTitle also pins the title. The progress handler below only rewrites
            // the title while shareTitle is empty.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                ((TextView) findViewById(R.id.title)).setText("版本详情");
            }
        }
        //如果访问的页面中要与Javascript交互，则WebView必须设置支持Javascript
        webview.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webview.getSettings();
        // 是否显示缩放工具，默认true
        settings.setSupportZoom(true);
        // 是否可以缩放，默认true
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this fits wide pages to the screen width on first
        // display.
        settings.setLoadWithOverviewMode(true);
        // 保存表单数据
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        // 启动或禁用对WebViews中JavaScript的支持
        settings.setJavaScriptEnabled(true);

        //启动地理定位
        settings.setGeolocationEnabled(true);

        //设置定位的数据库路径
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

        //开启DomStorage缓存
        settings.setDomStorageEnabled(true);
        webview.requestFocus();
        // Page scripts see this object as window.AndroidWebView. Only its @JavascriptInterface
        // methods can be called from JS.
        webview.addJavascriptInterface(new JsInterface(this), "AndroidWebView");

        // Pinch zoom stays available through the built-in controls, but the on-screen zoom buttons
        // are hidden.
        settings.setDisplayZoomControls(false);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Link routing: tel: links go to the dialer, links off the start page's host and scheme
        // are handed to another app, and same-origin links stay in this WebView.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    //包含才调到系统拨 号界面
                    String phoneNumber = url.substring(url.lastIndexOf(":") + 1);
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                    return true;
                }
                // Any host or scheme different from the start URL is sent to the system. If no app
                // can handle it, the failure is only logged and the page stays where it was.
                if (!isStartPageOrigin(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("TuNiuActivity", "no handler for " + url);
                    }
                    // Returning true stops the WebView from also loading the external link.
                    return true;
                }
                // The default returns false, so the WebView loads same-origin links itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The title-bar back button walks back through page history first and closes the screen
        // only when no history is left.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();

                }
            }
        });

        //设置WebChromeClient类
        webview.setWebChromeClient(new WebChromeClient() {

            //获取网站标题
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("类型", String.valueOf(view.getTitle()));
                Log.e("类型", String.valueOf(view.getUrl()));
                //加载进度条
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                // While loading, "Loading..." replaces the title unless a shareTitle pinned it.
                if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                    mTitle.setText("Loading...");
                }
                progressbar.setProgress(newProgress);
                //加载完成
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                            mTitle.setText(view.getTitle());
                        }

                        // A finished page whose URL contains "goAppPay" has its loading stopped
                        // and is only logged.
                        if (view.getUrl().indexOf("goAppPay") != -1) {
                            webview.stopLoading();
                            Log.e("--------------", "MeiTuanOrderActivity");

                        }
                    } else if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                        mTitle.setText("途牛");
                    }
                }

                super.onProgressChanged(view, newProgress);
            }

            //地理位置
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Every way out of the dialog answers the callback: allow, deny, or cancel, which
                // counts as deny. The retain flag is false, so the choice is not remembered and
                // the next request prompts again.
                new AlertDialog.Builder(TuNiuActivity.this)
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        // The load comes last, so both clients and the JS bridge are already attached for the
        // first page.
        webview.loadUrl(url);
    }

    /**
     * Same-origin test comparing host and scheme case-insensitively; port and path are ignored.
     * With a start URL on https, a target on the same host over http returns false. A start URL
     * with no host, or a null target, also returns false.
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
     * Bridge object whose annotated methods run when page JavaScript calls them.
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void showInfoFromJs(String data) {
            Gson gson = new Gson();
            Tuniu tuniu = gson.fromJson(data, new TypeToken<Tuniu>() {
            }.getType());
            Log.e("类型", data);
            Bundle bundle = new Bundle();
            // These keys must match the extras that TuniuPayActivity reads in onResume; "leixing"
            // is fixed to "tuniu".
            bundle.putString("sykmoney", tuniu.getCard_use());
            bundle.putString("shijizhifu", tuniu.getPay_money());
            bundle.putString("quota", tuniu.getWquota_use());
            bundle.putString("orderno", tuniu.getOrdernum());
            bundle.putString("total_price", tuniu.getTotal_price());
            bundle.putString("leixing", "tuniu");
            gotoActivity(TuniuPayActivity.class, bundle);
        }

        //uisettings: 导航栏（标题栏）0 隐藏 1 展示
        @JavascriptInterface
        public void backBtnControl(int uisettings) {
            runOnUiThread(() -> {
                rel_title.setVisibility(uisettings == 1 ? View.VISIBLE : View.GONE);
            });

        }

        //2关闭webview
        @JavascriptInterface
        public void backBtnMethod(int backbtntype) {
            //关闭webview
            if (backbtntype == 2) {
                finish();
            }
        }

    }


    /**
     * Makes the hardware back key navigate page history before it closes the activity.
     */
    private void myOnclick() {
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode,
                                 android.view.KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK//如果是返回键
                        && webview.canGoBack()) {//并且可以后退
                    // Both key-down and key-up are consumed while history exists, but only
                    // key-down navigates, so one press goes back one page. With no history, false
                    // lets the activity handle back.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        webview.goBack();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown so it releases its resources.
        webview.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
