/*
 * Shows one year's list of monthly tax totals for the logged-in user, with the year in the title
 * and the user's picture and real name in a header. initData fills the header, sets currentYear to
 * this calendar year, builds the adapter and calls getData, which requests that year's totals. The
 * arrows step the year by one and the title opens a year picker; each change updates the title and
 * requests again. Callbacks drop any response whose year no longer matches currentYear. A response
 * with code "8888" clears stored preferences, disconnects the chat client and restarts at the
 * login screen in a new task.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.renzi.PersonalTaxBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.util.StatusbarColorUtils;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelper_YM;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * description: 个税查询
 */
public class PersonalTaxActivity extends BaseRefreshActivity<PersonalTaxBean.DataBean, List<PersonalTaxBean.DataBean>> {
    TextView mTitle;
    ImageView mLastMonthImg;
    ImageView mNextMonthImg;

    ImageView mLogo;
    TextView mNickname;
    RecyclerView mRecyclerView;

    PopDateHelper_YM mPopDate;

    /**
     * Year shown in the title and sent with each request; the arrows, the picker and the
     * stale-response checks in getData all read or change it.
     */
    private int currentYear;
    /**
     * Size of the list received while currentPage is 1, compared with later pages in
     * finishLoading.
     */
    private int pageSize;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_personal_tax);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusbarColorUtils.setStatusBarDarkIcon(this, getResources().getColor(R.color.black));
        ImageLoader.displayByUrlWithErrorPortrait(mContext, AppContext.getInstance().getUserInfo().getPic(), mLogo);
        mNickname.setText(AppContext.getInstance().getUserInfo().getRealname());
        initTitle("个税查询");
        // Must run before setTitle and getData, since it is what sets currentYear; setTitle then
        // repeats the title that time2last already wrote.
        initCurrentTime();
        setTitle();
        initAdapter(mRecyclerView, 1);
        getData();
    }

    @Override
    public void getData() {
        mRecyclerView.setVisibility(View.VISIBLE);
        // Captured at request time, so a late answer can be recognised: request 2023, tap next to
        // 2024, and the 2023 response arrives with requestYear 2023 != currentYear 2024 and is
        // ignored.
        final int requestYear = currentYear;
        ApiClient2.getApis_Renzi().getEmpTaxSum(AppContext.getInstance().getEId(), requestYear, "app").enqueue(new retrofit2.Callback<PersonalTaxBean>() {
            @Override
            public void onResponse(Call<PersonalTaxBean> call, Response<PersonalTaxBean> response) {
                if (requestYear != currentYear) {
                    return;
                }
                if (response.body() != null) {
                    // Code "8888" leads to the login restart; any other code hands the data on,
                    // and a null list is dealt with in finishLoading.
                    if ("8888".equals(response.body().getCode())) {
                        showTokenToast();
                        AppContext.getPreUtils().clear();
                        RongIM.getInstance().disconnect();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        finishLoading(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<PersonalTaxBean> call, Throwable t) {
                // Stale failures are ignored too, so they cannot hide the spinner or show a toast
                // for the year now on screen.
                if (requestYear != currentYear) {
                    return;
                }
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                dismissLoadingDialog();
                Toast.makeText(mContext, "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void finishLoading(List<PersonalTaxBean.DataBean> data) {
        // A null list is turned into an empty one so the size checks below hold.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
        mAdapter.loadMoreComplete();
        // An empty result sets the empty view and ends load-more, then still falls through to the
        // page check below.
        if (data.size() == 0) {
            mAdapter.setNewData(data);
            mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent)));
            mAdapter.loadMoreEnd(true);
        }
        // On page 1 the list replaces the adapter data and its size is kept in pageSize; on later
        // pages all three branches replace the data and end load-more.
        if (currentPage == 1) {
            mAdapter.setNewData(data);
            pageSize = data.size();
        } else {
            if (data.size() < pageSize) {
                mAdapter.setNewData(data);
                mAdapter.loadMoreEnd(true);
            } else if (data.size() == pageSize && data.size() < 13) {
                mAdapter.setNewData(data);
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.setNewData(data);
                mAdapter.loadMoreEnd(true);
            }
        }

    }

    @Override
    public void onSuccess(List<PersonalTaxBean.DataBean> baseBean, String s) {

    }

    @Override
    protected void setCellData(BaseViewHolder helper, PersonalTaxBean.DataBean item) {
        // Month taken from the characters at index 5 and 6 of the year-month string, so the string
        // needs at least 7 characters; "2023-04" gives "04", the leading zero is dropped and the
        // label reads "4月应扣税".
        String mounth = item.getSalary_year_month().substring(5, 7);
        if (mounth.substring(0, 1).equals("0")) {
            mounth = mounth.substring(1, 2);
        }
        // Pattern "##0.00" always prints two decimals and at least one integer digit: 1234.5
        // becomes "1234.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("##0.00");
        helper.setText(R.id.time, item.getSalary_year_month()).setText(R.id.money, "" + df.format(item.getTaxSum())).setText(R.id.time_word, mounth + "月应扣税");
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_personal_tax;
    }

    public void initCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        // One is added here because time2last subtracts it again, which leaves this calendar year
        // and sets the title in the same step.
        currentYear = calendar.get(Calendar.YEAR) + 1;
        time2last();
    }

    public void setTitle() {
        mTitle.setText(currentYear + "年");
    }

    public void time2last() {
        currentYear--;
        setTitle();
    }

    public void time2next() {
        currentYear++;
        setTitle();
    }

    public void title(View view) {
        if (mPopDate == null) {
            // The picker is built once on the first tap and reused; only its year value is used,
            // the month is ignored.
            mPopDate = new PopDateHelper_YM(mContext, 2);
            mPopDate.setOnClickOkListener(new PopDateHelper_YM.OnClickOkListener() {

                @Override
                public void onClickOk(String year, String month) {
                    try {
                        // If the year string is not a number, parseInt throws before the
                        // assignment, so the year, the title and the list stay as they were.
                        currentYear = Integer.parseInt(year);
                        setTitle();
                        getData();
                    } catch (Exception e) {

                    }
                }
            });
        }
        mPopDate.show(view);
    }

    public void bindClick(View view) {
        // Both arrow ids change currentYear by one year and then request again; ib_finish closes
        // the screen.
        switch (view.getId()) {
            case R.id.ib_finish:
                finish();
                break;
            case R.id.nextMonthImg:
                time2next();
                getData();
                break;
            case R.id.lastMonthImg:
                time2last();
                getData();
                break;
        }
    }
}
