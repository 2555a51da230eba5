/*
 * Binds DataReportActivity's list (id recyclerView), a plain View container (id data_layout), and
 * the year and company-name TextViews. Debounced clicks on layout_year are sent to target.OnClick
 * together with the clicked view. The year row has no field of its own and is kept only in
 * viewLayoutYear so unbind can detach its listener.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DataReportActivity_ViewBinding implements Unbinder {
  private DataReportActivity target;

  private View viewLayoutYear;

  public DataReportActivity_ViewBinding(DataReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataReportActivity_ViewBinding(final DataReportActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mDataLayout is bound with the untyped findRequiredView, so any View type at data_layout is
    // accepted; only a missing id throws.
    target.mDataLayout = Utils.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    // The layout_year view is click-only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.layout_year, "method 'OnClick'");
    viewLayoutYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler is named OnClick with a capital O; p0 is always the layout_year view.
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because target is nulled on the first call.
    DataReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDataLayout = null;
    target.mTvYear = null;
    target.mTvCompanyName = null;

    // The listener is removed after the fields are nulled, so the layout_year view no longer
    // references the activity.
    viewLayoutYear.setOnClickListener(null);
    viewLayoutYear = null;
  }
}
