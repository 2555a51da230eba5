/*
 * Binds the views of CompanySpecial2WealListActivity and routes clicks on the cart entry to its
 * bindClick through a debouncing listener. unbind clears the seven fields, removes that listener
 * and drops the view reference.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CompanySpecial2WealListActivity_ViewBinding implements Unbinder {
  private CompanySpecial2WealListActivity target;

  /**
   * Kept only so unbind can detach the click listener that was set on this view.
   */
  private View toCartClickView;

  public CompanySpecial2WealListActivity_ViewBinding(CompanySpecial2WealListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanySpecial2WealListActivity_ViewBinding(final CompanySpecial2WealListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mHeadTip = Utils.findRequiredViewAsType(source, R.id.headTip, "field 'mHeadTip'", TextView.class);
    target.mCartNum = Utils.findRequiredViewAsType(source, R.id.cartNum, "field 'mCartNum'", TextView.class);
    // The toCart view serves as both the mCartLayout field and the click target. It is fetched
    // once, then cast and given the listener.
    view = Utils.findRequiredView(source, R.id.toCart, "field 'mCartLayout' and method 'bindClick'");
    target.mCartLayout = Utils.castView(view, R.id.toCart, "field 'mCartLayout'", RelativeLayout.class);
    toCartClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap does not open the cart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mTvCart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'mTvCart'", TextView.class);
    target.mTvRemainAmount = Utils.findRequiredViewAsType(source, R.id.tv_remain_amount, "field 'mTvRemainAmount'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanySpecial2WealListActivity target = this.target;
    // A second unbind throws here instead of running unbind's clean-up a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mHeadTip = null;
    target.mCartNum = null;
    target.mCartLayout = null;
    target.mTvCart = null;
    target.mTvRemainAmount = null;
    target.mTvType = null;

    // The listener is removed so the view no longer holds a reference to the released activity.
    toCartClickView.setOnClickListener(null);
    toCartClickView = null;
  }
}
