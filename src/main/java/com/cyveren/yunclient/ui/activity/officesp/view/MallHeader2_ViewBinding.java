/*
 * Butter Knife binding that finds the RollPagerView carousel inside a MallHeader2 view and stores
 * it in mRollview. unbind clears that field and throws if it runs a second time.
 */
package com.cyveren.yunclient.ui.activity.officesp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;

public class MallHeader2_ViewBinding implements Unbinder {
  private MallHeader2 target;

  @UiThread
  public MallHeader2_ViewBinding(MallHeader2 target) {
    // MallHeader2 is itself the view searched, so the rollViewPager id must be found within it or
    // binding throws.
    this(target, target);
  }

  @UiThread
  public MallHeader2_ViewBinding(MallHeader2 target, View source) {
    this.target = target;

    target.mRollview = Utils.findRequiredViewAsType(source, R.id.rollViewPager, "field 'mRollview'", RollPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHeader2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRollview = null;
  }
}
