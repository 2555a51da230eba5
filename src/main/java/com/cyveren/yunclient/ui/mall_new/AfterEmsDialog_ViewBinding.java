/*
 * Binds the two input fields of AfterEmsDialog and routes clicks on its cancel and confirm buttons
 * to the dialog's OnClick, which tells them apart by view id. The button views are kept so that
 * unbind can remove their listeners and drop every reference.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AfterEmsDialog_ViewBinding implements Unbinder {
  private AfterEmsDialog target;

  private View cancelButton;
  private View confirmButton;

  public AfterEmsDialog_ViewBinding(final AfterEmsDialog target, View source) {
    this.target = target;

    View view;
    target.mEtLogistic = Utils.findRequiredViewAsType(source, R.id.et_ems, "field 'mEtLogistic'", EditText.class);
    target.mEtOrderNum = Utils.findRequiredViewAsType(source, R.id.et_ordernum, "field 'mEtOrderNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'OnClick'");
    cancelButton = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another, so a quick
    // double tap on confirm reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AfterEmsDialog target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLogistic = null;
    target.mEtOrderNum = null;

    // Detaching the listeners stops the anonymous classes from keeping the dialog reachable
    // through the buttons.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
