/*
 * Binds the amount text, tip text and left button of the pay-success screen to the activity's
 * fields, and routes the leftbtn and rightbtn views to leftbtn() and rightbtn() through debouncing
 * listeners. unbind reverses this exactly once.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Held only so unbind can detach listeners; the right button has no field on the activity.
   */
  private View leftbtnView;

  private View rightbtnView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    // A single lookup serves both as mLeftBtn, whose text initData changes, and as the view that
    // triggers leftbtn().
    view = Utils.findRequiredView(source, R.id.leftbtn, "field 'mLeftBtn' and method 'leftbtn'");
    target.mLeftBtn = Utils.castView(view, R.id.leftbtn, "field 'mLeftBtn'", TextView.class);
    leftbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftbtn();
      }
    });
    // rightbtn is bound only to a method, so no activity field is set.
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
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.tip1 = null;
    target.mLeftBtn = null;

    // Both listeners are removed before the references are dropped, so the views stop calling into
    // the activity.
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
    rightbtnView.setOnClickListener(null);
    rightbtnView = null;
  }
}
