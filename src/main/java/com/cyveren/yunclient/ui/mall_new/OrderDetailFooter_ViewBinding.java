/*
 * Binds OrderDetailFooter's mTvExpress field to the tv_express child view, using the footer itself
 * as the default lookup root. unbind clears the field, and calling it a second time throws.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class OrderDetailFooter_ViewBinding implements Unbinder {
  private OrderDetailFooter target;

  public OrderDetailFooter_ViewBinding(OrderDetailFooter target) {
    this(target, target);
  }

  public OrderDetailFooter_ViewBinding(OrderDetailFooter target, View source) {
    this.target = target;

    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExpress = null;
  }
}
