/*
 * Shows the current employee's leave balances as a list. initData sets up the adapter with a page
 * size of 10 and calls getData, which fetches every vacation entry for the company and employee in
 * one request. The reply goes to this class's own finishLoading, which stops the refresh spinner
 * and loading dialog and puts the list into the adapter. setCellData picks a unit label for each
 * entry from its company code, and a session-expired code logs the user out.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVacationActivity extends BaseRefreshActivity<MyVacationBean.DataBean, List<MyVacationBean.DataBean>> {

    RecyclerView mRecyclerView;
    /**
     * Record count of the first page, set in finishLoading when currentPage is 1.
     */
    private int pageSize;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_vacation);
    }

    @Override
    protected void initData(Bundle state) {
        initTitle("我的假期");
        initAdapter(mRecyclerView, 10);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusbarColorUtils.setStatusBarDarkIcon(this, getResources().getColor(R.color.black));
        getData();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getData() {

        // One request returns all entries; no page number is sent.
        ApiClient2.getApis_Renzi().selectAllVacation(AppContext.getInstance().getCid(),getEid()).enqueue(new Callback<MyVacationBean>() {

            @Override
            public void onResponse(Call<MyVacationBean> call, Response<MyVacationBean> response) {
                if (response.body() == null) {
                    // A missing body is handled as a failure, with the HTTP status code as the
                    // message, so the same cleanup and toast run.
                    onFailure(call, new Throwable(String.valueOf(response.code())));
                    return;
                }
                // Code "8888" clears stored preferences, disconnects RongIM and restarts at the
                // login screen with the old task cleared.
                if ("8888".equals(response.body().getCode())) {
                    showTokenToast();
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                finishLoading(response.body().getData());
            }

            @Override
            public void onFailure(Call<MyVacationBean> call, Throwable t) {
                // Stops whichever indicator is active, then ends load-more so the list can accept
                // later requests, and shows the toast "加载失败".
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                dismissLoadingDialog();
                mAdapter.loadMoreComplete();
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void setCellData(BaseViewHolder helper, MyVacationBean.DataBean item) {
        // The fixed labels are set again on every bind because row views are recycled.
        helper.setText(R.id.idonknow, "|").setText(R.id.name1, "请假单位:").setText(R.id.name2, "剩余天数:");
        // Company 1 labels the unit "按天", 2 labels it "按小时", and any other value gives "半天假期单位".
        if (item.getCompany() == 1) {
            helper.setText(R.id.vacation_time, "按天")
                    .setText(R.id.vacation_name, item.getName())
                    .setText(R.id.left_time, item.getUseTime() + "天");
        } else if (item.getCompany() == 2) {
            helper.setText(R.id.vacation_time, "按小时")
                    .setText(R.id.vacation_name, item.getName())
                    .setText(R.id.left_time, item.getUseTime()+ "天");
        } else {
            helper.setText(R.id.vacation_time, "半天假期单位")
                    .setText(R.id.vacation_name, item.getName())
                    .setText(R.id.left_time, item.getUseTime() + "天");
        }

    }

    @Override
    protected void finishLoading(List<MyVacationBean.DataBean> list) {
        // A null list is treated as empty, so the size checks below never throw.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
        mAdapter.loadMoreComplete();
        // An empty result installs the empty-state view with the no-file icon and "暂无数据~" and
        // turns off load-more, then still goes on to the page checks below.
        if (list.size() == 0) {
            mAdapter.setNewData(list);
            mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent)));
            mAdapter.loadMoreEnd(true);
        }
        // On page 1 the list replaces the data and its size becomes pageSize; on any later page
        // the list also replaces the data and load-more is ended.
        if (currentPage == 1) {
            mAdapter.setNewData(list);
            pageSize = list.size();
        } else if (list.size() < pageSize) {
            mAdapter.setNewData(list);
            mAdapter.loadMoreEnd(true);
        } else if (list.size() == pageSize && list.size() < 13) {
            mAdapter.setNewData(list);
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.setNewData(list);
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_vacation;
    }

    @Override
    public void onSuccess(List<MyVacationBean.DataBean> data, String msg) {

    }
}
