/*
 * Binds DataReportInfoActivity's ViewPager (id viewpager) and XTabLayout (id tabLayout) found
 * under the decor view, and nulls both fields on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.v4.view.ViewPager;
import android.view.View;
import com.androidkun.xtablayout.XTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DataReportInfoActivity_ViewBinding implements Unbinder {
  private DataReportInfoActivity target;

  public DataReportInfoActivity_ViewBinding(DataReportInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is not final here because no listener class captures it.
   */
  public DataReportInfoActivity_ViewBinding(DataReportInfoActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    DataReportInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is already null.
    this.target = null;

    target.mViewpager = null;
    target.mTabLayout = null;
  }
}
