/*
 * Fills the order-detail activity's view fields from its layout, hooks three clickable views to
 * the activity's handler methods, and undoes both on unbind. The constructor looks up each view by
 * resource id under the source view, checks it against the field's declared type and assigns it to
 * the target. The views with ids btn_right, btn_left and toshop also get a listener that calls
 * btn_right(), btn_left() or toshop(). unbind may run once after construction: it nulls every
 * bound field, detaches the three listeners, and throws IllegalStateException if called again.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * The three View fields keep the clickable views only so unbind can remove their listeners;
   * toshop has no field on the activity, so toshopView is the only reference to that view.
   */
  private View btnRightView;

  private View btnLeftView;

  private View toshopView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set or every required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field so that error points at it.
    target.mOrdernum = Utils.findRequiredViewAsType(source, R.id.ordernum, "field 'mOrdernum'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTypePeisong = Utils.findRequiredViewAsType(source, R.id.type_peisong, "field 'mTypePeisong'", TextView.class);
    target.mMoneyGoods = Utils.findRequiredViewAsType(source, R.id.money_goods, "field 'mMoneyGoods'", TextView.class);
    target.mMoneyYunfei = Utils.findRequiredViewAsType(source, R.id.money_yunfei, "field 'mMoneyYunfei'", TextView.class);
    target.mMoneyShifu = Utils.findRequiredViewAsType(source, R.id.money_shifu, "field 'mMoneyShifu'", TextView.class);
    target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.time_left, "field 'mTimeLeft'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mShopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'mShopname'", TextView.class);
    target.mFapiao = Utils.findRequiredViewAsType(source, R.id.fapiao, "field 'mFapiao'", TextView.class);
    // btn_right is looked up once as a plain View and then cast, so the same instance is both
    // stored in mBtnRight and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'btn_right'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", TextView.class);
    btnRightView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click is
    // still pending, so a quick double tap calls btn_right() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'btn_left'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_left();
      }
    });
    target.mLayout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayout_bottom'", RelativeLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.timeOrder, "field 'mTime'", TextView.class);
    target.mMoneyFulidou = Utils.findRequiredViewAsType(source, R.id.money_fulidou, "field 'mMoneyFulidou'", TextView.class);
    // No type is checked here, so mLayoutFulidou holds the view as a plain View.
    target.mLayoutFulidou = Utils.findRequiredView(source, R.id.layout_fulidou, "field 'mLayoutFulidou'");
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mLayoutActive = Utils.findRequiredViewAsType(source, R.id.layout_active, "field 'mLayoutActive'", RelativeLayout.class);
    target.mTotalMoneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_total_money, "field 'mTotalMoneyLayout'", RelativeLayout.class);
    // toshop is bound only to a method, so the view is kept locally and not written to any
    // activity field.
    view = Utils.findRequiredView(source, R.id.toshop, "method 'toshop'");
    toshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshop();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrdernum = null;
    target.mStatus = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mRecyclerView = null;
    target.mTypePeisong = null;
    target.mMoneyGoods = null;
    target.mMoneyYunfei = null;
    target.mMoneyShifu = null;
    target.mTimeLeft = null;
    target.mScrollView = null;
    target.mShopname = null;
    target.mFapiao = null;
    target.mBtnRight = null;
    target.mBtnLeft = null;
    target.mLayout_bottom = null;
    target.mTime = null;
    target.mMoneyFulidou = null;
    target.mLayoutFulidou = null;
    target.mTvActive = null;
    target.mLayoutActive = null;
    target.mTotalMoneyLayout = null;

    // Removing the listeners breaks the link from these views back to the anonymous listeners,
    // which capture the activity.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    toshopView.setOnClickListener(null);
    toshopView = null;
  }
}
