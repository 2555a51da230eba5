/*
 * Connects MainPersonnelDetialActivity's layout to its text, chart and list fields, and routes
 * clicks on two layouts to the activity. The constructor resolves every field by id from the given
 * root; the one-argument form uses the window's decor view. The department and time layouts are
 * not stored in the activity. They are held here only so unbind can detach their listeners after
 * nulling the activity's fields. unbind succeeds once and throws on any later call.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.chart.HollowPieChart;

public class MainPersonnelDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private MainPersonnelDetialActivity target;

  /**
   * Held only so unbind can detach its listener; layoutTimeView is used the same way.
   */
  private View layoutDepartView;

  private View layoutTimeView;

  public MainPersonnelDetialActivity_ViewBinding(MainPersonnelDetialActivity target) {
    // Searches the activity's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public MainPersonnelDetialActivity_ViewBinding(final MainPersonnelDetialActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view is not of the given class. For example, it throws if pieChart is not a
    // HollowPieChart.
    target.mTvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mTvDepartmentName'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'mTvChooseTime'", TextView.class);
    target.mTvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTvTotalNumber'", TextView.class);
    target.mTvAttendance = Utils.findRequiredViewAsType(source, R.id.tv_attendance, "field 'mTvAttendance'", TextView.class);
    target.mTvActualAttendance = Utils.findRequiredViewAsType(source, R.id.tv_actual_attendance, "field 'mTvActualAttendance'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", HollowPieChart.class);
    target.mPieGrayChart = Utils.findRequiredViewAsType(source, R.id.pie_grayChart, "field 'mPieGrayChart'", HollowPieChart.class);
    target.mBarChartLayout = Utils.findRequiredViewAsType(source, R.id.layout_bar_chart, "field 'mBarChartLayout'", RelativeLayout.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRecyclerAttendance = Utils.findRequiredViewAsType(source, R.id.recycler_attendance, "field 'mRecyclerAttendance'", RecyclerView.class);
    target.mDepartmentAttendAnceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_department_attendance, "field 'mDepartmentAttendAnceRecycler'", RecyclerView.class);
    target.mPieChartLayout = Utils.findRequiredViewAsType(source, R.id.layout_pie_chart, "field 'mPieChartLayout'", LinearLayout.class);
    // Both layouts call the same OnClick with the clicked view, so the activity must tell them
    // apart by the view's id.
    view = Utils.findRequiredView(source, R.id.layout_depart, "method 'OnClick'");
    layoutDepartView = view;
    // Debounced: a click reaching either listener before the main thread re-enables clicks is
    // ignored, so tapping both rows at once runs one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'OnClick'");
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainPersonnelDetialActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDepartmentName = null;
    target.mTvDepartment = null;
    target.mTvTime = null;
    target.mTvChooseTime = null;
    target.mTvTotalNumber = null;
    target.mTvAttendance = null;
    target.mTvActualAttendance = null;
    target.mPieChart = null;
    target.mPieGrayChart = null;
    target.mBarChartLayout = null;
    target.mBarChart = null;
    target.mRecycler = null;
    target.mRecyclerAttendance = null;
    target.mDepartmentAttendAnceRecycler = null;
    target.mPieChartLayout = null;

    // Detaching the listeners removes the views' references to the anonymous listeners that
    // capture the activity.
    layoutDepartView.setOnClickListener(null);
    layoutDepartView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
  }
}
