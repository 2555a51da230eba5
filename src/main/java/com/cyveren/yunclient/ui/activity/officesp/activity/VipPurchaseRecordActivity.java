/*
 * Shows the user's VIP purchase records as a paged list with pull-to-refresh and load-more.
 * currentPage and totalPage come from the base class. A refresh and every resume reset the page to
 * 1, and load-more raises it. getData requests that page, replaces the adapter content for page 1
 * and appends for later pages. The server reply sets totalPage, which stops further requests once
 * the page passes it.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.officesp.adapter.VipPurchaseRecordAdapter;
import com.cyveren.yunclient.ui.activity.officesp.bean.VipBean;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipPurchaseRecordActivity extends BaseActivity {


    private LinearLayout ll_no;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private VipPurchaseRecordAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_vip_purchase_record);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("购买记录", "");

        ll_no = findViewById(R.id.ll_no);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        initFresh();
        initRecycler();
    }

    private void initFresh() {
        // Automatic load-more is off, so the next page is asked for only when the user pulls up
        // the footer.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                getData();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and currentPage 3, the page becomes 4, which is past
                // the last page, so the footer is simply closed and no request is sent.
                currentPage++;
                if (currentPage > totalPage) {
                    VipPurchaseRecordActivity.this.refreshLayout.finishLoadMore();
                } else {
                    getData();
                }
            }
        });
    }


    private void initRecycler() {
        adapter = new VipPurchaseRecordAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes every return to this screen reload from the start, replacing
        // the list rather than appending to it.
        currentPage = 1;
        getData();
    }

    private void getData() {
        Call<VipBean> call = ApiClient5.getApis_Office().getVipLog(currentPage, getUid());
        call.enqueue(new Callback<VipBean>() {
            @Override
            public void onResponse(Call<VipBean> call, Response<VipBean> response) {
                // Both indicators are closed whichever gesture started the call. This happens
                // before the null check so that a missing body does not leave them spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (response.body() == null) {
                    return;
                }
                // Codes 200 and 0 are both treated as success; any other code shows the server's
                // message through a toast.
                if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                    totalPage = response.body().getTotalPages();
                    // The size of the page just received decides between the empty view and the
                    // list.
                    if (response.body().getData().size() == 0) {
                        ll_no.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        ll_no.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the adapter's items, and any later page is added after them.
                    if (currentPage == 1) {
                        adapter.refresh(response.body().getData());
                    } else {
                        adapter.Load(response.body().getData());
                    }
                } else {
                    ToastUtils.s(mContext, response.body().getMassage());
                }
            }

            // On failure a raised page number is stepped back so the same page is requested again.
            @Override
            public void onFailure(Call<VipBean> call, Throwable t) {
                if (currentPage > 1) {
                    currentPage--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

}
