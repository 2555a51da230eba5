/*
 * Fills a ShenpiActivity's tab bar and pager fields from its views, and nulls them on unbind,
 * which succeeds only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ShenpiActivity_ViewBinding implements Unbinder {
  private ShenpiActivity target;

  public ShenpiActivity_ViewBinding(ShenpiActivity target) {
    // Looks the views up under the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ShenpiActivity_ViewBinding(ShenpiActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShenpiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
