/*
 * Connects PackageListActivity's nine view fields to the views in its layout. The constructor
 * finds each id in the given view tree and casts it to the field's type, throwing if any is
 * absent. The layout must therefore contain headTip, bg, recyclerview, layout_column and the five
 * text views. The one-argument form searches the window's decor view. unbind nulls every field and
 * the activity reference. No click handlers are attached here, so there is nothing to detach.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PackageListActivity_ViewBinding implements Unbinder {
  private PackageListActivity target;

  @UiThread
  public PackageListActivity_ViewBinding(PackageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageListActivity_ViewBinding(PackageListActivity target, View source) {
    this.target = target;

    target.mHeadTip = Utils.findRequiredViewAsType(source, R.id.headTip, "field 'mHeadTip'", TextView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mLayoutColumn = Utils.findRequiredViewAsType(source, R.id.layout_column, "field 'mLayoutColumn'", LinearLayout.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvShopMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'mTvShopMoney'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageListActivity target = this.target;
    // A second unbind throws, because the first one already cleared the reference.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mHeadTip = null;
    target.mBg = null;
    target.mRecyclerview = null;
    target.mLayoutColumn = null;
    target.mTvCompany = null;
    target.mTvShopMoney = null;
    target.mTvBuy = null;
    target.mTvMsg = null;
    target.mTvTotalMoney = null;
  }
}
