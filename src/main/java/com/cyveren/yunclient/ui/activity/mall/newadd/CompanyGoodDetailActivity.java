/*
 * Shows one product's detail screen, with an image banner, the product name and spec, and two tabs
 * that render server HTML in one web view. initData reads the product id and a flag from the
 * intent. getData then picks one of two endpoints by that flag and, on success, fills the views,
 * prepares both HTML strings and shows the first tab. tab1 and tab2 mark their tab selected and
 * load the string that the success callback prepared. The binding class calls them on taps.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.ProductDetail;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.adapter.BannerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.x5.X5WebView;

import retrofit2.Call;

public class CompanyGoodDetailActivity extends BaseActivity {
    RollPagerView mRollview;
    TextView mTab2;
    TextView mTab1;
    X5WebView webview;
    ImageView oneImage;
    TextView tv_guige, tv_name;
    LinearLayout selectFenlei;
    private String html1, html2;
    private String sid;
    /**
     * Chooses the exchange endpoint over the regular product endpoint in getData; a missing extra
     * means false.
     */
    private boolean fromDuiHuang;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_company_goods_detail);
        initTitle("商品详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        sid = getIntent().getStringExtra("sid");
        fromDuiHuang = getIntent().getBooleanExtra("fromDuiHuang", false);
        initWebview();
        getData();
    }

    private void getData() {
        Call<BaseMode<ProductDetail>> call;
        if (fromDuiHuang) {
            call = ApiClient.getApis1_2().company_exchange_productDetail(sid);
        } else {
            call = ApiClient.getApis_Mall().companyProductDetail(sid);
        }
        call.enqueue(new MyCallback<ProductDetail>() {
            @Override
            public void onSuccess(ProductDetail model, String message) {
                dismissLoadingDialog();
                CompanyGoodDetailActivity.this.model = model;
                mRollview.setAdapter(bannerAdapter = new BannerAdapter(mRollview, mContext));
                // A single picture goes into the plain ImageView with the banner hidden. Any other
                // count, including an empty list, goes to the banner adapter.
                if (model.getPics().size() == 1) {
                    mRollview.setVisibility(View.GONE);
                    oneImage.setVisibility(View.VISIBLE);
                    ImageLoader.loarUrl(oneImage, model.getPics().get(0));
                } else {
                    bannerAdapter.setList_banner(model.getPics());
                }
                tv_guige.setText(model.getSpec());
                tv_name.setText(model.getName());
                html1 = model.getDetail().replaceAll("<img", "<img style=\"display:;max-width:100%;\"").replaceAll("<table", "<table style=\"display:;max-width:100%;\"")
                        .replaceAll("src=\"//", "src=\"http://").replaceAll("src='//", "src='http://").replaceAll("href=\"//", "href=\"http://").replaceAll("href='//", "href='http://")
                        .replaceAll("cssurl=\"//", "cssurl=\"http://").replaceAll("cssurl='//", "cssurl='http://");
                // The specifications HTML gets only the width fix, not the rewrite of // links.
                html2 = model.getSpecifications().replaceAll("<img", "<img style=\"display:;max-width:100%;\"").replaceAll("<table", "<table style=\"display:;max-width:100%;\"");
                // The detail is wrapped in a full-width, centred div, which html2 does not get.
                html1 = "<div style='width:100%;height:auto;text-align:center'>" + html1 + "</div>";
                // The detail tab is the one shown once loading finishes.
                tab1();

            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
                dismissLoadingDialog();
            }
        });
    }

    ProductDetail model;
    BannerAdapter bannerAdapter;

    public void tab1() {
        select(1);
        // A null base URL gives relative links nothing to resolve against; the http: rewrite above
        // makes protocol-relative links in html1 absolute.
        webview.loadDataWithBaseURL(null, html1, "text/html", "utf-8", null);
    }

    public void initWebview() {
        // The setting applies to both tabs, since they load into this same web view.
        webview.getSettings().setMinimumFontSize(36);
    }

    public void tab2() {
        select(2);
        webview.loadDataWithBaseURL(null, html2, "text/html", "utf-8", null);
    }

    /**
     * Index 1 or 2 selects exactly one tab; any other value leaves both unselected.
     */
    public void select(int index) {
        mTab1.setSelected(index == 1);
        mTab2.setSelected(index == 2);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields here carry no @BindView, so the generated
        // CompanyGoodDetailActivity_ViewBinding in this document fills them and wires the tab
        // clicks.
        ButterKnife.bind(this);
    }
}
