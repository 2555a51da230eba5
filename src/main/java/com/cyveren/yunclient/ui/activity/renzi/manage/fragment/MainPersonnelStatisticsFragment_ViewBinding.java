/*
 * Binds five views of the staff statistics fragment into its package-visible fields and clears
 * them on unbind. Those fields are therefore non-null only between construction and unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.chart.HollowPieChart;

public class MainPersonnelStatisticsFragment_ViewBinding implements Unbinder {
  private MainPersonnelStatisticsFragment target;

  /**
   * Each lookup throws if its id is absent from source or the view has a different type, so the
   * layout must contain all five ids.
   */
  public MainPersonnelStatisticsFragment_ViewBinding(MainPersonnelStatisticsFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", HollowPieChart.class);
    target.mJobRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_job, "field 'mJobRecycler'", RecyclerView.class);
    target.tv_mail_list = Utils.findRequiredViewAsType(source, R.id.tv_mail_list, "field 'tv_mail_list'", TextView.class);
    target.tv_formal = Utils.findRequiredViewAsType(source, R.id.tv_formal, "field 'tv_formal'", TextView.class);
  }

  @Override
  public void unbind() {
    MainPersonnelStatisticsFragment target = this.target;
    // The target is nulled first, so a repeated unbind() throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPieChart = null;
    target.mJobRecycler = null;
    target.tv_mail_list = null;
    target.tv_formal = null;
  }
}
