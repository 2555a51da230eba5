/*
 * Connects a CostDetailActivity to the views of its layout. The constructor looks up each required
 * view by id in the source view and casts it into the matching activity field. For the begin time,
 * end time, person and department views, it also attaches a debouncing click listener that
 * forwards to the activity's OnClick. The one-argument constructor uses the window's decor view as
 * the source, so it needs the activity's content view to be set first. unbind reverses the work by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private CostDetailActivity target;

  /**
   * Each of the four View fields holds one clickable view, kept so unbind can detach its listener
   * later.
   */
  private View view2131298571;

  private View view2131297295;

  private View view2131298652;

  private View view2131297257;

  public CostDetailActivity_ViewBinding(CostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CostDetailActivity_ViewBinding(final CostDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is not found, naming both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime' and method 'OnClick'");
    target.mTvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    view2131298571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'OnClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view2131298652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler need only a typed lookup, so no View field is kept for them.
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.person, "field 'mTvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_person, "field 'mLayoutPerson' and method 'OnClick'");
    target.mLayoutPerson = Utils.castView(view, R.id.layout_person, "field 'mLayoutPerson'", RelativeLayout.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvDepart = Utils.findRequiredViewAsType(source, R.id.depart, "field 'mTvDepart'", TextView.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_depart, "field 'mLayoutDepart' and method 'OnClick'");
    target.mLayoutDepart = Utils.castView(view, R.id.layout_depart, "field 'mLayoutDepart'", RelativeLayout.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CostDetailActivity target = this.target;
    // A second call finds target already null and throws, so the binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvPerson = null;
    target.mLayoutPerson = null;
    target.mTvDepart = null;
    target.mRadiogroup = null;
    target.mLayoutDepart = null;
    target.mRecyclerview = null;

    // Clearing the listeners stops these views from calling into the released activity.
    view2131298571.setOnClickListener(null);
    view2131298571 = null;
    view2131298652.setOnClickListener(null);
    view2131298652 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
  }
}
