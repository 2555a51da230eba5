/*
 * Click binding for TelCallDialog: the constructor finds tv_cancel and tv_call_phone in the source
 * view, failing if either is missing, and sends clicks from both to the dialog's single OnClick,
 * which tells them apart by view id. unbind removes both listeners, clears the references and
 * throws if it runs a second time.
 */
package com.cyveren.yunclient.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class TelCallDialog_ViewBinding implements Unbinder {
  private TelCallDialog target;

  private View tvCancelView;

  private View tvCallPhoneView;

  @UiThread
  public TelCallDialog_ViewBinding(final TelCallDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "method 'OnClick'");
    tvCallPhoneView = view;
    // Debounced, so quick repeated taps on the call button reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
  }
}
