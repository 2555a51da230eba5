/*
 * Wires the order detail screen. It looks up twenty layouts, text views and one list in the given
 * root and stores them on OrderInfoActivity. Clicks on the cancel, confirm and toshop views all go
 * to the activity's single OnClick(View). Those three views are kept in fields so that unbind()
 * can remove their listeners after it nulls every activity field. Build this only once the content
 * view is set, and call unbind() only once.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * Held only so unbind() can detach its click listener; toshop has no matching field on the
   * activity.
   */
  private View view_toshop;

  private View view_tv_cancel;

  private View view_tv_confirm;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTotalMoneyLayout = Utils.findRequiredViewAsType(source, R.id.rl_total_money, "field 'mTotalMoneyLayout'", RelativeLayout.class);
    target.mDeductionLayout = Utils.findRequiredViewAsType(source, R.id.rl_deduction, "field 'mDeductionLayout'", RelativeLayout.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    // Field names and ids differ here: mTvShopName is bound to tv_type, and below mTvExpress is
    // bound to tv_wluti_com. Check the id, not the field name, when editing the layout.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvShopName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_wluti_com, "field 'mTvExpress'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    target.mTvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'mTvDeduction'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totlaPrice, "field 'mTvTotalMoney'", TextView.class);
    target.mTvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'mTvActualPay'", TextView.class);
    target.mButtomLayout = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'mButtomLayout'", RelativeLayout.class);
    // A view that has both a field and a click handler is found once as a plain View. castView
    // then types it for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'OnClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view_tv_cancel = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap runs OnClick once. The clicked view is passed on, so
    // OnClick must tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'OnClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view_tv_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvWqutoa = Utils.findRequiredViewAsType(source, R.id.tv_wqutoa, "field 'mTvWqutoa'", TextView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    // toshop is bound for its click only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.toshop, "method 'OnClick'");
    view_toshop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second unbind() throw before it reaches the
    // listener fields, which are already null by then.
    this.target = null;

    target.mTotalMoneyLayout = null;
    target.mDeductionLayout = null;
    target.mTvOrderNum = null;
    target.mTvStatus = null;
    target.mTvOrderTime = null;
    target.mTvShopName = null;
    target.mRecyclerView = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvExpress = null;
    target.mTvFreight = null;
    target.mTvDeduction = null;
    target.mTvTotalMoney = null;
    target.mTvActualPay = null;
    target.mButtomLayout = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mTvWqutoa = null;
    target.mTvCard = null;

    // Removing the listeners drops each view's reference to the anonymous listener, which captures
    // the activity.
    view_toshop.setOnClickListener(null);
    view_toshop = null;

    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;

    view_tv_confirm.setOnClickListener(null);
    view_tv_confirm = null;
  }
}
