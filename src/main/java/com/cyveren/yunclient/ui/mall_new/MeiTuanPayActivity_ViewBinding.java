/*
 * Binds MeiTuanPayActivity's four text fields and two checkboxes to views found by id in a source
 * view. It also sends clicks on three views to the activity's submit, pay1 and pay2 methods
 * through debouncing listeners. The constructor has to run after the activity's layout exists, or
 * the required lookups throw. Later, unbind clears those fields and listeners, and it works only
 * once per binding.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class MeiTuanPayActivity_ViewBinding implements Unbinder {
  private MeiTuanPayActivity target;

  /**
   * The clicked views are kept here so that unbind can detach their listeners; the bound text
   * views and checkboxes are stored on the target instead.
   */
  private View viewSubmit;

  private View viewPay1;

  private View viewPay2;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's content hierarchy
   * can be found.
   */
  public MeiTuanPayActivity_ViewBinding(MeiTuanPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeiTuanPayActivity_ViewBinding(final MeiTuanPayActivity target, View source) {
    this.target = target;

    View view;
    target.flddk = Utils.findRequiredViewAsType(source, R.id.flddk, "field 'flddk'", TextView.class);
    target.sfje = Utils.findRequiredViewAsType(source, R.id.sfje, "field 'sfje'", TextView.class);
    target.sykdk = Utils.findRequiredViewAsType(source, R.id.sykdk, "field 'sykdk'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mCheckboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'mCheckboxAlipay'", CheckBox.class);
    target.mCheckboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'mCheckboxWechat'", CheckBox.class);
    // findRequiredView throws when the id is absent, and the quoted text names the member that
    // needed it in that error.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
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
    MeiTuanPayActivity target = this.target;
    // The first call sets target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flddk = null;
    target.sfje = null;
    target.sykdk = null;
    target.mMoney = null;
    target.mCheckboxAlipay = null;
    target.mCheckboxWechat = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewPay1.setOnClickListener(null);
    viewPay1 = null;
    viewPay2.setOnClickListener(null);
    viewPay2 = null;
  }
}
