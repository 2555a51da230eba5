/*
 * Butter Knife binding for AdvancePayActivity. The constructor looks up each required view in the
 * given root, casts it, and stores it in the activity's fields. It also wires the submit button
 * and both checkboxes to the activity's OnClick through debouncing listeners. unbind reverses this
 * by clearing the fields and the three click listeners, and it may run only once.
 */
package com.cyveren.yunclient.ui.shop.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AdvancePayActivity_ViewBinding implements Unbinder {
  private AdvancePayActivity target;

  private View submitClickView;
  private View wechatClickView;
  private View alipayClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public AdvancePayActivity_ViewBinding(AdvancePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvancePayActivity_ViewBinding(AdvancePayActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so the same view can be cast into a field and
    // given a listener.
    View view;
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_Welfare, "field 'mTvWelfare'", TextView.class);
    target.mTvNetPay = Utils.findRequiredViewAsType(source, R.id.tv_net_pay, "field 'mTvNetPay'", TextView.class);
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'OnClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    // The clickable views are kept so unbind can remove their listeners later.
    submitClickView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // rapid double tap on submit reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mTvCardUse = Utils.findRequiredViewAsType(source, R.id.tv_card_deduction, "field 'mTvCardUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_wechat, "field 'mWechatCheckBox' and method 'OnClick'");
    target.mWechatCheckBox = Utils.castView(view, R.id.checkbox_wechat, "field 'mWechatCheckBox'", CheckBox.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_alipay, "field 'mAliPayCheckBox' and method 'OnClick'");
    target.mAliPayCheckBox = Utils.castView(view, R.id.checkbox_alipay, "field 'mAliPayCheckBox'", CheckBox.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mDeductionLayout = Utils.findRequiredViewAsType(source, R.id.layout_deduction, "field 'mDeductionLayout'", RelativeLayout.class);
    target.mTvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'mTvDeduction'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvancePayActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalMoney = null;
    target.mTvWelfare = null;
    target.mTvNetPay = null;
    target.mBtnSubmit = null;
    target.mTvCardUse = null;
    target.mWechatCheckBox = null;
    target.mAliPayCheckBox = null;
    target.mDeductionLayout = null;
    target.mTvDeduction = null;

    // Removing the listeners stops the views from holding references to this binding and the
    // activity.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
  }
}
