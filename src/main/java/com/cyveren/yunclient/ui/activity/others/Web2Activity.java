/*
 * Opens a web page for social-insurance or housing-fund information that belongs to one province,
 * city or district, chosen by the "type" and "isShebao" extras. The region starts from the values
 * held in AppContext. Tapping the title's right-hand side opens a picker that matches the type.
 * The picker result updates the region and the right-hand text, then calls refreshPage, which asks
 * the server for the page URL. On an answer, the callbacks store the URL and call setWebView,
 * which attaches the clients and loads it.
 */
package com.cyveren.yunclient.ui.activity.others;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.Shebao;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressSelectActivity;
import com.cyveren.yunclient.ui.activity.renzi.shebao_gongjijin.SelectCityActivity;
import com.cyveren.yunclient.ui.activity.renzi.shebao_gongjijin.SelectProvinceActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class Web2Activity extends BaseActivity {

    /**
     * Region levels carried in the "type" extra; they also pick the picker and the server type
     * code.
     */
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_DISTINCT = 3;
    WebView webview;
    ProgressBar progressbar;
    TextView mRightTv;
    /**
     * 0 means no type was passed, and initData then closes the screen.
     */
    private int currentType = 0;
    private boolean isShebao = true;
    private String province, city, district;
    private String url;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isShebao = getIntent().getBooleanExtra("isShebao", true);
        currentType = getIntent().getIntExtra("type", 0);
        // Without a type there is no region to ask about, so the activity finishes before any
        // setup.
        if (currentType == 0) {
            finish();
            return;
        }
        if (currentType == TYPE_PROVINCE) {
            province = AppContext.getInstance().getProvince();
        } else if (currentType == TYPE_CITY) {
            city = AppContext.getInstance().getCity();
        } else if (currentType == TYPE_DISTINCT) {
            province = AppContext.getInstance().getProvince();
            city = AppContext.getInstance().getCity();
            district = AppContext.getInstance().getDistrict();
        }
        // The label shows the region matching the type: the district for TYPE_DISTINCT, the
        // province for TYPE_PROVINCE, otherwise the city.
        initTitle("", currentType == TYPE_DISTINCT ? district : currentType == TYPE_PROVINCE ? province : city);
        refreshPage();
        initWebSettings();
    }

    private void initWebSettings() {
        android.webkit.WebSettings webSettings = webview.getSettings();
        //设置是否支持缩放
        webSettings.setSupportZoom(true);
        //设置是否显示缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置打开的页面适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置自动保存密码
        webSettings.setSavePassword(true);
        //设置保存表单数据
        webSettings.setSaveFormData(true);
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        //打开地理位置
        webSettings.setGeolocationEnabled(true);
        //设置地理位置访问路径
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        //设置开启DOM storage API
        webSettings.setDomStorageEnabled(true);

        webview.requestFocus();
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        // Request codes 1, 2 and 3 match the province, city and district pickers and are read back
        // in onActivityResult.
        if (currentType == TYPE_PROVINCE) {
            gotoActivityForResult(SelectProvinceActivity.class, 1);
        } else if (currentType == TYPE_CITY) {
            gotoActivityForResult(SelectCityActivity.class, 2);
        } else if (currentType == TYPE_DISTINCT) {
            gotoActivityForResult(AddressSelectActivity.class, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick changes anything. Request 3 replaces all three names, while 1 and
        // 2 replace only the one they pick.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (requestCode == 1) {
                province = bundle.getString("province");
            } else if (requestCode == 2) {
                city = bundle.getString("city");
            } else if (requestCode == 3) {
                province = bundle.getString("province");
                city = bundle.getString("city");
                district = bundle.getString("district");
            }
            // The text is chosen by the same expression as the initial title, then the page is
            // fetched again for the new region.
            mRightTv.setText(currentType == TYPE_DISTINCT ? district : currentType == TYPE_PROVINCE ? province : city);
            refreshPage();
        }
    }

    public void refreshPage() {
        if (isShebao) {
            shebao(province, city, district);
        } else {
            // The housing-fund request takes only one name: the province when the type is
            // TYPE_PROVINCE, otherwise the city. For example TYPE_DISTINCT sends the city with
            // type code 2.
            gongjijin(currentType == TYPE_PROVINCE ? province : city);
        }
    }

    /**
     * Runs after each server answer, so the clients are set again and the current url is loaded
     * every time the region changes.
     */
    public void setWebView() {

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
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

    public void shebao(String province, String city, String district) {
        // Maps the screen type to the server type code: province 1, city 2, anything else 3.
        int type = currentType == TYPE_PROVINCE ? 1 : currentType == TYPE_CITY ? 2 : 3;
        ApiClient.getApis_Renzi().getShebao(province, city, district, type).enqueue(new MyCallback<Shebao>() {
            @Override
            public void onSuccess(Shebao shebao, String info) {
                url = shebao.getUrl();
                setWebView();
            }

            @Override
            public void onFailure(int error_code, final String info) {
                showRequestError(error_code, info);
                // When the server's failure message matches this exact text, the page is still set
                // up, with an empty url. Any other failure only shows the request error.
                if ("暂无链接地址".equals(info)) {
                    showToast("暂无链接地址");
                    url = "";
                    setWebView();
                }
            }
        });
    }

    public void gongjijin(String city) {

        int type = currentType == TYPE_PROVINCE ? 1 : 2;
        ApiClient.getApis_Renzi().getGongjijin(city, type).enqueue(new MyCallback<Shebao>() {
            @Override
            public void onSuccess(Shebao shebao, String info) {
                url = shebao.getUrl();
                setWebView();
            }

            @Override
            public void onFailure(int error_code, final String info) {
                showRequestError(error_code, info);
                if ("暂无链接地址".equals(info)) {
                    showToast("暂无链接地址");
                    url = "";
                    setWebView();
                }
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
        super.onDestroy();
        webview.destroy();
    }
}
