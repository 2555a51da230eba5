/*
 * Binds the views of CompanySpecial2Activity. The constructor finds seven required views by id in
 * the source view and assigns each to the matching activity field, and unbind sets those fields
 * back to null.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CompanySpecial2Activity_ViewBinding implements Unbinder {
  private CompanySpecial2Activity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   * Otherwise Utils.findRequiredViewAsType throws for the first missing id.
   */
  public CompanySpecial2Activity_ViewBinding(CompanySpecial2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails fast, with the quoted field name in the message, if the id is absent or the
   * view has another type.
   */
  public CompanySpecial2Activity_ViewBinding(CompanySpecial2Activity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    target.mTvShopMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'mTvShopMoney'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanySpecial2Activity target = this.target;
    // The target is cleared first, so a second unbind throws here instead of nulling fields on an
    // activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mBg = null;
    target.mTvCompany = null;
    target.mTvBuy = null;
    target.mTvShopMoney = null;
    target.mTvMsg = null;
    target.mTvTotalMoney = null;
  }
}
