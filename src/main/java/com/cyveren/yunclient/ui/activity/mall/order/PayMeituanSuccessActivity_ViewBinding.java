/*
 * Fills the pay-success screen's amount, tip and left-button fields, and routes the leftbtn and
 * rightbtn views to the activity's leftbtn() and rightbtn() methods. unbind clears the fields and
 * listeners and may only run once.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PayMeituanSuccessActivity_ViewBinding implements Unbinder {
  private PayMeituanSuccessActivity target;

  /**
   * Kept only so unbind can detach the listeners; rightbtn has no matching activity field.
   */
  private View leftbtnView;

  private View rightbtnView;

  public PayMeituanSuccessActivity_ViewBinding(PayMeituanSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayMeituanSuccessActivity_ViewBinding(final PayMeituanSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    // The same view instance is stored in the leftbtn field and given the click listener, so
    // hiding the field's view also hides the clickable one.
    view = Utils.findRequiredView(source, R.id.leftbtn, "field 'leftbtn' and method 'leftbtn'");
    target.leftbtn = Utils.castView(view, R.id.leftbtn, "field 'leftbtn'", TextView.class);
    leftbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftbtn();
      }
    });
    // rightbtn is bound only to a method, not to a field.
    view = Utils.findRequiredView(source, R.id.rightbtn, "method 'rightbtn'");
    rightbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightbtn();
      }
    });
  }

  @Override
  public void unbind() {
    PayMeituanSuccessActivity target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.tip1 = null;
    target.leftbtn = null;

    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
    rightbtnView.setOnClickListener(null);
    rightbtnView = null;
  }
}
