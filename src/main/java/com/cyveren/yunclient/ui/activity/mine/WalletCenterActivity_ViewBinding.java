/*
 * Links WalletCenterActivity's annotated fields to views found by id under a root view, and sends
 * clicks on seven views to target.onClick through DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls the fields, removes the
 * listeners and can run once; a second call throws IllegalStateException.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

public class WalletCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, which is how it detects a repeated
   * call.
   */
  private WalletCenterActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View rlPinganCardView;
  private View tvWithdrawalView;
  private View tvQueryBalanceView;
  private View btnAddNewCardAView;
  private View tvOpeningAView;
  private View btnAddNewCardBView;
  private View tvOpeningBView;

  @UiThread
  public WalletCenterActivity_ViewBinding(WalletCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletCenterActivity_ViewBinding(final WalletCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type,
    // and puts the quoted field description in the message.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.rl_pinganCard, "field 'rl_pinganCard' and method 'onClick'");
    target.rl_pinganCard = Utils.castView(view, R.id.rl_pinganCard, "field 'rl_pinganCard'", RelativeLayout.class);
    rlPinganCardView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread
    // re-enables clicks after the current one. This works on top of the ClickLimit checks inside
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.ck_switch = Utils.findRequiredViewAsType(source, R.id.ck_switch, "field 'ck_switch'", CheckBox.class);
    target.img_bank_icon = Utils.findRequiredViewAsType(source, R.id.img_bank_icon, "field 'img_bank_icon'", ImageView.class);
    target.ll_withdrawal = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal, "field 'll_withdrawal'", LinearLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tv_withdrawal' and method 'onClick'");
    target.tv_withdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tv_withdrawal'", TextView.class);
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_query_balance, "field 'tv_query_balance' and method 'onClick'");
    target.tv_query_balance = Utils.castView(view, R.id.tv_query_balance, "field 'tv_query_balance'", TextView.class);
    tvQueryBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only get a listener; the activity has no field for them, so they are kept
    // here just for unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_new_card_a, "method 'onClick'");
    btnAddNewCardAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opening_a, "method 'onClick'");
    tvOpeningAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_new_card_b, "method 'onClick'");
    btnAddNewCardBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opening_b, "method 'onClick'");
    tvOpeningBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are touched, so any later call to unbind fails at
    // the null check.
    WalletCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.ll_top = null;
    target.ll_bottom = null;
    target.recyclerView = null;
    target.rl_pinganCard = null;
    target.tv_name = null;
    target.tv_card = null;
    target.ck_switch = null;
    target.img_bank_icon = null;
    target.ll_withdrawal = null;
    target.tv_balance = null;
    target.tv_withdrawal = null;
    target.ll_balance = null;
    target.tv_query_balance = null;

    // Clearing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    rlPinganCardView.setOnClickListener(null);
    rlPinganCardView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    tvQueryBalanceView.setOnClickListener(null);
    tvQueryBalanceView = null;
    btnAddNewCardAView.setOnClickListener(null);
    btnAddNewCardAView = null;
    tvOpeningAView.setOnClickListener(null);
    tvOpeningAView = null;
    btnAddNewCardBView.setOnClickListener(null);
    btnAddNewCardBView = null;
    tvOpeningBView.setOnClickListener(null);
    tvOpeningBView = null;
  }
}
