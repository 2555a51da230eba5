/*
 * Wires a Fragment_Company to its tabLayout and viewPager views. Both are looked up as required
 * views in source, so binding fails if either is absent or of another type. unbind releases both
 * fields.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Fragment_Company_ViewBinding implements Unbinder {
  private Fragment_Company target;

  @UiThread
  public Fragment_Company_ViewBinding(Fragment_Company target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    // Both lookups must succeed for the fragment to get any views; if the first throws, mViewPager
    // is never set.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Company target = this.target;
    // Guards against a double unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
