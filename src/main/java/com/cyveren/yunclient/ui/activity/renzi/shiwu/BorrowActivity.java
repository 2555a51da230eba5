/*
 * Lists the user's vacation types together with the remaining time for each. initData sets up the
 * adapter and status bar, then calls getData. getData fetches every entry in one request, keyed by
 * company id and employee id, and passes the result to this class's own finishLoading, which
 * replaces the base version. A null body or a failed request becomes an empty list. Server code
 * "8888" logs the user out and opens LoginActivity.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.MyVacationBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.util.StatusbarColorUtils;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 名 称：我的假期列表
 */
public class BorrowActivity extends BaseRefreshActivity<MyVacationBean.DataBean,List<MyVacationBean.DataBean>> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_vacation);

    }

    @Override
    public void onSuccess(List<MyVacationBean.DataBean> data, String errorMessage) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的假期");
        // The list must be set up before getData, because finishLoading writes into mAdapter.
        initAdapter(mRecyclerView, 10);
        //状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusbarColorUtils.setStatusBarDarkIcon(this, getResources().getColor(R.color.black));
        getData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to the views of the layout set by setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void getData() {
        retrofit2.Call<MyVacationBean> call = ApiClient2.getApis_Renzi().selectAllVacation(AppContext.getInstance().getCid(),getEid());
        call.enqueue(new retrofit2.Callback<MyVacationBean>() {
            @Override
            public void onResponse(retrofit2.Call<MyVacationBean> call, retrofit2.Response<MyVacationBean> response) {
                // A null body is treated as an empty result, so the empty view appears instead of
                // a stuck spinner.
                if (response.body() == null) {
                    finishLoading(null);
                } else if ("8888".equals(response.body().getCode())) {
                    showTokenToast();
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();
                    // NEW_TASK together with CLEAR_TASK empties the back stack before the login
                    // screen opens.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    finishLoading(response.body().getData());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<MyVacationBean> call, Throwable t) {
                // A network failure also ends in the empty state. No separate error view is shown.
                finishLoading(null);
            }
        });
    }

    @Override
    protected void setCellData(BaseViewHolder helper, MyVacationBean.DataBean item) {
        helper.setText(R.id.idonknow,"|")
                .setText(R.id.name1,"请假单位:")
                .setText(R.id.name2,"剩余天数:");
        // getCompany picks the unit label. 1 gives "按天", 2 gives "按小时", and any other value gives
        // "半天假期单位".
        if (item.getCompany() == 1) {
            helper.setText(R.id.vacation_time, "按天")
                    .setText(R.id.vacation_name, item.getName())
                    .setText(R.id.left_time, item.getUseTime() + "天");

        } else if (item.getCompany() == 2) {
            helper.setText(R.id.vacation_time, "按小时")
                    .setText(R.id.vacation_name, item.getName())
                    .setText(R.id.left_time, item.getUseTime() + "天");

        } else {
            helper.setText(R.id.vacation_time, "半天假期单位")
                    .setText(R.id.vacation_name, item.getName())
                    .setText(R.id.left_time, item.getUseTime() + "天");


        }

    }
    @Override

    protected void finishLoading(List<MyVacationBean.DataBean> data) {
        // Replacing null with an empty list lets the size checks below run without a null check.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Stops the pull-to-refresh spinner when this load came from a swipe.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        mAdapter.loadMoreComplete();
        // With no rows, the empty view is attached and load-more is ended, so the footer does not
        // keep asking for pages.
        if (data.size() == 0) {
            mAdapter.setNewData(data);
            mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent)));
            mAdapter.loadMoreEnd(true);
        }
        // On the first page, pageSize records how many rows came back. For example, 7 rows make
        // pageSize 7.
        if (currentPage == 1) {
            mAdapter.setNewData(data);
            pageSize = data.size();
        } else {
            // On any later page, every branch replaces the list with the new data and ends
            // load-more. For example, 7 rows when pageSize is 7 lead to setNewData followed by
            // loadMoreEnd.
            if (data.size() < pageSize) {

                mAdapter.setNewData(data);
                mAdapter.loadMoreEnd(true);

            } else {
                if (data.size() == pageSize && data.size() < 13) {

                    mAdapter.setNewData(data);
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.setNewData(data);
                    mAdapter.loadMoreEnd(true);

                }
            }
        }
    }

    /**
     * Set only when currentPage is 1, and read for the comparisons on later pages.
     */
    private int pageSize;

    @Override
    protected int getCellLayout() {

        return R.layout.item_vacation;
    }
}
