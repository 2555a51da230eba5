/*
 * Shows one month's salary slips and lets the user pick another month. Start-up loads the current
 * month; picking a month or the initial load both go through load(), which shows the month and
 * asks the presenter for that single month. The presenter answers through initData or onError, and
 * each slip row nests its own list of pay items.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.TotalSalaryBean;
import com.cyveren.yunclient.ui.activity.renzi.salary.presenter.StatisticalPresenter;
import com.cyveren.yunclient.ui.activity.renzi.salary.view.StatisticalView;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.util.EmptyViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One month's salary slips; the title's right text opens the multi-month statistics.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_salary_result)
public class SalaryResultActivity extends BaseMvpActivity<StatisticalPresenter> implements StatisticalView {
    TextView mTvMonth;
    RecyclerView mRecyclerView;
    /**
     * Created in initView and reused for every month loaded; initData replaces its data.
     */
    private QuickAdapter mAdapter;

    @Override
    protected StatisticalPresenter createPresenter() {
        return new StatisticalPresenter(this);
    }

    /**
     * super.initView() runs first, so the bound views already exist when the list is set up here.
     */
    @Override
    public void initView() {
        super.initView();
        initTitle("我的工资条", "多月份统计");
        // The adapter must exist before load() runs, because a reply may call initData, which uses
        // mAdapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter = new QuickAdapter());
        // The first view shows the month of today's date.
        load(new Date());
    }

    @Override
    protected void onTitleRightPressed() {
        startActivity(StatisticalActivity.class);
    }

    /**
     * Bound to taps on the month label; the view argument is not used.
     */
    public void OnClick(View view) {
        Calendar start = Calendar.getInstance();
        // Earliest month the picker allows; Calendar months are zero-based, so 0 is the first
        // month of that year. The latest choice is the current moment.
        start.set(2019, 0, 1);
        // The type flags enable only year and month wheels; the picked date goes to load(), which
        // keeps just year and month.
        new TimePickerBuilder(this, (date, v) -> load(date))
                .setRangDate(start, Calendar.getInstance())
                .setType(new boolean[]{true, true, false, false, false, false})
                .build()
                .show();
    }

    /**
     * Shared by the first load and the picker; the label is updated before the request, so it
     * shows the month asked for even if the request fails.
     */
    private void load(Date date) {
        // Pattern gives a four-digit year, a dash and a zero-padded month, so the seventh month
        // prints as "07".
        String month = new SimpleDateFormat("yyyy-MM").format(date);
        mTvMonth.setText(month);
        // Start and end are the same month string, which limits the query to that one month.
        presenter.getTotalSalary(getUid(), month, month);
    }

    /**
     * Success path of StatisticalView; the list is replaced, not appended.
     */
    @Override
    public void initData(TotalSalaryBean totalSalaryBean, String msg) {
        // Null and empty lists are handled the same way: the old slips are cleared and the empty
        // view is shown.
        if (totalSalaryBean.getDataList() == null || totalSalaryBean.getDataList().isEmpty()) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(context, R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent)));
        } else {
            mAdapter.setNewData(totalSalaryBean.getDataList());
        }
    }

    @Override
    public void onError(String t) {
        showtoast(t);
    }

    /**
     * One row per salary slip, each showing its title, payment time and a nested list of its
     * items.
     */
    class QuickAdapter extends BaseQuickAdapter<TotalSalaryBean.DataListBean, BaseViewHolder> {

        QuickAdapter() {
            super(R.layout.item_salary_result, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, TotalSalaryBean.DataListBean item) {
            helper.setText(R.id.title, item.getTitle())
                    .setText(R.id.time, "发放时间：" + item.getTime());
            // The nested list lives inside the row layout.
            RecyclerView recyclerView = helper.getView(R.id.recyclerview);
            // A new layout manager and adapter are set on every bind, so a recycled row never
            // shows the previous slip's items.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new ItemAdapter(item.getData()));
        }
    }

    /**
     * Rows of one slip's breakdown: a type label next to an amount.
     */
    class ItemAdapter extends BaseQuickAdapter<TotalSalaryBean.DataListBean.DataBean, BaseViewHolder> {

        ItemAdapter(List<TotalSalaryBean.DataListBean.DataBean> list) {
            super(R.layout.item_salary, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, TotalSalaryBean.DataListBean.DataBean item) {
            // Both values are shown as the strings they arrive in.
            helper.setText(R.id.type, item.getDtype()).setText(R.id.money, item.getDwages());
        }
    }
}
