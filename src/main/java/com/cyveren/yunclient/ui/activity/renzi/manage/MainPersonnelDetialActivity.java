/*
 * Shows company personnel statistics: head-count totals, an overall attendance ring chart, a
 * stacked bar chart of attendance per department, and a list of ring-chart cards. initData reads
 * the date from the launching intent and fires getData, getSelDeptAttendance and getEmpStatistics.
 * getEmpStatistics replaces the card list, then requests the department-distribution card
 * (inserted at the front) and the seniority and post cards (appended at the end). The selected
 * department id and date are kept in fields that those requests read, so changing either through
 * the department screen or the date picker sends the calls again. Each Retrofit callback writes
 * straight into the views and mAdapter.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.renzi.ItemStatisticBean;
import com.cyveren.yunclient.entity.renzi.PostSecretaryBean;
import com.cyveren.yunclient.entity.renzi.SDepartment;
import com.cyveren.yunclient.entity.renzi.SelDeptAttendanceBean;
import com.cyveren.yunclient.entity.renzi.SelDeptPerBean;
import com.cyveren.yunclient.entity.renzi.SelPerTotalBean;
import com.cyveren.yunclient.entity.renzi.Statistic;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.verification.utils.DateTimeUtils;
import com.cyveren.yunclient.ui.view.TextInfoPopWindow;
import com.cyveren.yunclient.util.ColorTemplate;
import com.cyveren.yunclient.util.DoubleFormat;
import com.cyveren.yunclient.util.MyXFormatter;
import com.cyveren.yunclient.util.chart.DataValueFormatter;
import com.cyveren.yunclient.util.chart.HollowPieChart;
import com.cyveren.yunclient.util.chart.PieDataEntity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every request is asynchronous and failures are ignored, so on a failed call the affected views
 * keep whatever they showed before.
 */
public class MainPersonnelDetialActivity extends BaseActivity {
    @BindView(R.id.tv_choose_time)
    TextView mTvChooseTime;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.pieChart)
    HollowPieChart mPieChart;
    @BindView(R.id.pie_grayChart)
    HollowPieChart mPieGrayChart;
    @BindView(R.id.recycler_attendance)
    RecyclerView mRecyclerAttendance;
    @BindView(R.id.pieChart_layout)
    LinearLayout mPieChartLayout;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.bar_chart_layout)
    RelativeLayout mBarChartLayout;
    @BindView(R.id.tv_total_number)
    TextView mTvTotalNumber;
    @BindView(R.id.tv_attendance)
    TextView mTvAttendance;
    @BindView(R.id.tv_actual_attendance)
    TextView mTvActualAttendance;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_department_name)
    TextView mTvDepartmentName;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.item_department_recycler)
    RecyclerView mDepartmentAttendAnceRecycler;
    /**
     * Holds one ItemStatisticBean per ring-chart card; getEmpStatistics, getSelDeptPer and
     * getPostSecretary all write into its list.
     */
    private CircleRoundAdapter mAdapter;
    /**
     * Starts as "0"; later replaced by the id read in onActivityResult. The bar chart and the
     * extra refreshes in the date picker run only while it is "0".
     */
    private String departmentId = "0";
    /**
     * Date string sent with getData and getSelDeptAttendance; set from the intent, then from the
     * date picker.
     */
    private String time;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main_personnel_detial);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        initTitle("人事统计");
        // onActivityResult reads the selected department from this preference key, so clearing it
        // here keeps a value stored before this screen opened from being taken as the selection.
        if (!TextUtils.isEmpty(AppContext.getPreUtils().getString("depart", ""))) {
            AppContext.getPreUtils().remove("depart");
        }

        // May be null if the launcher did not pass "time"; it is then sent as is to both
        // date-based requests.
        time = getIntent().getStringExtra("time");
        mTvChooseTime.setText(time);
        mAdapter = new CircleRoundAdapter();
        initNormalAdapter(mRecycler, 0, mAdapter);
        // The three requests run in parallel and each fills its own views, so their order of
        // arrival does not matter for these.
        getData(departmentId, time);
        getSelDeptAttendance(time);
        getEmpStatistics(true);


    }

    /**
     * 调用在职人员部门类别分布
     */
    public void getSelDeptPer() {
        ApiClient2.getManager().getSelDeptPer(getCid())
                .enqueue(new Callback<SelDeptPerBean>() {
                    @Override
                    public void onResponse(Call<SelDeptPerBean> call, Response<SelDeptPerBean> response) {
                        // An empty body leaves the card list as it was.
                        if (response.body() == null) {
                            return;
                        }
                        List<SelDeptPerBean.DataBean> data = response.body().getData();
                        ArrayList<ItemStatisticBean.DataBean> segData = new ArrayList<>();
                        // Copies count, rate and department name into the card's data beans; the
                        // position in segData is the slice index used later by the pie click
                        // handler.
                        for (int i = 0; i < data.size(); i++) {
                            segData.add(new ItemStatisticBean.DataBean(data.get(i).getTotalCount(),
                                    data.get(i).getTotalRate(), data.get(i).getDepartment_name()));
                        }
                        // Inserted at position 0 so department distribution is the first card. It
                        // runs after setNewData in getEmpStatistics, so the replace does not wipe
                        // it. A card already at the front is replaced instead of duplicated.
                        if (!mAdapter.getData().isEmpty() && "在职人员部门类别分布".equals(mAdapter.getData().get(0).getName())) {
                            mAdapter.setData(0, new ItemStatisticBean("在职人员部门类别分布", segData));
                        } else {
                            mAdapter.addData(0, new ItemStatisticBean("在职人员部门类别分布", segData));
                        }
                    }

                    @Override
                    public void onFailure(Call<SelDeptPerBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 员工统计
     */
    public void getEmpStatistics(boolean isData) {
        // Company-wide request; the card list it produces does not depend on departmentId, though
        // the follow-up cards from getPostSecretary do.
        ApiClient2.getManager().empStatistics(getCid()).enqueue(new Callback<BaseMode<List<Statistic>>>() {
            @Override
            public void onResponse(Call<BaseMode<List<Statistic>>> call, Response<BaseMode<List<Statistic>>> response) {
                if (response.body() != null) {
                    // On the token-error code the stored preferences are wiped, the RongIM
                    // connection is closed, and LoginActivity starts with NEW_TASK and CLEAR_TASK,
                    // which removes this activity from the back stack.
                    if (response.body().getCode() == StatusCode.ERROR_TOKEN) {
                        showTokenToast();
                        AppContext.getPreUtils().clear();
                        RongIM.getInstance().disconnect();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MainPersonnelDetialActivity.this.startActivity(intent);
                    } else {
                        List<Statistic> data = response.body().getData();
                        ArrayList<ItemStatisticBean> statistics = new ArrayList<>();
                        // Builds one card per Statistic, with one data bean per annular segment,
                        // keeping the server order for both cards and slices.
                        for (int i = 0; i < data.size(); i++) {
                            ArrayList<ItemStatisticBean.DataBean> segData = new ArrayList<>();
                            for (int j = 0; j < data.get(i).getAnnular().size(); j++) {
                                int count = data.get(i).getAnnular().get(j).getCount();
                                segData.add(new ItemStatisticBean.DataBean(count,
                                        data.get(i).getAnnular().get(j).getPercentage(),
                                        data.get(i).getAnnular().get(j).getNameinfo()));
                            }
                            statistics.add(new ItemStatisticBean(data.get(i).getName(), segData));
                        }
                        // Replaces the whole list, so cards added earlier by getSelDeptPer or
                        // getPostSecretary are dropped here and must be requested again below.
                        mAdapter.setNewData(statistics);
                        // The department distribution is asked for when isData is true. It is
                        // fetched by company id alone, so the card is the same for every
                        // department.
                        if (isData) {
                            getSelDeptPer();
                        }
                        // Asked for after every successful load, whatever isData is, so the
                        // seniority and post cards follow each refresh.
                        getPostSecretary();

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseMode<List<Statistic>>> call, Throwable t) {

            }
        });


    }

    /**
     * 获取在职人员：职位和司龄统计
     */

    public void getPostSecretary() {
        // Sends the current departmentId field, so the seniority and post cards reflect the
        // department chosen last.
        ApiClient2.getManager().getPostSecretary(getCid(), departmentId)
                .enqueue(new Callback<PostSecretaryBean>() {
                    @Override
                    public void onResponse(Call<PostSecretaryBean> call, Response<PostSecretaryBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        ArrayList<ItemStatisticBean.DataBean> ageData = new ArrayList<>();
                        ArrayList<ItemStatisticBean.DataBean> postData = new ArrayList<>();
                        // Seniority entries also carry a type value, which only this DataBean
                        // constructor receives.
                        List<PostSecretaryBean.PerSecretaryLingDataBean> perSecretaryLingData = response.body().getPerSecretaryLingData();
                        for (int i = 0; i < perSecretaryLingData.size(); i++) {
                            ageData.add(new ItemStatisticBean.DataBean(perSecretaryLingData.get(i).getTotalCount(),
                                    perSecretaryLingData.get(i).getTotalRate(), perSecretaryLingData.get(i).getName(), perSecretaryLingData.get(i).getType()));
                        }
                        List<PostSecretaryBean.PostPerCountListBean> postPerCountList = response.body().getPostPerCountList();
                        for (int i = 0; i < postPerCountList.size(); i++) {
                            postData.add(new ItemStatisticBean.DataBean(postPerCountList.get(i).getTotalCount(),
                                    postPerCountList.get(i).getTotalRate(),
                                    postPerCountList.get(i).getName()));
                        }


                        // Appending at getData().size() puts the two cards after whatever the list
                        // holds at arrival; calling this twice without a setNewData between adds
                        // them a second time.
                        mAdapter.addData(mAdapter.getData().size(), new ItemStatisticBean("司龄分布", ageData));
                        mAdapter.addData(mAdapter.getData().size(), new ItemStatisticBean("职位占比", postData));
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<PostSecretaryBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Hands the slices to the chart and sets a click handler; when isData is false the handler
     * does nothing, so the gray placeholder ring shows no popup.
     */
    public void setPieChart(HollowPieChart pieChart, ArrayList<PieDataEntity> pieData, ItemStatisticBean item, boolean isData) {
        pieChart.setDataList(pieData);
        pieChart.setOnItemPieClickListener((v, x, y, position) -> {
            if (isData) {
                // The clicked position indexes item.getDataRate() directly, which works because
                // convert adds one slice per data bean, zero counts included.
                ItemStatisticBean.DataBean dataBean = item.getDataRate().get(position);
                // Rates under 1 are read as fractions and scaled, others as percentages: 0.25
                // gives 25.0, while 30 stays 30.0. The value is joined without rounding, unlike
                // the overall chart, which uses DoubleFormat.
                double value = dataBean.getRate() < 1 ? dataBean.getRate() * 100 : dataBean.getRate();
                String text = dataBean.getName() + "\n人数：" + (int) dataBean.getCount() + "\n占比：" + value + "%";

                // The popup is anchored to the chart view and moved up by its height so it appears
                // near the touch point.
                new TextInfoPopWindow(MainPersonnelDetialActivity.this, text).showAsDropDown(v, ((int) x), ((int) y - v.getHeight()));
            }
        });
    }

    /**
     * 部门出勤
     */
    public void getSelDeptAttendance(String time) {
        // Company-wide per-department attendance; departmentId is not sent, which is why the bar
        // chart is shown only for "0".
        ApiClient2.getManager().getSelDeptAttendance(getCid(), time).enqueue(new Callback<SelDeptAttendanceBean>() {
            @Override
            public void onResponse(Call<SelDeptAttendanceBean> call, Response<SelDeptAttendanceBean> response) {
                if (response.body() != null) {
                    // The code here is compared as a string, and "8888" takes the same logout path
                    // that getEmpStatistics uses for StatusCode.ERROR_TOKEN.
                    if ("8888".equals(response.body().getCode())) {
                        showTokenToast();
                        //清除SharedPreferences
                        AppContext.getPreUtils().clear();
                        RongIM.getInstance().disconnect();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MainPersonnelDetialActivity.this.startActivity(intent);
                        return;
                    }

                    List<SelDeptAttendanceBean.DataBean> data = response.body().getData();

                    ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
                    ArrayList<String> xVals = new ArrayList<>();
                    ArrayList<String> xTotals = new ArrayList<>();

                    // Each department becomes one bar at x index i; its name goes into xVals at
                    // the same index, so MyXFormatter can label bar i with xVals[i].
                    for (int i = 0; i < data.size(); i++) {
                        // Five values per entry make a stacked bar, one segment per attendance
                        // category, drawn in this order from the bottom.
                        float[] flag = new float[]{(float) data.get(i).getDaily_count(), data.get(i).getEarly_count(),
                                data.get(i).getAbsent_count(), data.get(i).getMiss_count(), data.get(i).getLeave_count()};
                        yVals1.add(new BarEntry(i, flag));
                        xVals.add(data.get(i).getDepartment_name());
                        // Each department's five counts are summed into a string, e.g. 2+1+0+3+4
                        // gives "10".
                        xTotals.add(String.valueOf(data.get(i).getDaily_count() +
                                data.get(i).getEarly_count() + data.get(i).getAbsent_count() + data.get(i).getMiss_count() +
                                data.get(i).getLeave_count()));
                    }
                    ArrayList<Integer> colors = new ArrayList<>();

                    // One color per stack segment; taking the first five colors assumes
                    // LIBERTY_COLORS has at least five entries.
                    for (int i = 0; i < 5; i++) {
                        colors.add(ColorTemplate.LIBERTY_COLORS[i]);
                    }
                    setBarChart(mBarChart, yVals1, colors, xVals);

                    // Company totals from the body's top-level counts, laid out in the same order
                    // as the stack segments so legend colors match the bars.
                    final ArrayList<ItemStatisticBean.DataBean> datas = new ArrayList<>();
                    float chiDao = response.body().getDaily_count();
                    datas.add(new ItemStatisticBean.DataBean(chiDao, "迟到"));
                    float zaoTui = response.body().getEarly_count();
                    datas.add(new ItemStatisticBean.DataBean(zaoTui, "早退"));
                    float qianGong = response.body().getAbsent_count();
                    datas.add(new ItemStatisticBean.DataBean(qianGong, "旷工"));
                    float queKa = response.body().getMiss_count();
                    datas.add(new ItemStatisticBean.DataBean(queKa, "缺卡"));
                    float qingJia = response.body().getLeave_count();
                    datas.add(new ItemStatisticBean.DataBean(qingJia, "请假"));

                    // A new layout manager and adapter are set on every response, so a repeat call
                    // rebuilds the legend instead of updating it.
                    mDepartmentAttendAnceRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                    int[] colors1 = ColorTemplate.LIBERTY_COLORS;
                    // Any type other than the two checked in InsideAdapter.convert makes the
                    // legend show the count after each name.
                    InsideAdapter adapter = new InsideAdapter(datas, colors1, "整体出勤分析");
                    mDepartmentAttendAnceRecycler.setAdapter(adapter);

                }

            }

            @Override
            public void onFailure(Call<SelDeptAttendanceBean> call, Throwable t) {

            }
        });

    }

    /**
     * Kept as a field and cleared at the start of each getData response, so a reload never stacks
     * slices from an earlier load.
     */
    ArrayList<PieDataEntity> pieEntries = new ArrayList<>();

    /**
     * 整体出勤分析
     */
    public void getData(String departmentId, String time) {
        // Uses the department and date passed in, so callers must pass the current fields for the
        // totals to match the selection.
        ApiClient2.getManager().getSelPerTotal(AppContext.getInstance().getCid(), departmentId, time).
                enqueue(new Callback<SelPerTotalBean>() {
                    @Override
                    public void onResponse(Call<SelPerTotalBean> call, Response<SelPerTotalBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        // The totals and attendance sections are left untouched when perTotal is
                        // missing; getAttendanceTotal is assumed present whenever perTotal is.
                        if (response.body().getPerTotal() != null) {
                            SelPerTotalBean.PerTotalBean perTotal = response.body().getPerTotal();
                            mTvTotalNumber.setText(perTotal.getTotal());
                            mTvAttendance.setText(perTotal.getShould_attendance_total());
                            mTvActualAttendance.setText(perTotal.getReal_attendance_total());
                            SelPerTotalBean.AttendanceTotalBean totalBean = response.body().getAttendanceTotal();
                            pieEntries.clear();
                            final ArrayList<ItemStatisticBean.DataBean> datas = new ArrayList<>();
                            // Five beans in a fixed order; the pie slices, legend colors and the
                            // click handler's position lookup all rely on this same order.
                            datas.add(new ItemStatisticBean.DataBean(totalBean.getDaily_count(),
                                    totalBean.getDaily_count_rate(), "迟到"));
                            datas.add(new ItemStatisticBean.DataBean(totalBean.getEarly_count(),
                                    totalBean.getEarly_count_rate(), "早退"));
                            datas.add(new ItemStatisticBean.DataBean(totalBean.getAbsent_count(),
                                    totalBean.getAbsent_count_rate(), "旷工"));
                            datas.add(new ItemStatisticBean.DataBean(totalBean.getMiss_count(),
                                    totalBean.getMiss_count_rate(), "缺卡"));
                            datas.add(new ItemStatisticBean.DataBean(totalBean.getLeave_count(),
                                    totalBean.getLeave_count_rate(), "请假"));

                            // Slice i takes LIBERTY_COLORS[i], matching the legend, which
                            // InsideAdapter colors by position from the same array.
                            for (int i = 0; i < datas.size(); i++) {
                                pieEntries.add(new PieDataEntity("", datas.get(i).getCount(), ColorTemplate.LIBERTY_COLORS[i]));
                            }
                            // With no positive count a ring of zero slices would be empty, so a
                            // single gray slice of value 1 fills the whole ring on a separate
                            // chart view instead.
                            if (totalBean.getDaily_count() <= 0 && totalBean.getEarly_count() <= 0
                                    && totalBean.getAbsent_count() <= 0 && totalBean.getMiss_count() <= 0
                                    && totalBean.getLeave_count() <= 0) {
                                pieEntries.clear();
                                pieEntries.add(new PieDataEntity("", 1f, getResources().getColor(R.color.md9d9d9)));
                                mPieChart.setVisibility(View.GONE);
                                mPieGrayChart.setVisibility(View.VISIBLE);
                                mPieGrayChart.setDataList(pieEntries);
                            } else {
                                mPieChart.setVisibility(View.VISIBLE);
                                mPieGrayChart.setVisibility(View.GONE);
                                mPieChart.setDataList(pieEntries);
                                // The listener captures this call's datas list, so it keeps
                                // pointing at the data from the response that set it.
                                mPieChart.setOnItemPieClickListener((v, x, y, position) -> {
                                    ItemStatisticBean.DataBean dataBean = datas.get(position);
                                    double value = dataBean.getRate() < 1 ? dataBean.getRate() * 100 : dataBean.getRate();
                                    // Same scaling as setPieChart, e.g. a rate of 0.125 gives
                                    // 12.5, then DoubleFormat formats it before the percent sign.
                                    String text = dataBean.getName() + "\n人数：" + (int) dataBean.getCount() + "\n占比：" + DoubleFormat.format(value) + "%";

                                    new TextInfoPopWindow(MainPersonnelDetialActivity.this, text).showAsDropDown(v, ((int) x), ((int) y - v.getHeight()));
                                });

                            }
                            int[] colors1 = ColorTemplate.LIBERTY_COLORS;
                            mRecyclerAttendance.setLayoutManager(new GridLayoutManager(mContext, 2));
                            InsideAdapter adapter = new InsideAdapter(datas, colors1, "整体出勤分析");
                            mRecyclerAttendance.setAdapter(adapter);

                        }
                    }

                    @Override
                    public void onFailure(Call<SelPerTotalBean> call, Throwable t) {

                    }
                });
    }


    /**
     * Legend grid under a chart: each row shows a color swatch and a label, with the swatch color
     * taken from the given array at the row's adapter position.
     */
    class InsideAdapter extends BaseQuickAdapter<ItemStatisticBean.DataBean, BaseViewHolder> {
        private int[] colors;
        private String type;

        public InsideAdapter(List<ItemStatisticBean.DataBean> datas, int[] template, String name) {
            super(R.layout.item_statistic_circle_text, datas);
            colors = template;
            type = name;
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemStatisticBean.DataBean item) {

            // For these two card names the label is the name alone; every other type appends the
            // count truncated to an int, e.g. 3.0 shows as "3人".
            if (type.equals("在职人员部门类别分布") || type.equals("司龄分布")) {
                // The color array must be at least as long as the list, or the lookup throws
                // ArrayIndexOutOfBoundsException.
                helper.setBackgroundColor(R.id.rect, colors[helper.getAdapterPosition()])
                        .setText(R.id.tv_colorText, item.getName());
            } else {
                helper.setBackgroundColor(R.id.rect, colors[helper.getAdapterPosition()])
                        .setText(R.id.tv_colorText, item.getName() + "：" + (int) item.getCount() + "人");
            }
        }
    }


    class CircleRoundAdapter extends BaseQuickAdapter<ItemStatisticBean, BaseViewHolder> {


        public CircleRoundAdapter() {
            super(R.layout.item_statistic);
        }


        /**
         * Builds one card: a title, a ring chart of every data bean, and a legend grid in the same
         * order, so slice i, legend row i and dataRate index i refer to the same bean.
         */
        @Override
        protected void convert(BaseViewHolder helper, ItemStatisticBean item) {
            helper.setText(R.id.tv_title, item.getName());
            ArrayList<PieDataEntity> entries = new ArrayList<>();
            ArrayList<Float> countFloat = new ArrayList<>();
            // Zero-count beans still get a slice so indexes stay aligned; countFloat only records
            // how many counts are positive.
            for (int i = 0; i < item.getDataRate().size(); i++) {
                if (item.getDataRate().get(i).getCount() > 0) {
                    countFloat.add(item.getDataRate().get(i).getCount());
                }
                // Slice colors come from CHART_DATA_COLORS by index, the same array the legend
                // uses below.
                entries.add(new PieDataEntity("", item.getDataRate().get(i).getCount(), ColorTemplate.CHART_DATA_COLORS[i]));
            }

            // A card counts as having data when at least one bean has a positive count; with all
            // zeros it falls back to the gray ring.
            boolean isData = countFloat.size() > 0 ? true : false;
            if (isData) {
                // Both chart views live in each recycled row, so visibility is set on both every
                // time; otherwise a reused row could keep the other state.
                helper.setGone(R.id.pie_grayChart, false).setGone(R.id.pieChart, true);
                setPieChart((HollowPieChart) helper.getView(R.id.pieChart), entries, item, isData);
            } else {
                entries.clear();
                helper.setGone(R.id.pieChart, false).setGone(R.id.pie_grayChart, true);
                // A single slice of value 1 draws a complete gray ring for a card with no positive
                // counts.
                entries.add(new PieDataEntity("", 1f, getResources().getColor(R.color.md9d9d9)));
                setPieChart((HollowPieChart) helper.getView(R.id.pie_grayChart), entries, item, isData);
                // The post card hides both charts when empty, leaving only its title and legend.
                if ("职位占比".equals(item.getName())) {//职位占比无数据时不显示饼图
                    helper.setGone(R.id.pieChart, false)
                            .setVisible(R.id.pie_grayChart, false);
                }

            }

            int[] colors = ColorTemplate.CHART_DATA_COLORS;
            RecyclerView recyclerview = helper.getView(R.id.recyclerview);
            recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
            // The card name is passed as the legend type, which decides in InsideAdapter whether
            // counts are shown.
            InsideAdapter adapter = new InsideAdapter(item.getDataRate(), colors, item.getName());
            recyclerview.setAdapter(adapter);
        }
    }

    @OnClick({R.id.layout_depart, R.id.layout_time})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_depart:
                Intent intent = new Intent(this, SelectDepartActivity.class);
                // Request code 222 is the one onActivityResult checks; the selection comes back
                // through the "depart" preference, not the result intent.
                startActivityForResult(intent, 222);
                break;
            case R.id.layout_time:
                TimePickerView pickerView;

                //控制时间范围
                //设置可以开始的时间
                Calendar minTime = Calendar.getInstance();
                //设置可以结束的时间
                Calendar maxTime = Calendar.getInstance();
                // The picker's lower bound is set here; its upper bound and initial date are both
                // the current moment.
                minTime.set(1970, 1, 1);
                //时间选择器
                pickerView = new TimePickerBuilder(this, (date, v) -> {
                    // The picked date becomes the shared time field, so later department changes
                    // also use it.
                    String dataToString = DateTimeUtils.dateToString(DateTimeUtils.sdf, date.toString());
                    time = dataToString;
                    mTvChooseTime.setText(time);
                    getData(departmentId, time);
                    // The company-wide views are refreshed only while departmentId is "0"; for a
                    // single department just the totals and overall ring reload.
                    if (departmentId.equals("0")) {
                        getSelDeptPer();
                        getSelDeptAttendance(time);
                    }
                }).setDate(maxTime).setRangDate(minTime, maxTime).setType(new boolean[]{true, true, true, false, false, false})
                        .isDialog(true)//是否显示为对话框样式
                        .setItemVisibleCount(5)
                        .setLineSpacingMultiplier(2.0f)
                        .isAlphaGradient(true).build();
                // The dialog is moved to the bottom of the screen at full width; the null checks
                // leave the library's default placement if no dialog or window exists.
                Dialog mDialog = pickerView.getDialog();
                if (mDialog != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pickerView.getDialogContainerLayout().setLayoutParams(params);

                    Window dialogWindow = mDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.3f);
                    }
                }
                pickerView.show();
                break;
            default:
                break;
        }
    }


    /**
     * 回调选择的部门
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever the result code is, so backing out of the department screen still applies
        // any value already stored under "depart".
        if (requestCode == 222) {
            // An empty string means nothing was stored, so the current department and all views
            // stay as they are.
            String depart = AppContext.getPreUtils().getString("depart", "");
            if (TextUtils.isEmpty(depart)) {
                return;
            }
            // The stored value is JSON of an SDepartment; its id is turned into a string so it can
            // be compared with "0" and sent in requests.
            final Gson gson = new Gson();
            SDepartment department = gson.fromJson(depart, SDepartment.class);
            departmentId = department.getDepartment_id() + "";
            mTvDepartment.setText(department.getDepartment_name());
            // The bar chart is company-wide data, so it is shown only while the whole company is
            // selected.
            mBarChartLayout.setVisibility(departmentId.equals("0") ? View.VISIBLE : View.GONE);
            // The bar chart request is sent again only when the whole company is selected,
            // matching the visibility set just above.
            if (departmentId.equals("0")) {
                getSelDeptAttendance(time);
            }
            // Every choice triggers a reload.
            {
                // The list is emptied in place, and getEmpStatistics(true) then fills it again
                // through setNewData.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                // The totals, overall ring and cards reload with the new departmentId and the
                // current time.
                getData(departmentId, time);
                getEmpStatistics(true);
            }


        }
    }

    /**
     * 柱状图
     *
     * @param chart
     */
    public void setBarChart(BarChart chart, ArrayList<BarEntry> data, ArrayList<Integer> colors, ArrayList<String> xLabel) {
        // Legend and description are turned off because the legend grid below the chart and the
        // x-axis labels take their place.
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        // 设置是否可以通过手指同时控制水平和垂直缩放
        chart.setPinchZoom(false);
        //是否在GridView中画出背景
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setHighlightFullBarEnabled(false);

        // Only the left axis is used and it starts at 0; granularity 1 keeps its labels on whole
        // numbers, since the values are head counts.
        YAxis rightYAxis = chart.getAxisLeft();
        rightYAxis.setAxisMinimum(0f);
        rightYAxis.setLabelCount(10);
        rightYAxis.setGranularity(1f);
        chart.getAxisRight().setEnabled(false);
        final XAxis labels = chart.getXAxis();
        //设置X轴坐标之间的最小间隔
        labels.setGranularity(1f);
        //隐藏X轴的线
        labels.setDrawAxisLine(false);
        labels.setDrawGridLines(false);
        // MyXFormatter maps each x index to a department name from xLabel, so the label list must
        // line up with the entry indexes.
        labels.setValueFormatter(new MyXFormatter(xLabel));
        labels.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis ends half a slot past the last bar index. For example, 4 departments give a
        // maximum of 3.5.
        labels.setAxisMaximum(xLabel.size() - 0.5f);

        // When the chart already holds a data set, only its values are swapped; colors, bar width
        // and value formatting from the first call are kept.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(data);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            // The empty label is unseen because the legend is disabled.
            set1 = new BarDataSet(data, "");
            set1.setDrawIcons(false);
            set1.setColors(colors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData dataBar = new BarData(dataSets);
            // Bar width is a share of each x slot: 0.5 with fewer than five departments, 0.8
            // otherwise.
            if (xLabel.size() < 5) {//少于5个时柱子窄一些
                dataBar.setBarWidth(0.5f);
            } else {
                dataBar.setBarWidth(.8f);
            }
            dataBar.setDrawValues(true);
            dataBar.setValueFormatter(new DataValueFormatter());
            dataBar.setValueTextColor(Color.BLACK);
            chart.setData(dataBar);
        }
        chart.setScaleYEnabled(false);//如果设置为true，图标Y轴可以缩放
        // Called after setData so the range applies to the loaded data; the visible range is at
        // most 3 x units, so with more departments the chart is scrolled horizontally.
        chart.setVisibleXRange(0, 3);
        // Fitting the bars pads the x axis so the outer bars are not cut in half at the edges.
        chart.setFitBars(true);
        chart.invalidate();
    }
}
