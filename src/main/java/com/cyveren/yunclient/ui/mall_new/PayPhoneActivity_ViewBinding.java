/*
 * Connects PayPhoneActivity to its layout. The constructor looks up eight required views, stores
 * them in the activity's fields and attaches debounced click listeners that call submit, pay1 and
 * pay2. unbind reverses this once, clearing the fields and listeners and dropping the activity
 * reference.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PayPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private PayPhoneActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewSubmit;

  private View viewPay1;

  private View viewPay2;

  public PayPhoneActivity_ViewBinding(PayPhoneActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public PayPhoneActivity_ViewBinding(final PayPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or of another type, so layout
    // mismatches show up at bind time.
    target.flddk = Utils.findRequiredViewAsType(source, R.id.flddk, "field 'flddk'", TextView.class);
    target.sfje = Utils.findRequiredViewAsType(source, R.id.sfje, "field 'sfje'", TextView.class);
    target.fld = Utils.findRequiredViewAsType(source, R.id.fld, "field 'fld'", RelativeLayout.class);
    target.sykdk = Utils.findRequiredViewAsType(source, R.id.sykdk, "field 'sykdk'", TextView.class);
    target.syk = Utils.findRequiredViewAsType(source, R.id.syk, "field 'syk'", RelativeLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mCheckboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'mCheckboxAlipay'", CheckBox.class);
    target.mCheckboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'mCheckboxWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay1, "method 'pay1'");
    viewPay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay1();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay2, "method 'pay2'");
    viewPay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay2();
      }
    });
  }

  @Override
  public void unbind() {
    PayPhoneActivity target = this.target;
    // Clearing target first makes any later unbind call fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flddk = null;
    target.sfje = null;
    target.fld = null;
    target.sykdk = null;
    target.syk = null;
    target.mMoney = null;
    target.mCheckboxAlipay = null;
    target.mCheckboxWechat = null;

    // Removing the listeners drops their references to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewPay1.setOnClickListener(null);
    viewPay1 = null;
    viewPay2.setOnClickListener(null);
    viewPay2 = null;
  }
}
