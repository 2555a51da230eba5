/*
 * Builds a cost statistics screen for one time value. Four asynchronous requests fill an
 * employee-count header with a cost detail list, a bar chart of per-period counts, a line chart of
 * per-period company cost, and a salary-band pie chart with its colour legend grid. A tabbed pager
 * holds two child pages of department rankings. initData reads the time argument stored by
 * newInstance, starts every request and then builds the pager, and each callback writes only to
 * its own views. The chart helpers reuse a chart's first dataset when the chart already has data,
 * and otherwise create and style a new one.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.manager.CompanyCostBean;
import com.cyveren.yunclient.entity.manager.DeptTotalCostTop;
import com.cyveren.yunclient.entity.manager.EnterpriseCostBean;
import com.cyveren.yunclient.entity.manager.ReportDataBean;
import com.cyveren.yunclient.entity.manager.SalaryBean;
import com.cyveren.yunclient.entity.manager.SalaryStructureBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.util.ColorTemplate;
import com.cyveren.yunclient.util.MyXFormatter;
import com.cyveren.yunclient.util.chart.ChartManager;
import com.cyveren.yunclient.util.chart.DataValueFormatter;
import com.cyveren.yunclient.util.chart.HollowPieChart;
import com.cyveren.yunclient.util.chart.PieDataEntity;
import com.cyveren.yunclient.widget.AutoHeightViewPager;
import com.cyveren.yunclient.widget.NumberSeparator;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CostStatisticsFragment extends BaseFragment {

    @BindView(R.id.mCompanyCostLayout)
    LinearLayout mCompanyCostLayout;
    @BindView(R.id.mPieChart)
    HollowPieChart mPieChart;
    @BindView(R.id.mBarChart)
    BarChart mBarChart;
    @BindView(R.id.mLineChart)
    LineChart mLineChart;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mViewpager)
    AutoHeightViewPager mViewpager;
    @BindView(R.id.mSalaryRecycler)
    RecyclerView mSalaryRecycler;
    @BindView(R.id.mTabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Created only when the enterprise cost response carries cost data, so it stays null until
     * then.
     */
    private CostDetailAdapter mCostDetailAdapter;
    private List<ReportDataBean> reportDataBeans = new ArrayList<>();
    /**
     * Read from the arguments in initData and passed to all four requests and to both child pages.
     * It is null before initData runs.
     */
    private String time;
    /**
     * Page order must match mTitles: index 0 holds the total-cost page and index 1 the
     * average-cost page.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[]{"部门人工成本总额排行", "部门平均人工成本排行"};
    /**
     * Seven salary band labels. Index i pairs with the i-th band getter in getSalaryStructure and
     * with ColorTemplate.CHART_COLORS[i] in both the pie and the legend grid.
     */
    private String[] mSalary = new String[]{"2-4k", "4-6k", "6-8k", "8-10k", "10-15k", "15-25k", "25k以上"};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cost_statistics;
    }

    /**
     * Kept from onAttach so the pie chart helper can be given the host activity when a response
     * arrives.
     */
    private Activity activity;

    /**
     * The time value goes into the arguments Bundle, which Android keeps when it recreates the
     * fragment. A plain constructor call would leave getArguments() null, and initData would then
     * throw.
     */
    public static CostStatisticsFragment newInstance(String time) {
        Bundle args = new Bundle();
        args.putString("time", time);
        CostStatisticsFragment fragment = new CostStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before any request below, because each of them reads this field.
        time = getArguments().getString("time");
        getEnterpriseCost();
        // Empty no-data text means the bar and line charts show nothing at all until their data
        // arrives, and stay blank if it never does.
        mBarChart.setNoDataText("");
        mLineChart.setNoDataText("");
        getSalaryNum();
        getCompanyCost();
        getSalaryStructure();
        // Runs last. By this point time is set, and both child pages need it.
        addFragment();
    }

    private void addFragment() {
        // Unselected tabs use one colour and the selected tab uses the accent colour, which the
        // indicator shares.
        mTabLayout.setTabTextColors(getResources().getColor(R.color.m666666), getResources().getColor(R.color.colorAccent));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        mFragments.add(CostTotalFragment.newInstance(time));
        mFragments.add(CostAverageFragment.newInstance(time));
        // The child fragment manager is used because these pages are nested inside this fragment.
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance stored in addFragment. No new page is built per call, so
                // each position always maps to the same fragment.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Parcelable saveState() {
                return null;
            }
        });
        // Tabs are created from getPageTitle, so the tab labels follow mTitles in page order.
        mTabLayout.setupWithViewPager(mViewpager);
    }

    public void getSalaryStructure() {
        // Both callback methods come from MyCallback. onFailure leaves the pie and the legend grid
        // unchanged.
        ApiClient2.getManager().getSalaryStructure(time, getCid()).enqueue(new MyCallback<SalaryStructureBean>() {
            @Override
            public void onSuccess(SalaryStructureBean data, String msg) {
                // Each of the seven entries carries a band label, a count, a rate and the colour
                // at the same index.
                ArrayList<PieDataEntity> entities = new ArrayList<>();
                entities.add(new PieDataEntity(mSalary[0], data.getTwoAndFourNum(), data.getTwoAndFourNumRate(), ColorTemplate.CHART_COLORS[0]));
                entities.add(new PieDataEntity(mSalary[1], data.getFourAndSixNum(), data.getFourAndSixNumRate(), ColorTemplate.CHART_COLORS[1]));
                entities.add(new PieDataEntity(mSalary[2], data.getSixAndEightNum(), data.getSixAndEightNumRate(), ColorTemplate.CHART_COLORS[2]));
                entities.add(new PieDataEntity(mSalary[3], data.getEightAndTenNum(), data.getEightAndTenNumRate(), ColorTemplate.CHART_COLORS[3]));
                entities.add(new PieDataEntity(mSalary[4], data.getTenAndFifteenNum(), data.getTenAndFifteenNumRate(), ColorTemplate.CHART_COLORS[4]));
                entities.add(new PieDataEntity(mSalary[5], data.getFifteenAndTwentyFiveNum(), data.getFifteenAndTwentyFiveNumRate(), ColorTemplate.CHART_COLORS[5]));
                entities.add(new PieDataEntity(mSalary[6], data.getTwentyFiveNum(), data.getTwentyFiveNumRate(), ColorTemplate.CHART_COLORS[6]));
                // Collects only the bands whose value is positive. Only its size is used
                // afterwards, to choose the flag passed to setPieChart.
                List<Float> pieEntries = new ArrayList<>();
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).getValue() > 0) {
                        pieEntries.add(entities.get(i).getValue());
                    }
                }
                ChartManager chartManager = new ChartManager();
                // The flag is true when at least one band is positive. For example, counts
                // 0,3,0,0,0,0,0 give true, and seven zeros give false. The full entity list, zeros
                // included, is passed in both cases.
                if (pieEntries.size() > 0) {
                    chartManager.setPieChart(entities,true,mPieChart,activity);
                } else {
                    chartManager.setPieChart(entities,false,mPieChart,activity);
                }
                // Copies the labels into a List because the adapter takes a list. The order stays
                // the same, so the legend colours line up with the pie slices.
                List<String> salary = new ArrayList<>();
                for (int i = 0; i < mSalary.length; i++) {
                    salary.add(mSalary[i]);
                }
                // Two columns, so the seven labels fill four rows, with the last row holding one
                // item.
                mSalaryRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                mSalaryRecycler.setAdapter(new InsideAdapter(salary, ColorTemplate.CHART_COLORS));
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void getCompanyCost() {
        ApiClient2.getManager().getCompanyCost(time, getCid()).enqueue(new MyCallback<List<CompanyCostBean>>() {
            @Override
            public void onSuccess(List<CompanyCostBean> data, String msg) {
                ArrayList<Entry> lineValue = new ArrayList<>();
                ArrayList<String> xValues = new ArrayList<>();
                // Each point's x is its index in the response and not a date value. With three
                // items, x runs 0, 1, 2, and xValues holds the matching time strings for the axis
                // formatter.
                for (int i = 0; i < data.size(); i++) {
                    lineValue.add(new Entry(i, data.get(i).getCost()));
                    xValues.add(data.get(i).getTime());
                    Log.i("时间time", data.get(i).getTime());
                }
                Log.i("时间time", String.valueOf(xValues.size()));
                // Called even when data is empty. The line chart then receives an empty entry list
                // and zero axis labels.
                setLineChart(mLineChart, lineValue, xValues);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public void getSalaryNum() {
        ApiClient2.getManager().getSalaryNum(time, getCid()).enqueue(new Callback<SalaryBean>() {
            @Override
            public void onResponse(Call<SalaryBean> call, Response<SalaryBean> response) {
                ArrayList<BarEntry> mBarEntries = new ArrayList<>();
                ArrayList<String> xValues = new ArrayList<>();
                // A missing body or data list skips the chart update entirely. The bar chart keeps
                // its earlier state, or its empty no-data text.
                if (response.body() != null && response.body().getData() != null) {
                    List<SalaryBean.DataBean> data = response.body().getData();
                    for (int i = 0; i < data.size(); i++) {
                        xValues.add(data.get(i).getTime());
                        // num arrives as a string. A non-numeric value throws
                        // NumberFormatException, and the chart is then not updated.
                        mBarEntries.add(new BarEntry(i, Float.parseFloat(data.get(i).getNum())));
                    }
                    // Entry i sits at x = i, matching xValues.get(i), so each bar is labelled with
                    // its own period.
                    setBarChart(mBarChart, mBarEntries, xValues);
                }
            }

            @Override
            public void onFailure(Call<SalaryBean> call, Throwable t) {

            }
        });
    }

    public void getEnterpriseCost() {
        ApiClient2.getManager().getEnterpriseCost(time, getCid()).enqueue(new Callback<EnterpriseCostBean>() {
            @Override
            public void onResponse(Call<EnterpriseCostBean> call, Response<EnterpriseCostBean> response) {
                // Each part of the response is checked on its own. The header can be filled
                // without the list, and the list without the header.
                if (response.body() != null && response.body().getData() != null) {
                    if (response.body().getData().getEmpCountData() != null) {
                        tv_title.setText(response.body().getData().getEmpCountData().getName());
                        tv_count.setText(response.body().getData().getEmpCountData().getCount());
                    }
                    if (response.body().getData().getCostData() != null) {
                        List<EnterpriseCostBean.DataBean.CostData> costData = response.body().getData().getCostData();
                        // The layout manager, adapter and data are all set inside this callback,
                        // so the list stays empty until cost data arrives.
                        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        mCostDetailAdapter = new CostDetailAdapter();
                        mRecycler.setAdapter(mCostDetailAdapter);
                        mCostDetailAdapter.setNewData(costData);
                    }
                }
            }

            @Override
            public void onFailure(Call<EnterpriseCostBean> call, Throwable t) {

            }
        });
    }

    /**
     * Binds one cost row: the name, a formatted count, and two signed percentage changes each
     * coloured by its sign.
     */
    class CostDetailAdapter extends BaseQuickAdapter<EnterpriseCostBean.DataBean.CostData, BaseViewHolder> {
        public CostDetailAdapter() {
            super(R.layout.item_personnel_statistics);
        }

        @Override
        protected void convert(BaseViewHolder helper, EnterpriseCostBean.DataBean.CostData item) {
            // Only rows 0 to 3 get an icon from this switch. Later rows have their image cleared.
            final int index = helper.getAdapterPosition();
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_count, NumberSeparator.FormatNumber(item.getCount()));

            // Both scale fields are parsed as floats only to test their sign. The displayed text
            // is the original string. A null field or a non-numeric one throws during binding.
            float tongbi = Float.parseFloat(item.getSameScale());
            float huanbi = Float.parseFloat(item.getRingScale());

            // Zero counts as non-negative. "3.5" shows "+3.5%" and "0" shows "+0%", both in the
            // first colour. "-2" keeps its own minus sign and shows "-2%" in the second colour.
            if (tongbi >= 0) {
                helper.setTextColor(R.id.tv_tongbi, mContext.getResources().getColor(R.color.m4eae53));
                helper.setText(R.id.tv_tongbi, "+" + item.getSameScale() + "%");
            } else {
                helper.setTextColor(R.id.tv_tongbi, mContext.getResources().getColor(R.color.me7192c));
                helper.setText(R.id.tv_tongbi, item.getSameScale() +
                        "%");
            }
            if (huanbi >= 0) {
                helper.setTextColor(R.id.tv_huanbi, mContext.getResources().getColor(R.color.m4eae53));
                helper.setText(R.id.tv_huanbi, "+" + item.getRingScale() + "%");
            } else {
                helper.setTextColor(R.id.tv_huanbi, mContext.getResources().getColor(R.color.me7192c));
                helper.setText(R.id.tv_huanbi, item.getRingScale() +
                        "%");
            }
            switch (index) {
                case 0:
                    helper.setImageResource(R.id.image_icon, R.mipmap.company_cost_icon_a);
                    break;
                case 1:
                    helper.setImageResource(R.id.image_icon, R.mipmap.company_cost_icon_b);
                    break;
                case 2:
                    helper.setImageResource(R.id.image_icon, R.mipmap.company_cost_icon_c);
                    break;
                case 3:
                    helper.setImageResource(R.id.image_icon, R.mipmap.company_cost_icon_d);
                    break;
                default:
                    helper.setImageResource(R.id.image_icon, 0);
                    break;
            }
        }
    }


    //柱形图
    public void setBarChart(BarChart mBarChart, ArrayList<BarEntry> mBarEntries, ArrayList<String> xValues) {
        // Hides the legend and description and turns off pinch zoom and bar shadows. Values are
        // drawn above the bars, and only the left Y axis is shown.
        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);
        Description description = mBarChart.getDescription();
        description.setEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.setHighlightFullBarEnabled(false);
        YAxis axisLeft = mBarChart.getAxisLeft();
        // Pinning the minimum at 0 keeps bars rising from zero whatever the data range is. The ten
        // labels set the tick count on that axis.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(10);
        axisLeft.setDrawAxisLine(false);
        YAxis axisRight = mBarChart.getAxisRight();
        axisRight.setEnabled(false);
        XAxis xAxis = mBarChart.getXAxis();
        // Granularity 1 with one label per entry gives each integer x one label. MyXFormatter
        // receives xValues to turn those indices into the period strings.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValues.size());
        xAxis.setValueFormatter(new MyXFormatter(xValues));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        BarDataSet set1;
        // On a later call the existing dataset gets the new entries, and both the data and the
        // chart are notified. This keeps the colour and formatter set the first time.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(mBarEntries);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(mBarEntries, "");
            set1.setDrawIcons(false);
            // getResources() throws once the fragment is detached, and the response can arrive
            // after that. In that case the dataset keeps the library's default colour.
            if (isAdded()) {
                set1.setColor(getResources().getColor(R.color.m0082ff));
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Bar width is in x units. With one slot per index, each bar fills 35% of its slot.
            data.setBarWidth(0.35f);
            data.setDrawValues(true);
            data.setValueFormatter(new DataValueFormatter());
            data.setValueTextColor(Color.BLACK);
            mBarChart.setData(data);
        }
        mBarChart.setScaleYEnabled(false);
        // Adds half a bar width of padding at each end, so the first and last bars are drawn in
        // full.
        mBarChart.setFitBars(true);
        mBarChart.invalidate();
    }

    //折线图
    public void setLineChart(LineChart lineChart, ArrayList<Entry> lineValues, ArrayList<String> xValues) {
        // Hides the legend and description and allows dragging and zooming. The left axis gets
        // dashed grid lines of 10 px dashes with 10 px gaps.
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        Description description = lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValues.size());
        xAxis.setValueFormatter(new MyXFormatter(xValues));
        // BOTH_SIDED draws the period labels above and below the plot.
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        LineDataSet set1;
        // Reuses the first dataset on later calls. Only its entries change, so the styling from
        // the first call stays.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(lineValues);
            set1.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(lineValues, "DataSet 1");
            set1.setDrawIcons(false);
            // draw dashed line
            set1.enableDashedLine(10f, 0f, 0f);
            // Same detach check as in the bar chart. The colour is set again a few lines below
            // under the same check, with the same value.
            if (isAdded()) {
                set1.setColor(getResources().getColor(R.color.m1067ee));
            }
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            // line thickness and point size
            // draw points as solid circles
            set1.setDrawCircleHole(false);
            // customize legend entry
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            // text size of values
            set1.setValueTextSize(9f);
            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setDrawFilled(false);
            if (isAdded()) {
                set1.setColor(getResources().getColor(R.color.m1067ee));
            }
            set1.setDrawCircles(false);
            // set the filled area
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            data.setDrawValues(false);
            // Set only when the dataset is first created. Together with setScaleEnabled(true)
            // above, this leaves horizontal zoom only.
            lineChart.setScaleYEnabled(false);
            // set data
            lineChart.setData(data);
            lineChart.invalidate();
        }

    }

    /**
     * Binds a department ranking row: name, count, a cost value and a comparison rate, with a rank
     * badge from setRank by row position.
     */
    class TotalCostTopAdapter extends BaseQuickAdapter<DeptTotalCostTop, BaseViewHolder> {

        public TotalCostTopAdapter() {
            super(R.layout.item_total_cost_top);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeptTotalCostTop item) {
            final int index = helper.getAdapterPosition();
            // tv_avg_cost first shows the total cost. It is overwritten with the average cost only
            // when the item has an average cost name.
            helper.setText(R.id.tv_name, item.getDepartment_name())
                    .setText(R.id.tv_count, item.getNum())
                    .setText(R.id.tv_avg_cost, item.getTotalCost())
                    .setText(R.id.tv_compare_rate, item.getRate());
            TextView tv = helper.getView(R.id.tv_compare_rank);
            setRank(tv, index);

            if (item.getAvgCostName() != null) {
                helper.setText(R.id.tv_avg_cost_name, item.getAvgCostName())
                        .setText(R.id.tv_avg_cost, item.getAvgCost());
            }

            // The colour code picks the arrow and colour: "-1" gives an up arrow, "1" a down arrow
            // and "0" a dash. Any other code keeps the plain rate set above. A null code throws
            // NullPointerException in the string switch.
            switch (item.getColor()) {
                case "-1":
                    helper.setTextColor(R.id.tv_compare_rate, getResources().getColor(R.color.med4f4c))
                            .setText(R.id.tv_compare_rate, "↑ " + item.getRate());
                    break;
                case "1":
                    helper.setTextColor(R.id.tv_compare_rate, getResources().getColor(R.color.m32b16c))
                            .setText(R.id.tv_compare_rate, "↓ " + item.getRate());
                    break;
                case "0":
                    helper.setTextColor(R.id.tv_compare_rate, getResources().getColor(R.color.mf19149))
                            .setText(R.id.tv_compare_rate, "- " + item.getRate());
                    break;
            }
        }
    }

    /**
     * Binds the salary band legend. Each label gets a colour swatch taken from the colour array at
     * the row's position.
     */
    class InsideAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int[] colors;

        public InsideAdapter(List<String> data, int[] colors) {
            super(R.layout.item_statistic_circle_text, data);
            this.colors = colors;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Indexes colors by adapter position, so the array needs at least as many entries as
            // there are labels. With the seven bands here, that means indices 0 to 6 of
            // CHART_COLORS.
            helper.setBackgroundColor(R.id.rect, colors[helper.getAdapterPosition()])
                    .setText(R.id.tv_content, item);
        }

    }

    /**
     * Positions 0 to 2 show a rank icon and no text. From position 3 on, the 1-based rank is
     * shown as text, e.g. index 3 shows "4". The 10 px icon padding is applied only in the icon
     * branch. A reused row's earlier icon and text are cleared first.
     */
    public void setRank(TextView textView, int index) {
        textView.setCompoundDrawables(null, null, null, null);
        if (index >= 3) {
            textView.setText(String.valueOf(index + 1));
        } else {
            textView.setText("");
            switch (index) {
                case 0:
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_work_first);
                    // setCompoundDrawables draws with the bounds already on the drawable. Without
                    // setBounds the icon would have empty bounds and would not be drawn, so each
                    // case sets them to the icon's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 1:
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_work_second);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    textView.setCompoundDrawables(drawable1, null, null, null);
                    break;
                case 2:
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_work_third);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    textView.setCompoundDrawables(drawable2, null, null, null);
                    break;
            }
            textView.setCompoundDrawablePadding(10);
        }
    }
}
