/*
 * Connects the person-files screen's SlidingTabLayout and ViewPager fields to views found under
 * the activity window, and clears both on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.support.v4.view.ViewPager;
import android.view.View;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PersonFilesActivity_ViewBinding implements Unbinder {
  private PersonFilesActivity target;

  public PersonFilesActivity_ViewBinding(PersonFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views must exist with the expected classes; the first missing one stops binding with an
   * exception.
   */
  public PersonFilesActivity_ViewBinding(PersonFilesActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PersonFilesActivity target = this.target;
    // Guard ensures unbind runs once per binding; target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewpager = null;
  }
}
