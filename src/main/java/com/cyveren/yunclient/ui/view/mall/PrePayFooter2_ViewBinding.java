/*
 * Fills PrePayFooter2's eight view fields. The constructor looks up each id in source and assigns
 * the view to its field, and Utils.findRequiredViewAsType throws when a required view is missing.
 * unbind sets the same fields back to null and drops the target, so a second unbind throws
 * IllegalStateException. The one-argument constructor searches the footer itself.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PrePayFooter2_ViewBinding implements Unbinder {
  private PrePayFooter2 target;

  public PrePayFooter2_ViewBinding(PrePayFooter2 target) {
    this(target, target);
  }

  public PrePayFooter2_ViewBinding(PrePayFooter2 target, View source) {
    this.target = target;

    target.mTvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'mTvWelfare'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    target.mTvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'mTvActualPay'", TextView.class);
    target.mCardLayout = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'mCardLayout'", RelativeLayout.class);
    target.mCheckWelfare = Utils.findRequiredViewAsType(source, R.id.check_welfare, "field 'mCheckWelfare'", CheckBox.class);
    target.mWelfareLayout = Utils.findRequiredViewAsType(source, R.id.layout_welfare, "field 'mWelfareLayout'", RelativeLayout.class);
    target.mTvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'mTvBlance'", TextView.class);
  }

  @Override
  public void unbind() {
    PrePayFooter2 target = this.target;
    // This check on target makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object keeps no reference to the footer after unbinding.
    this.target = null;

    target.mTvWelfare = null;
    target.mTvMoney = null;
    target.mTvFreight = null;
    target.mTvActualPay = null;
    target.mCardLayout = null;
    target.mCheckWelfare = null;
    target.mWelfareLayout = null;
    target.mTvBlance = null;
  }
}
