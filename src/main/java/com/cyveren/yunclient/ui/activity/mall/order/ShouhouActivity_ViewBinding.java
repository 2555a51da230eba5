/*
 * Wires ShouhouActivity's tab strip and pager fields to their views and sends clicks on the back
 * view to target.back(). unbind undoes all of it. The constructor must run before the activity
 * reads those fields. unbind may run only once, because it clears target and throws on a second
 * call.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ShouhouActivity_ViewBinding implements Unbinder {
  private ShouhouActivity target;
  private View viewback;

  public ShouhouActivity_ViewBinding(ShouhouActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ShouhouActivity_ViewBinding(final ShouhouActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ShouhouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    viewback.setOnClickListener(null);
    viewback = null;
  }
}
