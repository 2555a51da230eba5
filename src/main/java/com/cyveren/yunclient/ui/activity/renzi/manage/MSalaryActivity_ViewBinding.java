/*
 * Wires MSalaryActivity's layout into its fields and click handlers, then undoes that wiring. The
 * one-argument constructor searches the activity window's decor view. The two-argument one looks
 * up each view by id, casts it to the field's type, and attaches listeners that forward clicks to
 * begin, end, layout_person and layout_depart. The four clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after clearing the activity's fields;
 * unbind may run only once per binding.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class MSalaryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MSalaryActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the three View fields below follow the
   * same pattern.
   */
  private View beginView;

  private View endView;

  private View layoutPersonView;

  private View layoutDepartView;

  public MSalaryActivity_ViewBinding(MSalaryActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MSalaryActivity_ViewBinding(final MSalaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another class.
    target.mScrollviewWithRecycler = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollviewWithRecycler'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.begin, "field 'mBegin' and method 'begin'");
    target.mBegin = Utils.castView(view, R.id.begin, "field 'mBegin'", TextView.class);
    beginView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls begin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // begin and end receive the clicked view, while the two layout handlers below take no
        // argument.
        target.begin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'mEnd' and method 'end'");
    target.mEnd = Utils.castView(view, R.id.end, "field 'mEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.end(v);
      }
    });
    target.mRadioDepart = Utils.findRequiredViewAsType(source, R.id.radio_depart, "field 'mRadioDepart'", RadioButton.class);
    target.mRadioCompay = Utils.findRequiredViewAsType(source, R.id.radio_compay, "field 'mRadioCompay'", RadioButton.class);
    target.mRadioPerson = Utils.findRequiredViewAsType(source, R.id.radio_person, "field 'mRadioPerson'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.person, "field 'mPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_person, "field 'mLayoutPerson' and method 'layout_person'");
    target.mLayoutPerson = Utils.castView(view, R.id.layout_person, "field 'mLayoutPerson'", RelativeLayout.class);
    layoutPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_person();
      }
    });
    target.mDepart = Utils.findRequiredViewAsType(source, R.id.depart, "field 'mDepart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_depart, "field 'mLayoutDepart' and method 'layout_depart'");
    target.mLayoutDepart = Utils.castView(view, R.id.layout_depart, "field 'mLayoutDepart'", RelativeLayout.class);
    layoutDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_depart();
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTipTitle = Utils.findRequiredViewAsType(source, R.id.tipTitle, "field 'mTipTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MSalaryActivity target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollviewWithRecycler = null;
    target.mBegin = null;
    target.mEnd = null;
    target.mRadioDepart = null;
    target.mRadioCompay = null;
    target.mRadioPerson = null;
    target.mRadiogroup = null;
    target.mPerson = null;
    target.mLayoutPerson = null;
    target.mDepart = null;
    target.mLayoutDepart = null;
    target.mRecyclerview = null;
    target.mTipTitle = null;

    // Removing each listener drops the views' hold on the anonymous listeners, which capture
    // target.
    beginView.setOnClickListener(null);
    beginView = null;
    endView.setOnClickListener(null);
    endView = null;
    layoutPersonView.setOnClickListener(null);
    layoutPersonView = null;
    layoutDepartView.setOnClickListener(null);
    layoutDepartView = null;
  }
}
