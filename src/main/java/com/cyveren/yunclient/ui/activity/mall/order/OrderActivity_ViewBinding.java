/*
 * Fills OrderActivity's sliding tab strip and view pager fields from its layout, and clears them
 * in unbind.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The activity's decor view serves as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // Throws if either id is missing or its view has another type.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewpager = null;
  }
}
