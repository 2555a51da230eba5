/*
 * Loads one news article by the integer "id" extra, which is 0 when absent, through ApiClient2's
 * appgetOne call. It then shows the article's title, its source with creation time, and its HTML
 * body. A loading dialog is shown before the asynchronous request and is dismissed in both the
 * response and the failure callbacks. The three view fields used in the callback are set by
 * LeadNewsActivity_ViewBinding.
 */
package com.cyveren.yunclient.ui.activity.renzi;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.LeadNewsBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One news article ("id").
 */
public class LeadNewsActivity extends BaseActivity {
    TextView mTvTitle;
    TextView mTvTime;
    WebView mWebView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lead_news);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("新闻详情");
        showLoadingDialog();
        ApiClient2.getApis_Renzi().appgetOne(getIntent().getIntExtra("id", 0)).enqueue(new Callback<LeadNewsBean>() {
            @Override
            public void onResponse(Call<LeadNewsBean> call, Response<LeadNewsBean> response) {
                dismissLoadingDialog();
                LeadNewsBean bean = response.body();
                // Retrofit gives a null body for a non-success status, which shows the generic
                // failure text; a body without data shows the server's own message instead.
                if (bean == null || bean.getData() == null) {
                    showToast(bean == null ? "加载失败" : bean.getMsg());
                    return;
                }
                mTvTitle.setText(bean.getData().getArticleTitle());
                // The source and the time are joined by two spaces, so source A and time T display
                // as "A  T".
                mTvTime.setText(bean.getData().getArticleSource() + "  " + bean.getData().getCreateTime());
                // With a null base URL the HTML is loaded as standalone content, so relative links
                // or image paths in the article have nothing to resolve against.
                mWebView.loadDataWithBaseURL(null, bean.getData().getArticleContent(), "text/html", "UTF-8", null);
            }

            @Override
            public void onFailure(Call<LeadNewsBean> call, Throwable t) {
                dismissLoadingDialog();
                showToast("加载失败");
            }
        });
    }
}
