/*
 * Connects PackageExchangeActivity to its layout. The constructor finds the code field and the
 * exchange button in the given view tree, failing if either is missing, and makes button taps call
 * exchange. The one-argument form searches the window's decor view. unbind clears the activity
 * reference, the field and the listener, and throws on a second call.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PackageExchangeActivity_ViewBinding implements Unbinder {
  private PackageExchangeActivity target;

  private View exchangeView;

  @UiThread
  public PackageExchangeActivity_ViewBinding(PackageExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageExchangeActivity_ViewBinding(final PackageExchangeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.exchange, "method 'exchange'");
    exchangeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send the code
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchange();
      }
    });
  }

  @Override
  public void unbind() {
    PackageExchangeActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mCode = null;

    // Removing the listener stops the button from keeping the activity alive through the anonymous
    // listener.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
