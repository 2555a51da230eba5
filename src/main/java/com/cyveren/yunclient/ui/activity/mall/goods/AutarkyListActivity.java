/*
 * Shows a paged list of goods for the id passed in the "aid" extra, fetching pages from the server
 * through pull-to-refresh and load-more gestures. Both gestures and every resume set the shared
 * page counter and then call getData. Its callback replaces the adapter list on page 1 and appends
 * on later pages. Tapping a row opens the detail screen with the item's skuid. The empty-state
 * view and the refresh layout swap visibility depending on whether the first page has any data.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.GoodsOldList;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutarkyListActivity extends BaseActivity
 {
     @BindView(R.id.refreshLayout)
     SmartRefreshLayout mSmartRefreshLayout;
     @BindView(R.id.rv_data)
     RecyclerView mRecyclerView;
     private AutarkyListAdapter adapter;
     private int type;

     @Override
     protected void setContentView() {
         setContentView(R.layout.activity_mall_goods_list);
     }

     @Override
     protected void initData(Bundle savedInstanceState) {
         // The extra defaults to 0 when missing and is sent unchanged as the first argument of
         // every list request.
         type = getIntent().getIntExtra("aid",0);
         findViewById(R.id.ll_search).setVisibility(View.GONE);
         initTitle("苏鹰商城");
         mSmartRefreshLayout=findViewById(R.id.refreshLayout);
         mRecyclerView=findViewById(R.id.rv_data);
         initFresh();
         LinearLayoutManager manager = new LinearLayoutManager(mContext);
         mRecyclerView.setLayoutManager(manager);

         adapter = new AutarkyListAdapter(mContext);
         mRecyclerView.setAdapter(adapter);

         // The tapped item's skuid is passed on in a Bundle under the key "skuid".
         adapter.setmOnItemClickListener((id -> {
             Bundle bundle = new Bundle();
             bundle.putString("skuid", id);
             gotoActivity(DetailGoodsActivity.class, bundle);
         }));


     }

     private void initFresh() {
         // With auto load-more off, a new page is fetched only on an explicit pull-up, one page
         // per gesture.
         mSmartRefreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
         mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));//设置 Header 为 经典 样式
         mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));//设置 Footer 为 经典 样式
         mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
             @Override
             public void onRefresh(RefreshLayout refreshLayout) {
                 // Pull-down restarts from page 1 so that the response replaces the whole list
                 // instead of being appended.
                 currentPage = 1;
                 getData();
             }
         });
         mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
             @Override
             public void onLoadMore(RefreshLayout refreshLayout) {
                 // The counter is raised before the request is sent; if the request fails,
                 // onFailure steps it back.
                 currentPage = currentPage + 1;
                 getData();
             }
         });
     }

     /**
      * Data is requested again every time the screen resumes, including on return from the detail
      * page, starting again from page 1.
      */
     @Override
     public void onResume() {
         super.onResume();
         currentPage = 1;
         getData();
     }

     /**
      * Each call shows the loading dialog, and every path of both callbacks dismisses it and ends
      * any refresh or load-more animation.
      */
     protected void getData() {
         showLoadingDialog();
         Call<GoodsOldList> call = ApiClient.getApis_Renzi().getIndexRec(type, currentPage);
         call.enqueue(new Callback<GoodsOldList>() {
             @Override
             public void onResponse(Call<GoodsOldList> call, Response<GoodsOldList> response) {
                 Log.d("结果", "refreshUiwithoutPop: " + JSON.toJSONString(response.body()));
                 // Retrofit gives a null body for an unsuccessful HTTP status, so this path ends
                 // the animations and leaves the list and the page counter as they are.
                 if (response.body() == null) {
                     mSmartRefreshLayout.finishRefresh();
                     mSmartRefreshLayout.finishLoadMore();
                     dismissLoadingDialog();
                     return;
                 }
                 // Emptiness is judged by the length of the data's string form: an empty list
                 // prints as "[]", which is 2 characters and under the limit of 5.
                 if (response.body().getData().toString().length() < 5) {
                     // Only an empty first page swaps in the no-data view; an empty later page
                     // just stops the load-more animation and keeps the rows already shown.
                     if (currentPage == 1) {
                         findViewById(R.id.ll_no).setVisibility(View.VISIBLE);
                         mSmartRefreshLayout.setVisibility(View.GONE);
                     }
                     mSmartRefreshLayout.finishRefresh();
                     mSmartRefreshLayout.finishLoadMore();
                 } else {
                     findViewById(R.id.ll_no).setVisibility(View.GONE);
                     mSmartRefreshLayout.setVisibility(View.VISIBLE);
                     // Page 1 replaces the adapter's rows and later pages append to them; for
                     // example, if page 2 adds 10 rows to 10, the list then holds 20.
                     if (currentPage == 1) {
                         adapter.refresh(response.body().getData());
                     } else {
                         adapter.Load(response.body().getData());
                     }
                 }
                 mSmartRefreshLayout.finishRefresh();
                 mSmartRefreshLayout.finishLoadMore();
                 dismissLoadingDialog();
             }

             @Override
             public void onFailure(Call<GoodsOldList> call, Throwable t) {
                 // On failure the list keeps its contents; only the indicators and the dialog are
                 // closed, and the page counter is stepped back so the failed page is retried.
                 if (currentPage > 1) {
                     currentPage = currentPage - 1;
                 }
                 mSmartRefreshLayout.finishRefresh();
                 mSmartRefreshLayout.finishLoadMore();
                 dismissLoadingDialog();
             }
         });
     }
}
