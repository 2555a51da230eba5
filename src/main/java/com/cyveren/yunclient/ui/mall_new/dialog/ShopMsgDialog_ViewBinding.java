/*
 * ButterKnife binding that wires the cancel and confirm views of a ShopMsgDialog layout to its
 * OnClick method and later removes those listeners. The constructor keeps both views so unbind can
 * detach them, and unbind may run only once.
 */
package com.cyveren.yunclient.ui.mall_new.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ShopMsgDialog_ViewBinding implements Unbinder {
  private ShopMsgDialog target;

  private View tvCancel;

  private View tvConfirm;

  public ShopMsgDialog_ViewBinding(ShopMsgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view, and the string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
    tvCancel = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap on
    // confirm reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'OnClick'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target was cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
