/*
 * Shows staff statistics for one time value. initData requests a report for the company id and
 * that time. On a response with a body, the first section fills two summary text views. The second
 * section feeds a three-column grid of NewReportDataAdapter cards. The data section is flattened
 * into pie slices plus a two-column legend whose colors match the slices. All view work happens
 * inside the response callback, so nothing is shown until the request returns, and a failure or an
 * empty body leaves the views untouched.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.manager.ReportDataBean;
import com.cyveren.yunclient.entity.manager.ReportStatisticBean;
import com.cyveren.yunclient.entity.renzi.ItemStatisticBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.ColorTemplate;
import com.cyveren.yunclient.util.chart.ChartManager;
import com.cyveren.yunclient.util.chart.HollowPieChart;
import com.cyveren.yunclient.util.chart.PieDataEntity;
import com.cyveren.yunclient.widget.MarginSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述： 人员统计
 */

public class MainPersonnelStatisticsFragment extends BaseFragment {

    /**
     * Bound by the view binding: the summary grid, the pie chart, the legend grid and two summary
     * counters.
     */
    RecyclerView mRecyclerView;
    HollowPieChart mPieChart;
    RecyclerView mJobRecycler;
    TextView tv_mail_list;
    TextView tv_formal;

    private NewReportDataAdapter mDataAdapter;
    /**
     * Filled by initData's response handler and then handed to the chart.
     */
    private ArrayList<PieDataEntity> pieEntries = new ArrayList<PieDataEntity>();
    private List<ReportDataBean> reportDataBeans = new ArrayList<>();
    /**
     * Kept from onAttach because ChartManager.setPieChart takes an Activity rather than a context.
     */
    private Activity activity;
    private String time;

    public static MainPersonnelStatisticsFragment newInstance(String time) {
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        MainPersonnelStatisticsFragment object = new MainPersonnelStatisticsFragment();
        object.setArguments(bundle);
        return object;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_personnel_statistics;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Relies on the time argument stored by newInstance.
        time = getArguments().getString("time");

        ApiClient2.getManager().getReportStatistic(getCid(),time)
                .enqueue(new Callback<ReportStatisticBean>() {
                    @Override
                    public void onResponse(Call<ReportStatisticBean> call, Response<ReportStatisticBean> response) {
                        // A null body, as Retrofit gives for a non-success HTTP response, skips
                        // all view updates.
                        if(response.body() != null){
                            ReportStatisticBean.EmpDataFirstBean first_bean = response.body().getEmpDataFirst();
                            if(first_bean != null){
                                tv_mail_list.setText(first_bean.getTotal());
                                tv_formal.setText(first_bean.getFormalTotal());
                            }

                            List<ReportStatisticBean.EmpDataSecondBean> second = response.body().getEmpDataSecond();
                            if(second != null){
                                // Each response builds a new adapter for the three-column grid and
                                // adds the spacing decoration to it.
                                MarginSpaceItemDecoration lineItemDecoration = new MarginSpaceItemDecoration(20, 3);
                                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                                mDataAdapter = new NewReportDataAdapter();
                                mRecyclerView.setAdapter(mDataAdapter);
                                mRecyclerView.addItemDecoration(lineItemDecoration);
                                mDataAdapter.setNewData(second);
                            }

                            List<ReportStatisticBean.DataBean> data_bean = response.body().getData();
                            // data, counts and rowColors are filled in step with pieEntries. Each
                            // annular entry adds one legend row and one color, and counts receives
                            // only positive counts.
                            List<ItemStatisticBean.DataBean> data = new ArrayList<>();
                            ArrayList<Float> counts = new ArrayList<>();
                            ArrayList<Integer> rowColors = new ArrayList<>();
                            if(data_bean != null){
                                for (int i = 0; i < data_bean.size(); i++) {
                                    // Colors are picked by the entry's index inside its group, so
                                    // the index restarts for each group. For example, groups of 3
                                    // and 2 entries give five slices with CHART_COLORS indices 0,
                                    // 1, 2, 0, 1.
                                    for (int j = 0; j < data_bean.get(i).getAnnular().size(); j++) {
                                        pieEntries.add(new PieDataEntity(data_bean.get(i).getAnnular().get(j).getName(),
                                                data_bean.get(i).getAnnular().get(j).getCount(),
                                                data_bean.get(i).getAnnular().get(j).getPercentage(),
                                                ColorTemplate.CHART_COLORS[j]));
                                        data.add(new ItemStatisticBean.DataBean(data_bean.get(i).getAnnular().get(j).getCount(),
                                                data_bean.get(i).getAnnular().get(j).getNameinfo()));
                                        rowColors.add(ColorTemplate.CHART_COLORS[j]);
                                        // counts serves only to tell whether any slice has a
                                        // positive count.
                                        if(data_bean.get(i).getAnnular().get(j).getCount() > 0){
                                            counts.add(data_bean.get(i).getAnnular().get(j).getCount());
                                        }
                                    }
                                }
                            }


                            ChartManager mChartManager = new ChartManager();
                            // The boolean passed to setPieChart is true only when at least one
                            // count is above zero. All-zero or empty data passes false.
                            if(counts.size() >0){
                                mChartManager.setPieChart(pieEntries, true, mPieChart, activity);
                            }else{
                                mChartManager.setPieChart(pieEntries, false, mPieChart, activity);
                            }
                            mJobRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                            // The colors are unboxed into an array in the same order as data, so
                            // legend row k is drawn with the color of slice k.
                            int[] legendColors = new int[rowColors.size()];
                            for (int k = 0; k < legendColors.length; k++) {
                                legendColors[k] = rowColors.get(k);
                            }
                            mJobRecycler.setAdapter(new InsideAdapter(data,legendColors));

                        }
                    }

                    // Network failures are ignored, and the views keep their previous content.
                    @Override
                    public void onFailure(Call<ReportStatisticBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Binds the title and number strings and picks one of seven icons by position 0 to 6. Later
     * positions get no icon from this method.
     */
    class ReportDataAdapter extends BaseQuickAdapter<ReportDataBean, BaseViewHolder> {

        public ReportDataAdapter() {
            super(R.layout.item_personnel_statistics);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportDataBean item) {
            int adapterPosition = helper.getAdapterPosition();
            helper.setText(io.rong.imkit.R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_data, item.getNumber());

            switch (adapterPosition) {
                case 0:
                    helper.setImageResource(R.id.image_icon, R.mipmap.ic_address_book);
                    break;
                case 1:
                    helper.setImageResource(R.id.image_icon, R.mipmap.ic_official);
                    break;
                case 2:
                    helper.setImageResource(R.id.image_icon, R.mipmap.ic_entry);
                    break;
                case 3:
                    helper.setImageResource(R.id.image_icon, R.mipmap.ic_leave_office);
                    break;
                case 4:
                    helper.setImageResource(R.id.image_icon, R.mipmap.ic_regular_work);
                    break;
                case 5:
                    helper.setImageResource(R.id.image_icon, R.mipmap.ic_leave);
                    break;
                case 6:
                    helper.setImageResource(R.id.image_icon, R.mipmap.ic_contract);
                    break;
            }

        }
    }

    /**
     * Builds one card per EmpDataSecondBean, showing its name, its count and the two scale strings
     * with sign and percent. Icons are set only for positions 0 to 4.
     */
    class NewReportDataAdapter extends BaseQuickAdapter<ReportStatisticBean.EmpDataSecondBean, BaseViewHolder> {

        public NewReportDataAdapter() {
            super(R.layout.item_new_report);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportStatisticBean.EmpDataSecondBean item) {
            int adapterPosition = helper.getAdapterPosition();
            // getSameScale and getRingScale are both parsed as floats below, so each must hold a
            // numeric string, or NumberFormatException is thrown.
            helper.setText(io.rong.imkit.R.id.tv_title, item.getName())
                    .setText(R.id.tv_count, item.getCount());
            //设置同比 环比是否带+号
            float tongbi = Float.parseFloat(item.getSameScale());
            float huanbi = Float.parseFloat(item.getRingScale());
            // A value of 0 or more gets a leading "+" and the m4eae53 color, so "1.5" shows as
            // "+1.5%". A negative "-2" shows as "-2%" in me7192c.
            if (tongbi >= 0f) {
                helper.setTextColor(R.id.tv_tongbi, mContext.getResources().getColor(R.color.m4eae53));
                helper.setText(R.id.tv_tongbi, "+" + item.getSameScale() + "%");
            } else {
                helper.setTextColor(R.id.tv_tongbi, mContext.getResources().getColor(R.color.me7192c));
                helper.setText(R.id.tv_tongbi, item.getSameScale() + "%");
            }
            if (huanbi >= 0f) {
                helper.setTextColor(R.id.tv_huanbi, mContext.getResources().getColor(R.color.m4eae53));
                helper.setText(R.id.tv_huanbi, "+" + item.getRingScale() + "%");
            } else {
                helper.setTextColor(R.id.tv_huanbi, mContext.getResources().getColor(R.color.me7192c));
                helper.setText(R.id.tv_huanbi, item.getRingScale() + "%");
            }

            // No icon is set beyond position 4, so a sixth card keeps whatever image its layout or
            // recycled holder already has.
            switch (adapterPosition) {
                case 0:
                    helper.setImageResource(R.id.iv_icon, R.mipmap.report_icon_a);
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_icon, R.mipmap.report_icon_b);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_icon, R.mipmap.report_icon_c);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_icon, R.mipmap.report_icon_d);
                    break;
                case 4:
                    helper.setImageResource(R.id.iv_icon, R.mipmap.report_icon_e);
                    break;
            }
        }
    }

    class InsideAdapter extends BaseQuickAdapter<ItemStatisticBean.DataBean, BaseViewHolder> {

        /**
         * Indexed by adapter position, so the array must be at least as long as the data list. The
         * caller builds both from the same loop.
         */
        private int[] colors;
        public InsideAdapter(List<ItemStatisticBean.DataBean> data, int[] colors) {
            super(R.layout.item_statistic_circle_text, data);
            this.colors = colors;
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemStatisticBean.DataBean item) {
            // The count is truncated to an int before display, so 12.0 prints as "12" followed by
            // the 人 suffix.
            helper.setBackgroundColor(R.id.rect,colors[helper.getAdapterPosition()])
                    .setText(R.id.tv_title,item.getName() +"："+ (int)item.getCount()+"人");
        }
    }
}
