/*
 * Binds CheckRightFragment's SlidingTabLayout and ViewPager from source by the ids
 * slidingTabLayout and viewpager, and clears both on unbind. Either lookup throws if its view is
 * missing or is another widget type.
 */
package com.cyveren.yunclient.ui.fragment.renzi.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

public class CheckRightFragment_ViewBinding implements Unbinder {
  private CheckRightFragment target;

  @UiThread
  public CheckRightFragment_ViewBinding(CheckRightFragment target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // The id here is lower-case viewpager, unlike the viewPager id used by the other tab
    // fragments, so the layouts are not interchangeable.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRightFragment target = this.target;
    // Only one unbind per binding is allowed; repeats throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewpager = null;
  }
}
