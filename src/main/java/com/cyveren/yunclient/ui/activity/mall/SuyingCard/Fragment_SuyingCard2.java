/*
 * Shows the same kind of card list as the first card fragment, but for list type "2". It is built
 * on the larger-size refresh base class and drawn with the passed-card row layout. getData treats
 * both a non-success HTTP status and a null body as an empty result, and on failure it shows a
 * fixed load-failure toast. Besides passing each page to finishLoading, it keeps the latest page
 * in list and gathers pages into listc according to currentPage. The data reloads on every resume.
 */
package com.cyveren.yunclient.ui.activity.mall.SuyingCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mall.SearchSuyingCardListBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragmentBigSize;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_SuyingCard2 extends BaseRefreshFragmentBigSize<SearchSuyingCardListBean.DataBean,List<SearchSuyingCardListBean.DataBean>> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private String statuss;
    private List<SearchSuyingCardListBean.DataBean> list ;
    private List<SearchSuyingCardListBean.DataBean> listc ;

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_nocard;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter(mRecyclerView, 24);
    }

    @Override
    public void onSuccess(List<SearchSuyingCardListBean.DataBean> t, String statuss) {

    }

    @Override
    protected void getData() {
        ApiClient.getApis_Mall().lists(AppContext.getInstance().getUserId_2(), "2").enqueue(new Callback<SearchSuyingCardListBean>() {
            @Override
            public void onResponse(Call<SearchSuyingCardListBean> call, Response<SearchSuyingCardListBean> response) {
                // Unlike the first card fragment, a non-2xx response is treated as empty even when
                // it has a body.
                if (!response.isSuccessful() || response.body() == null) {
                    finishLoading(new ArrayList<SearchSuyingCardListBean.DataBean>());
                    return;
                }
                list = response.body().getData();
                // On the first page, listc becomes the returned list object itself, not a copy of
                // it.
                if (currentPage==1){
                    listc = response.body().getData();
                }else if (currentPage>2){
                    for (int i = 0; i < list.size(); i++){
                        listc.add(list.get(i));
                    }
                }
                finishLoading(response.body().getData());
            }

            @Override
            public void onFailure(Call<SearchSuyingCardListBean> call, Throwable t) {
                finishLoading(new ArrayList<SearchSuyingCardListBean.DataBean>());
                showToast("加载失败");

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_a1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this tab refreshes the passed cards.
        autoGetData();

    }
    @Override
    protected void setCellData(BaseViewHolder helper, final SearchSuyingCardListBean.DataBean item) {
        // Rows use the same fields and detail link as the first card fragment; only the row layout
        // differs.
        helper.setText(R.id.value, item.getTotal()).
                setText(R.id.card_no, item.getCard_num()).
                setText(R.id.total, "¥"+item.getTotal()).
                setText(R.id.balance, "¥"+item.getBalance()).
                setText(R.id.expiremoney, "¥"+item.getExpire_card()).
                setText(R.id.tv_name, item.getName()).
                setOnClickListener(R.id.expireDetail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        String url = "http://www.cardservice.example:7070/compReg/index.html#/cardRecord?"+"uid="+getUid()+
                                "&cardId="+item.getId();
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                });

    }

    @Override
    protected int getCellLayout() {
        // This row layout must still contain every view id that setCellData sets.
        return R.layout.item_suyingcard_pass;
    }

    @Override
    public void noWater(RecyclerView pullableView) {

    }
}
