/*
 * Shows a web page in a WebView, starting from the "url" intent extra, and hands control to
 * MeiTuanOrderActivity when navigation reaches a payment page path. initData reads the extras and
 * sets caching, JavaScript, zoom, storage and geolocation. It then installs the page client, the
 * back button handler and the chrome client, and only after all of them does it call loadUrl, so
 * every callback covers the first load. On destroy, all cookies are removed and the WebView is
 * destroyed.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ShareUtil;

public class MeiTuanWaiMaiActivity extends BaseActivity {

    WebView webview;
    RelativeLayout imgBack;
    ProgressBar progressbar;

    /**
     * Passed along unchanged to MeiTuanOrderActivity when the payment page is intercepted.
     */
    private String leixing;

    private String ticket;//最初的地址
    /**
     * Starts equal to ticket and is not reassigned afterwards; the share button sends it and the
     * final loadUrl opens it.
     */
    private String url;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("美团外卖");
        myOnclick();
        Log.e("类型UID", AppContext.getInstance().getUserId_2());
        Intent mIntent = getIntent();
        ticket = mIntent.getStringExtra("url");
        leixing = mIntent.getStringExtra("leixing");
        url = ticket;
        // The share action appears only when the caller passes canShare true, and the title
        // becomes 版本详情 only if a non-empty shareTitle extra is also present.
        if (mIntent.getBooleanExtra("canShare", false)) {
            ((TextView) findViewById(R.id.title_right_tv)).setText("分享");
            findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.title_right_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras are read again at click time, and url here is the activity field,
                    // so the starting address is shared rather than the page currently shown.
                    ShareUtil.show(mContext,
                            getIntent().getStringExtra("shareTitle"),
                            getIntent().getStringExtra("shareContent"), url);
                }
            });
            if (!TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                ((TextView) findViewById(R.id.title)).setText("版本详情");
            }
        }
        //清除缓存
        webview.clearCache(true);
        // Together with clearCache above, this makes every load fetch from the network instead of
        // reusing stored responses.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用支持javascript
        webview.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(true);//是否可以缩放，默认true
        settings.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        //使用排版优化
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true); // 适应分辨率
        settings.setLoadWithOverviewMode(true);//设置为使用webview推荐的窗口,通常与setUseWideViewPort方法联合使用

        settings.setSavePassword(true);
        settings.setSaveFormData(true);// 保存表单数据
        settings.setJavaScriptEnabled(true);
        // enable navigator.geolocation
        settings.setGeolocationEnabled(true);// 启动地理定位
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");// 设置定位的数据库路径

        settings.setDomStorageEnabled(true);
        webview.requestFocus();
        settings.setDisplayZoomControls(false);
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // A tel: link opens the dialer with the text after the last colon; for example tel:12345
        // dials 12345. Any other link falls through to the default result, which lets the WebView
        // load it itself.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    String phone = url.substring(url.lastIndexOf(":") + 1);
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The check runs when the page starts, so loading stops before the payment page
                // renders. The full url and leixing are passed to MeiTuanOrderActivity, and this
                // screen finishes, so pressing back there does not return here.
                if (url.indexOf("dashengyun/meituanpay.html") != -1) {
                    webview.stopLoading();
                    Log.e("--------------", "MeiTuanOrderActivity");
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("leixing", leixing);
                    gotoActivity(MeiTuanOrderActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Steps back one history entry unless there is no history or the current address contains
        // "home", in which case the screen closes. A null current address still allows going back.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentUrl = webview.getUrl();
                Log.e("类型", String.valueOf(currentUrl));
                Log.e("类型", TextUtils.equals(currentUrl, url) + "");
                if (webview.canGoBack()&& (currentUrl == null || currentUrl.indexOf("home") == -1)) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });

        // While loading, the title reads Loading... unless a shareTitle extra exists. At 100 the
        // bar hides and the title becomes the page's title, or 美团外卖 when the page has none.
        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                    mTitle.setText("Loading...");
                }
                progressbar.setProgress(progress);
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                            mTitle.setText(view.getTitle());
                        }
                        // On that one address, the right-side image turns into a share button that
                        // carries the current page address. This is set up only after a page with
                        // a non-empty title finishes loading.
                        if (view.getUrl() != null && view.getUrl().indexOf("diditaxi.com.cn/webapp/sharetrips") != -1) {
                            mTitleRightImg = (ImageView) findViewById(R.id.title_right_img);
                            mTitleRightImg.setVisibility(View.VISIBLE);
                            mTitleRightImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShareUtil.show(mContext, "我正在使用云帆打车功能", view.getUrl());                                }
                            });
                        }
                    } else if (TextUtils.isEmpty(getIntent().getStringExtra("shareTitle"))) {
                        mTitle.setText("美团外卖");
                    }
                }
                super.onProgressChanged(view, progress);
            }

            // Each origin's request shows a dialog. Allow grants access without keeping the choice
            // (retain false), while deny or cancelling both refuse, so the page always gets an
            // answer.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // 设置地理位置服务权限
                new AlertDialog.Builder(MeiTuanWaiMaiActivity.this)
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        // Loaded last, after the clients are installed, so the payment-page check and the progress
        // handling also apply to the first page.
        webview.loadUrl(url);
    }

    /**
     * The listener always returns false, so key events are never consumed here and go on to the
     * WebView's own handling.
     */
    private void myOnclick() {
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }


    /**
     * After super runs, all cookies are removed and synced so that a later visit starts without
     * this session's cookies; the WebView is destroyed last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieSyncManager.createInstance(AppContext.getInstance().getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();// 获取cookie管理类
        cookieManager.removeAllCookie();// 移除
        CookieSyncManager.getInstance().sync();
        webview.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
