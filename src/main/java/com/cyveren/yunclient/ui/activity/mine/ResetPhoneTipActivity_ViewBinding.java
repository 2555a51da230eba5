/*
 * Butter Knife binding for ResetPhoneTipActivity. The constructor looks up eleven views by id
 * inside source and assigns them to the activity's package-private fields, and unbind sets all
 * eleven back to null. It must run before initData, which reads tip and submit.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ResetPhoneTipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which releases the activity and marks this binding as used.
   */
  private ResetPhoneTipActivity target;

  public ResetPhoneTipActivity_ViewBinding(ResetPhoneTipActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPhoneTipActivity_ViewBinding(ResetPhoneTipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.tempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'tempImg'", ImageView.class);
    target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.activityResetPhoneTip = Utils.findRequiredViewAsType(source, R.id.activity_reset_phone_tip, "field 'activityResetPhoneTip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResetPhoneTipActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields are nulled, so the binding
    // no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tempImg = null;
    target.backTitle = null;
    target.imgBack = null;
    target.title = null;
    target.titleRightTv = null;
    target.titleRightImg = null;
    target.relTitle = null;
    target.image = null;
    target.tip = null;
    target.submit = null;
    target.activityResetPhoneTip = null;
  }
}
