/*
 * Shows a company's data reports as a four-column grid of months for one year, with a picker to
 * switch years. Every onResume calls getRecord, which fetches the records for the current cid and
 * eid, caches them in dataBeans, fills the year list and shows the first year's months. OnClick on
 * the year layout rebuilds the grid from that cache without a new request. Tapping a month first
 * sends a read request and, only on success, opens DataReportInfoActivity with the time, the year
 * title and the month.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.RecordInfoBean;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.widget.pickerview.helper.PopListHelper;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人事管理
 * 数据报告
 */
public class DataReportActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    View mDataLayout;
    TextView mTvYear, mTvCompanyName;
    /**
     * Backing list passed to the adapter; it is cleared and refilled in place for each year shown.
     */
    private List<RecordInfoBean.DataBean.RecordBean> recordBeans = new ArrayList<>();
    private ArrayList<String> mYearList = new ArrayList<>();
    private MonthListAdapter adapter = new MonthListAdapter();
    private PopListHelper mPopListHelper;
    /**
     * Years with their month records from the last response; the year picker reads it, so it is
     * valid only after a non-empty response.
     */
    private List<RecordInfoBean.DataBean> dataBeans;
    /**
     * Set true only after a response with at least one year; while false, the year picker shows a
     * toast instead of opening.
     */
    boolean isDataReport = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_data_report);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("数据报告");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume re-reads each month's isRead flag from the server.
        getRecord();
    }

    public void getRecord() {
        // Current year, shown only when the server returns an empty year list.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ApiClient2.getManager().getRecord(getCid(), getEid()).enqueue(new Callback<RecordInfoBean>() {
            @Override
            public void onResponse(Call<RecordInfoBean> call, Response<RecordInfoBean> response) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                mRecyclerView.setAdapter(adapter);
                if (response.body() != null) {
                    // A response code of the string 8888 clears stored preferences, disconnects
                    // RongIM and starts LoginActivity in a fresh task, so Back cannot return to
                    // this screen.
                    if ("8888".equals(response.body().getCode())) {
                        AppContext.getPreUtils().clear();
                        RongIM.getInstance().disconnect();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        if (response.body().getData() != null) {
                            mTvCompanyName.setText("企业名称：" + response.body().getCname());
                            dataBeans = response.body().getData();
                            // The first entry is the default year: its time labels mTvYear and its
                            // records fill the grid, while every entry's time goes into the picker
                            // list.
                            if (dataBeans.size() > 0) {
                                isDataReport = true;
                                // The lists are emptied first so records from an earlier resume
                                // are not appended a second time.
                                recordBeans.clear();
                                mYearList.clear();
                                adapter.getData().clear();
                                mTvYear.setText(response.body().getData().get(0).getTime() + "年");
                                for (int x = 0; x < dataBeans.size(); x++) {
                                    mYearList.add(dataBeans.get(x).getTime());
                                }
                                recordBeans.addAll(dataBeans.get(0).getRecord());

                                adapter.setNewData(recordBeans);
                            } else {
                                isDataReport = false;
                                mTvYear.setText(String.valueOf(year));
                                // With no years, the grid shows an empty view and the year label
                                // falls back to the current year.
                                adapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext,
                                        R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent)));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RecordInfoBean> call, Throwable t) {

            }
        });
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_year:
                if (isDataReport) {
                    // The picker rebuilds the grid from the cached dataBeans, adding the records
                    // of every year whose time is contained in the chosen title, so no network
                    // call is made.
                    mPopListHelper = new PopListHelper(mContext, mYearList, (position, title) -> {
                        mTvYear.setText(title + "年");
                        recordBeans.clear();
                        adapter.getData().clear();
                        for (int x = 0; x < dataBeans.size(); x++) {
                            if (title.contains(dataBeans.get(x).getTime())) {
                                recordBeans.addAll(dataBeans.get(x).getRecord());
                            }
                        }
                        adapter.setNewData(recordBeans);
                        adapter.notifyDataSetChanged();
                    });
                    mPopListHelper.show(mDataLayout);
                }else{
                    showToast("暂无数据报告");
                }
                break;
        }
    }

    /**
     * Renders one month cell per record and handles taps on that cell.
     */
    class MonthListAdapter extends BaseQuickAdapter<RecordInfoBean.DataBean.RecordBean, BaseViewHolder> {

        public MonthListAdapter() {
            super(R.layout.item_month_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecordInfoBean.DataBean.RecordBean item) {
            String month = "";
            // A leading zero is dropped for display, so a yearMonth of 03 shows as 3月 and
            // finalMonth becomes 3, while 11 passes through unchanged.
            if (item.getYearMonth().startsWith("0")) {
                month = item.getYearMonth().replaceFirst("0", "");
                helper.setText(R.id.tv_month, month + "月");
            } else {
                month = item.getYearMonth();
                helper.setText(R.id.tv_month, item.getYearMonth() + "月");
            }

            // The unread marker is visible only when isRead is 0.
            helper.setVisible(R.id.image_read, item.getIsRead() == 0);
            String finalMonth = month;
            helper.setOnClickListener(R.id.layout_month, view -> {
                // The detail screen opens only when the read request answers with code 1; on a
                // failure or any other code, nothing happens.
                ApiClient2.getManager().getIsReadData(item.getId()).enqueue(new Callback<BaseMode>() {
                    @Override
                    public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                        if (response.body() != null && response.body().getCode() == 1) {
                            Intent intent = new Intent(mContext, DataReportInfoActivity.class);
                            String title = mTvYear.getText().toString();
                            // The year is taken from the current label by dropping its last
                            // character, 年, so time becomes the year, a hyphen and the unmodified
                            // yearMonth, for example YYYY-03.
                            String year = title.substring(0, title.length() - 1).trim();
                            intent.putExtra("time", year + "-" + item.getYearMonth());
                            intent.putExtra("year", title);
                            intent.putExtra("month", finalMonth);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseMode> call, Throwable t) {

                    }
                });


            });
        }
    }
}
