/*
 * Fills PrePayFooter's nine view fields, including the SwitchButton checkEdu. The constructor
 * looks up each id in source and assigns the view to its field, and Utils.findRequiredViewAsType
 * throws when a required view is missing. unbind sets every field back to null and drops the
 * target, so a second call throws IllegalStateException. The one-argument constructor searches the
 * footer itself.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.SwitchButton;

public class PrePayFooter_ViewBinding implements Unbinder {
  private PrePayFooter target;

  public PrePayFooter_ViewBinding(PrePayFooter target) {
    this(target, target);
  }

  public PrePayFooter_ViewBinding(PrePayFooter target, View source) {
    this.target = target;

    target.mEdu = Utils.findRequiredViewAsType(source, R.id.edu, "field 'mEdu'", TextView.class);
    target.mLayoutFulidou = Utils.findRequiredViewAsType(source, R.id.layout_fulidou, "field 'mLayoutFulidou'", RelativeLayout.class);
    target.mTypePeisong = Utils.findRequiredViewAsType(source, R.id.type_peisong, "field 'mTypePeisong'", TextView.class);
    target.mMoneyGoods = Utils.findRequiredViewAsType(source, R.id.money_goods, "field 'mMoneyGoods'", TextView.class);
    target.mMoneyYunfei = Utils.findRequiredViewAsType(source, R.id.money_yunfei, "field 'mMoneyYunfei'", TextView.class);
    target.mMoneyShifu = Utils.findRequiredViewAsType(source, R.id.money_shifu, "field 'mMoneyShifu'", TextView.class);
    target.checkEdu = Utils.findRequiredViewAsType(source, R.id.checkEdu, "field 'checkEdu'", SwitchButton.class);
    target.suyingcard = Utils.findRequiredViewAsType(source, R.id.suyingcard, "field 'suyingcard'", RelativeLayout.class);
    target.sykmoney = Utils.findRequiredViewAsType(source, R.id.sykmoney, "field 'sykmoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PrePayFooter target = this.target;
    // This check on target makes unbind single-use; a repeated call fails loudly instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object keeps no reference to the footer after unbinding.
    this.target = null;

    target.mEdu = null;
    target.mLayoutFulidou = null;
    target.mTypePeisong = null;
    target.mMoneyGoods = null;
    target.mMoneyYunfei = null;
    target.mMoneyShifu = null;
    target.checkEdu = null;
    target.suyingcard = null;
    target.sykmoney = null;
  }
}
