/*
 * Shows attendance statistics for one time value: a summary rate and average hours, two bar charts
 * of per-period values, a ranked attendance table and a ranked work-hour table. newInstance stores
 * the time string in the arguments. initData reads it back and sends five independent requests,
 * each keyed by getCid() and that time. Each callback fills only its own views, so the requests
 * may finish in any order, and a failure leaves its views as laid out. Both charts go through
 * setBarChart, and the two tables use the inner adapters, whose rows show rank through setNewRank
 * or setRank.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.manager.AttendanceMonthAndHourRateBean;
import com.cyveren.yunclient.entity.manager.AttendanceWeekHourBean;
import com.cyveren.yunclient.entity.manager.AttendanceWeekRateBean;
import com.cyveren.yunclient.entity.manager.NewReportAttendanceBean;
import com.cyveren.yunclient.entity.manager.ReportAttendanceBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.MyDataFormatter;
import com.cyveren.yunclient.util.MyXFormatter;
import com.cyveren.yunclient.util.MyYFormatter;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStatisticsFragment extends BaseFragment {
    RecyclerView mRecyclerAttendance;
    RecyclerView mRecyclerHour;
    BarChart mHourBarChart;
    BarChart mAttendanceBarChart;
    LinearLayout mAttendanceLayout;
    LinearLayout mHourRankLayout;
    TextView tv_attendance_information_a;
    TextView tv_attendance_information_b;
    TextView tv_jindu;
    private String time;

    /**
     * The time string travels in the arguments so initData can read it back, including after the
     * system recreates the fragment.
     */
    public static AttendanceStatisticsFragment newInstance(String time) {
        Bundle args = new Bundle();
        args.putString("time", time);
        AttendanceStatisticsFragment fragment = new AttendanceStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle arguments) {
        // Reads the time from getArguments() rather than from the passed bundle.
        time = getArguments().getString("time");

        getAttendanceMonthAndHourRate();
        getAttendanceWeekRate();
        getAdditional();
        getAttendanceWeekHour();
        getReportAttendance();
    }

    public void getAttendanceMonthAndHourRate(){
        ApiClient2.getManager().getAttendanceMonthAndHourRate(getCid(),time).enqueue(new MyCallback<AttendanceMonthAndHourRateBean>() {
            @Override
            public void onSuccess(AttendanceMonthAndHourRateBean monthAndHourRateBean, String msg) {
                // TotalRate fills both the summary text and tv_jindu with a "%" suffix, so "92"
                // becomes "92%". avgHour is shown as sent.
                if (monthAndHourRateBean != null){
                    if (monthAndHourRateBean.getTotalRate() != null){
                        tv_attendance_information_a.setText(monthAndHourRateBean.getTotalRate()+"%");
                        tv_jindu.setText(monthAndHourRateBean.getTotalRate()+"%");
                    }
                    if (monthAndHourRateBean.getAvgHour()!=null){
                        tv_attendance_information_b.setText(monthAndHourRateBean.getAvgHour());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void getAttendanceWeekRate(){
        ApiClient2.getManager().getAttendanceWeekRate(getCid(),time).enqueue(new MyCallback<List<AttendanceWeekRateBean>>() {
            @Override
            public void onSuccess(List<AttendanceWeekRateBean> list, String msg) {
                // Bars use list positions as x values (0, 1, 2 for three periods) and the rate as
                // bar height. xString keeps each period's time label at the same index and is
                // handed to MyXFormatter in that order.
                ArrayList<BarEntry> entries = new ArrayList<>();
                ArrayList<String> xString = new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    entries.add(new BarEntry(i,list.get(i).getTotalRate()));
                    xString.add(list.get(i).getTime());
                }
                setBarChart(mAttendanceBarChart,entries,xString);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void getAttendanceWeekHour(){
        ApiClient2.getManager().getAttendanceWeekHour(getCid(),time).enqueue(new MyCallback<List<AttendanceWeekHourBean>>() {
            @Override
            public void onSuccess(List<AttendanceWeekHourBean> list, String msg) {
                // Builds the chart the same way as the weekly rate chart, with average hours as
                // the bar height.
                ArrayList<BarEntry> entries = new ArrayList<>();
                ArrayList<String> xString = new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    entries.add(new BarEntry(i,list.get(i).getAvgHour()));
                    xString.add(list.get(i).getTime());
                }
                setBarChart(mHourBarChart,entries,xString);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }


    public void getAdditional(){
        ApiClient2.getManager().getAdditional(getCid(),time).enqueue(new MyCallback<List<NewReportAttendanceBean>>() {
            @Override
            public void onSuccess(List<NewReportAttendanceBean> list, String msg) {
                // An empty list hides the whole attendance ranking section. Otherwise a fresh
                // adapter is attached through initNormalAdapter and then given the data.
                if (list.size()>0) {
                    NewReportAdapter newReportAdapter = new NewReportAdapter();
                    initNormalAdapter(mRecyclerAttendance, newReportAdapter);
                    newReportAdapter.setNewData(list);
                }else {
                    mAttendanceLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void getReportAttendance(){
        ApiClient2.getManager().getReportAttendance(getCid(), time).enqueue(new MyCallback<List<ReportAttendanceBean>>() {
            @Override
            public void onSuccess(List<ReportAttendanceBean> list, String msg) {
                if (list.size()>0) {
                    for(int i =0;i<list.size();i++){
                        // Every row's jobTitle and manHour are overwritten with the fixed labels
                        // "职位" and "工时" before display.
                        list.get(i).setJobTitle("职位");
                        list.get(i).setManHour("工时");
                    }
                    Log.i("model数据",""+list.size());
                        // A new adapter is created on each non-empty answer and attached before
                        // setNewData fills it. An empty answer hides the work-hour ranking section
                        // instead.
                        ReportAdapter reportAdapter = new ReportAdapter();
                        initNormalAdapter(mRecyclerHour,reportAdapter);
                    reportAdapter.setNewData(list);
                }else {
                    mHourRankLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Builds each attendance ranking row. The rank comes from the item's id, and the year-on-year
     * and period-on-period changes are coloured by sign.
     */
    class NewReportAdapter extends BaseQuickAdapter<NewReportAttendanceBean, BaseViewHolder> {
        public NewReportAdapter() {
            super(R.layout.item_new_card_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewReportAttendanceBean item) {
            int rank = item.getId();
            helper.setText(R.id.tv_attendance_rate, item.getTotalRate()+"%")
                    .setText(R.id.tv_name, item.getName());
            setNewRank((TextView) helper.getView(R.id.tv_compare_rank), rank);
            //同比
            float growRateSame = Float.parseFloat(item.getGrowRateSame());
            //环比
            float growRate = Float.parseFloat(item.getGrowRate());
            // The strings are parsed only to test their sign, and the original text is what gets
            // displayed. Zero and positive values get the first colour and a "+" prefix, so "3.5"
            // shows "+3.5%". Negative values already carry "-", so "-2" shows "-2%".
            if (growRateSame >= 0) {
                helper.setTextColor(R.id.tv_tongbi, mContext.getResources().getColor(R.color.m4eae53));
                helper.setText(R.id.tv_tongbi, "+" + item.getGrowRateSame() + "%");
            } else {
                helper.setTextColor(R.id.tv_tongbi, mContext.getResources().getColor(R.color.me7192c));
                helper.setText(R.id.tv_tongbi , item.getGrowRateSame() + "%");
            }
            if (growRate >= 0) {
                helper.setTextColor(R.id.tv_huanbi, mContext.getResources().getColor(R.color.m4eae53));
                helper.setText(R.id.tv_huanbi, "+" + item.getGrowRate() + "%");
            } else {
                helper.setTextColor(R.id.tv_huanbi, mContext.getResources().getColor(R.color.me7192c));
                helper.setText(R.id.tv_huanbi, item.getGrowRate()  + "%");
            }
        }
    }

    /**
     * Builds each work-hour ranking row: post name, total hours and name, with alternating row
     * backgrounds.
     */
    class ReportAdapter extends BaseQuickAdapter<ReportAttendanceBean, BaseViewHolder> {
        public ReportAdapter() {
            super(R.layout.item_card_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportAttendanceBean item) {
            int position = helper.getPosition();
            // Rows are recycled, so both branches set a colour. Odd positions (1, 3, ...) get the
            // tint and even positions get white, so positions 0, 1 and 2 come out white, tinted,
            // white.
            if (position%2==1){
                helper.getView(R.id.ll_content).setBackgroundColor(getResources().getColor(R.color.m0f1067ee));
            }else {
                helper.getView(R.id.ll_content).setBackgroundColor(getResources().getColor(R.color.white));
            }
            int rank = item.getId();
            helper.setText(R.id.tv_attendance_rate, item.getPost_name())
                    .setText(R.id.tv_compare_rate, item.getTotalHour())
                    .setText(R.id.tv_name, item.getName());
            setRank((TextView) helper.getView(R.id.tv_compare_rank), (ImageView) helper.getView(R.id.img_icon), rank);
        }
    }

    public void setNewRank(TextView textView, int rank) {
        // Ranks 1–3 get a medal drawable and no number. A rank of 0 or below enters this branch
        // but gets neither a drawable nor a number. A reused row's earlier medal and number are
        // cleared first.
        textView.setCompoundDrawables(null, null, null, null);
        if (rank < 4) {
            textView.setText("");
            Drawable drawable = null;
            switch (rank) {
                case 1:
                    drawable = getResources().getDrawable(R.mipmap.ic_work_a);
                    break;
                case 2:
                    drawable = getResources().getDrawable(R.mipmap.ic_work_b);
                    break;
                case 3:
                    drawable = getResources().getDrawable(R.mipmap.ic_work_c);
                    break;
            }

            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            // The padding is set for every rank below 4, even when no drawable was chosen.
            textView.setCompoundDrawablePadding(10);

        } else {
            // Ranks of 4 and above show only the number, so rank 5 shows "5" with no drawable.
            textView.setText(String.valueOf(rank));
        }
    }

    /**
     * Ranks below 4 swap the number for a rank image, and higher ranks swap back. Each branch sets
     * both visibilities, so a recycled row never shows both. Ranks 1 to 3 each pick their own
     * image, and rank 7 shows the text "7".
     */
    public void setRank(TextView textView, ImageView rankImg, int rank) {
        if (rank < 4) {
            textView.setVisibility(View.GONE);
            rankImg.setVisibility(View.VISIBLE);
            switch (rank) {
                case 1:
                    rankImg.setImageResource(R.mipmap.working_hours_icon_a);
                    break;
                case 2:
                    rankImg.setImageResource(R.mipmap.working_hours_icon_b);
                    break;
                case 3:
                    rankImg.setImageResource(R.mipmap.working_hours_icon_c);
                    break;
            }
        } else {
            textView.setVisibility(View.VISIBLE);
            rankImg.setVisibility(View.GONE);
            textView.setText(String.valueOf(rank));
        }
    }

    /**
     * Styles the chart and loads yVals1 as its only data set. Both chart callbacks call it once
     * their answer arrives. The styling is reapplied on every call, and xString is wrapped in a
     * new MyXFormatter each time.
     */
    public void setBarChart(BarChart barChart, ArrayList<BarEntry> yVals1,ArrayList<String> xString) {
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setHighlightFullBarEnabled(false);
        //设置Y轴
        YAxis leftAxis = barChart.getAxisLeft();
        // The Y axis starts at 0 with 10 labels, and only the left axis is drawn.
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(10);
        leftAxis.setValueFormatter(new MyYFormatter(false));
        leftAxis.setDrawAxisLine(false);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        //设置X轴
        XAxis mxAxi = barChart.getXAxis();
        // Granularity 1 keeps the x labels on whole numbers, matching the integer x values that
        // the callers use.
        mxAxi.setGranularity(1f);
        mxAxi.setValueFormatter(new MyXFormatter(xString));
        mxAxi.setPosition(XAxis.XAxisPosition.BOTTOM);
        mxAxi.setDrawGridLines(false);
        // 已有数据集时直接更新
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            // A chart that already holds data reuses its first data set. Both notify calls are
            // needed so that the data and then the chart recompute their ranges before the redraw.
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(yVals1, "");
            set1.setDrawIcons(false);
            // Taken from the activity: the answer can arrive after the user left the screen, when
            // the fragment's own getResources() throws.
            set1.setColor(mContext.getResources().getColor(R.color.m0082ff));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Bar width is measured in x units, so each bar fills 0.35 of the 1-unit gap between
            // positions.
            data.setBarWidth(0.35f);
            data.setValueFormatter(new MyDataFormatter());
            data.setValueTextColor(Color.BLACK);
            barChart.setData(data);
        }
        barChart.setScaleYEnabled(false);
        // setFitBars pads the x range by half a bar, so the first and last bars are not cut off at
        // the edges.
        barChart.setFitBars(true);
        barChart.invalidate();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attendance_statistics;
    }

}
