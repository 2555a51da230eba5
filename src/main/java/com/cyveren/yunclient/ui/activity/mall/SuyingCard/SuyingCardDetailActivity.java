/*
 * Shows the usage records of one card as a refreshable list. The card id comes from the launching
 * intent's "id" extra and is read on every getData call, which sends it with the user id in the
 * cardRecord request. A null body is routed into onFailure with the HTTP status code, so both
 * failure paths show the same toast and end loading with an empty list. Each row shows the order
 * number, the creation time and the amount with a minus sign.
 */
package com.cyveren.yunclient.ui.activity.mall.SuyingCard;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.SuyingCardDetailBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuyingCardDetailActivity extends BaseRefreshActivity<SuyingCardDetailBean.DataBean, List<SuyingCardDetailBean.DataBean>>{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private String id;
    private List<SuyingCardDetailBean.DataBean> list;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_suyingcard_detail);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("使用明细");
        initAdapter(recyclerView, 24);
    }

    @Override
    public void onSuccess(List<SuyingCardDetailBean.DataBean> t, String s) {

    }

    @Override
    protected void getData() {
        // Read on each load; a missing extra gives null, which is then sent as the id.
        id = getIntent().getStringExtra("id");
        ApiClient.getApis_Mall().cardRecord(AppContext.getInstance().getUserId_2(),id).enqueue(new Callback<SuyingCardDetailBean>() {
            @Override
            public void onResponse(Call<SuyingCardDetailBean> call, Response<SuyingCardDetailBean> response) {
                if (response.body() == null) {
                    // Routing through onFailure keeps error handling in one place. The Throwable's
                    // message is not shown, only the fixed toast.
                    onFailure(call, new Throwable("HTTP " + response.code()));
                    return;
                }
               list = response.body().getData();
                finishLoading(response.body().getData());
            }

            @Override
            public void onFailure(Call<SuyingCardDetailBean> call, Throwable t) {
                Toast.makeText(SuyingCardDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                finishLoading(new ArrayList<SuyingCardDetailBean.DataBean>());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading starts from onResume, so the records reload whenever the screen comes back to
        // the foreground.
        autoGetData();
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.nodetail;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated views to this activity after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void setCellData(BaseViewHolder baseViewHolder, SuyingCardDetailBean.DataBean dataBean) {
        // The amount gets a leading minus sign, so a value of 12.5 shows as -12.5.
        baseViewHolder.setText(R.id.title, "订单"+dataBean.getOrderNum()).
                setText(R.id.time, dataBean.getCreate_time()).
                setText(R.id.money, "-"+dataBean.getCoast());
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_suyingcard_detail;
    }
}
