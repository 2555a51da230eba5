/*
 * Binds the cost statistics fragment's views. The constructor looks up ten views by id in the
 * inflated root and stores each one in a package-visible field of the fragment. unbind() later
 * clears the same fields, so those fields are non-null only between construction and unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.chart.HollowPieChart;
import com.cyveren.yunclient.widget.AutoHeightViewPager;

public class CostStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null here marks the binding as already cleared.
   */
  private CostStatisticsFragment target;

  public CostStatisticsFragment_ViewBinding(CostStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name only feeds that error message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", HollowPieChart.class);
    target.mSalaryRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_salary, "field 'mSalaryRecycler'", RecyclerView.class);
    target.mCompanyCostLayout = Utils.findRequiredViewAsType(source, R.id.layout_company_cost, "field 'mCompanyCostLayout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", AutoHeightViewPager.class);
    // Unlike the other ids, this one is resolved from io.rong.imkit.R rather than the app's own R
    // class.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    CostStatisticsFragment target = this.target;
    // The reference is cleared before the fields, so a second unbind() call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mBarChart = null;
    target.mLineChart = null;
    target.mPieChart = null;
    target.mSalaryRecycler = null;
    target.mCompanyCostLayout = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.tv_title = null;
    target.tv_count = null;
  }
}
