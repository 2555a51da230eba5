/*
 * Binds AttendanceStatisticsFragment's view fields to views found in the fragment's inflated
 * layout, and clears them again on unbind. No click handlers are attached; the fragment fills
 * these views from its own request callbacks.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.cyveren.yunclient.R;

public class AttendanceStatisticsFragment_ViewBinding implements Unbinder {
  private AttendanceStatisticsFragment target;

  /**
   * source is the root view to search. Every lookup is required, so a layout lacking any of these
   * ids fails here with the field named in the message.
   */
  public AttendanceStatisticsFragment_ViewBinding(AttendanceStatisticsFragment target,
      View source) {
    this.target = target;

    target.mRecyclerAttendance = Utils.findRequiredViewAsType(source, R.id.recycler_attendance, "field 'mRecyclerAttendance'", RecyclerView.class);
    target.mRecyclerHour = Utils.findRequiredViewAsType(source, R.id.recycler_hour, "field 'mRecyclerHour'", RecyclerView.class);
    target.mHourBarChart = Utils.findRequiredViewAsType(source, R.id.bar_hour_chart, "field 'mHourBarChart'", BarChart.class);
    target.mAttendanceBarChart = Utils.findRequiredViewAsType(source, R.id.bar_attendance_chart, "field 'mAttendanceBarChart'", BarChart.class);
    target.mAttendanceLayout = Utils.findRequiredViewAsType(source, R.id.layout_attendance, "field 'mAttendanceLayout'", LinearLayout.class);
    target.mHourRankLayout = Utils.findRequiredViewAsType(source, R.id.layout_hour_rank, "field 'mHourRankLayout'", LinearLayout.class);
    target.tv_attendance_information_a = Utils.findRequiredViewAsType(source, R.id.tv_attendance_information_a, "field 'tv_attendance_information_a'", TextView.class);
    target.tv_attendance_information_b = Utils.findRequiredViewAsType(source, R.id.tv_attendance_information_b, "field 'tv_attendance_information_b'", TextView.class);
    target.tv_jindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tv_jindu'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceStatisticsFragment target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared, because this binding attached no listeners that would need
    // detaching.
    target.mRecyclerAttendance = null;
    target.mRecyclerHour = null;
    target.mHourBarChart = null;
    target.mAttendanceBarChart = null;
    target.mAttendanceLayout = null;
    target.mHourRankLayout = null;
    target.tv_attendance_information_a = null;
    target.tv_attendance_information_b = null;
    target.tv_jindu = null;
  }
}
