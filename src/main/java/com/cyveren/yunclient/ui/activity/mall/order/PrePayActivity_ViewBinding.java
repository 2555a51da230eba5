/*
 * Binds PrePayActivity to its layout using ButterKnife. The constructor looks up each required
 * view by id and stores it in the activity's package-visible fields. It also attaches debounced
 * click listeners that call submit, pay1 and pay2. unbind reverses all of this once: it clears the
 * fields and detaches the listeners so the activity's views are no longer referenced.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PrePayActivity_ViewBinding implements Unbinder {
  private PrePayActivity target;

  /**
   * Each of these view fields keeps a clicked view only so that unbind can remove its listener
   * later.
   */
  private View view2131298311;

  private View view2131297665;

  private View view2131297666;

  public PrePayActivity_ViewBinding(PrePayActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PrePayActivity_ViewBinding(final PrePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // the wrong class, so layout changes surface immediately here.
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mCheckboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'mCheckboxAlipay'", CheckBox.class);
    target.mCheckboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'mCheckboxWechat'", CheckBox.class);
    target.mTvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_Welfare, "field 'mTvWelfare'", TextView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card_deduction, "field 'mTvCard'", TextView.class);
    target.mTvDeDuction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'mTvDeDuction'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_net_pay, "field 'mTvPay'", TextView.class);
    target.mCardLayout = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'mCardLayout'", RelativeLayout.class);
    target.mDeductionLayout = Utils.findRequiredViewAsType(source, R.id.layout_deduction, "field 'mDeductionLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131298311 = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap on submit from
    // sending two judgePrePay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay1, "method 'pay1'");
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay1();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay2, "method 'pay2'");
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay2();
      }
    });
  }

  @Override
  public void unbind() {
    PrePayActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.mCheckboxAlipay = null;
    target.mCheckboxWechat = null;
    target.mTvWelfare = null;
    target.mTvCard = null;
    target.mTvDeDuction = null;
    target.mTvPay = null;
    target.mCardLayout = null;
    target.mDeductionLayout = null;

    // Listeners are detached before the references are dropped so the views no longer point back
    // to target.
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
  }
}
