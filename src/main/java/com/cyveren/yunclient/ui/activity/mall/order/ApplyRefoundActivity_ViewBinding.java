/*
 * Butter Knife binding for ApplyRefoundActivity. The constructor finds every annotated view under
 * the given root and assigns it to the matching activity field, failing if a required id is
 * absent. It also wires the reason row and the submit button to layout_reason and submit through
 * debouncing click listeners. unbind reverses this exactly once: it nulls the target and every
 * field, detaches both listeners, and throws if called again.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ApplyRefoundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ApplyRefoundActivity target;

  /**
   * Kept so unbind can still reach the view and detach its listener after the activity field has
   * been nulled.
   */
  private View boundLayoutReasonView;

  private View boundSubmitView;

  @UiThread
  public ApplyRefoundActivity_ViewBinding(ApplyRefoundActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set for
    // the ids to resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefoundActivity_ViewBinding(final ApplyRefoundActivity target, View source) {
    this.target = target;

    target.mTempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'mTempImg'", ImageView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleRightImg'", ImageView.class);
    target.mRelTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'mRelTitle'", RelativeLayout.class);
    target.mArraw = Utils.findRequiredViewAsType(source, R.id.arraw, "field 'mArraw'", ImageView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    // One lookup serves both the field and the click method; the message names both, so a missing
    // id reports each use.
    View view = Utils.findRequiredView(source, R.id.layout_reason, "field 'mLayoutReason' and method 'layout_reason'");
    target.mLayoutReason = Utils.castView(view, R.id.layout_reason, "field 'mLayoutReason'", RelativeLayout.class);
    boundLayoutReasonView = view;
    // Debouncing listeners share one enabled flag, so a second click that arrives before the reset
    // posted to the main thread runs is ignored. This includes a tap on submit in that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_reason();
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    boundSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mActivityApplyRefound = Utils.findRequiredViewAsType(source, R.id.activity_apply_refound, "field 'mActivityApplyRefound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefoundActivity target = this.target;
    // A second unbind stops here instead of reaching the bound views below, which are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTempImg = null;
    target.mImgBack = null;
    target.mTitle = null;
    target.mTitleRightTv = null;
    target.mTitleRightImg = null;
    target.mRelTitle = null;
    target.mArraw = null;
    target.mType = null;
    target.mLayoutReason = null;
    target.mContent = null;
    target.mName = null;
    target.mPhone = null;
    target.mSubmit = null;
    target.mActivityApplyRefound = null;

    // Removing the listeners drops the views' references to the target held by the anonymous
    // listener classes.
    boundLayoutReasonView.setOnClickListener(null);
    boundLayoutReasonView = null;
    boundSubmitView.setOnClickListener(null);
    boundSubmitView = null;
  }
}
