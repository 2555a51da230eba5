/*
 * Connects a DetailTab3Fragment to its layout. The constructor looks up the four tab views and the
 * list, stores them in the fragment's fields, and routes each tab's click to the matching tab
 * method; unbind undoes all of it. The constructor must run before the fragment uses those fields,
 * and unbind can succeed only once per binding.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DetailTab3Fragment_ViewBinding implements Unbinder {
  private DetailTab3Fragment target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View tab1TabView;
  private View tab2TabView;
  private View tab3TabView;
  private View tab4TabView;

  @UiThread
  public DetailTab3Fragment_ViewBinding(final DetailTab3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tab1_tv, "field 'mTab1Tv' and method 'tab1'");
    target.mTab1Tv = Utils.castView(view, R.id.tab1_tv, "field 'mTab1Tv'", TextView.class);
    tab1TabView = view;
    // A DebouncingOnClickListener ignores further clicks that arrive before the current click has
    // been handled, so a quick double tap fetches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Only tab1 receives the clicked view; the other three handlers take no arguments.
        target.tab1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_tv, "field 'mTab2Tv' and method 'tab2'");
    target.mTab2Tv = Utils.castView(view, R.id.tab2_tv, "field 'mTab2Tv'", TextView.class);
    tab2TabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_tv, "field 'mTab3Tv' and method 'tab3'");
    target.mTab3Tv = Utils.castView(view, R.id.tab3_tv, "field 'mTab3Tv'", TextView.class);
    tab3TabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4_tv, "field 'mTab4Tv' and method 'tab4'");
    target.mTab4Tv = Utils.castView(view, R.id.tab4_tv, "field 'mTab4Tv'", TextView.class);
    tab4TabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab4();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTab3Fragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab1Tv = null;
    target.mTab2Tv = null;
    target.mTab3Tv = null;
    target.mTab4Tv = null;
    target.mRecyclerView = null;

    // Clearing the listeners drops the anonymous classes' reference to the fragment along with the
    // stored views.
    tab1TabView.setOnClickListener(null);
    tab1TabView = null;
    tab2TabView.setOnClickListener(null);
    tab2TabView = null;
    tab3TabView.setOnClickListener(null);
    tab3TabView = null;
    tab4TabView.setOnClickListener(null);
    tab4TabView = null;
  }
}
