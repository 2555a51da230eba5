/*
 * Wires Fragment_Tab2_Old's views in ButterKnife style. The constructor finds seven views in
 * source and stores them in the target's fields. It also makes taps on title_right_img call
 * target.title_right_img through a debouncing listener. unbind clears those fields and the
 * listener, and calling it a second time throws.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;

public class Fragment_Tab2_Old_ViewBinding implements Unbinder {
  private Fragment_Tab2_Old target;

  /**
   * Kept only so unbind can detach the click listener, since this view is not one of target's
   * fields.
   */
  private View titleRightImgView;

  @UiThread
  public Fragment_Tab2_Old_ViewBinding(final Fragment_Tab2_Old target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRollview = Utils.findRequiredViewAsType(source, R.id.rollview, "field 'mRollview'", RollPagerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.layoutLine2 = Utils.findRequiredViewAsType(source, R.id.layout_line2, "field 'layoutLine2'", LinearLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.layoutLine3 = Utils.findRequiredViewAsType(source, R.id.layout_line3, "field 'layoutLine3'", LinearLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    titleRightImgView = Utils.findRequiredView(source, R.id.title_right_img, "method 'title_right_img'");
    titleRightImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_right_img();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Tab2_Old target = this.target;
    // The nulled target reference is the only record that unbinding already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRollview = null;
    target.mRecyclerView = null;
    target.line2 = null;
    target.layoutLine2 = null;
    target.line3 = null;
    target.layoutLine3 = null;
    target.line4 = null;

    // Removing the listener stops a late tap from calling into a fragment whose views are gone.
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
  }
}
