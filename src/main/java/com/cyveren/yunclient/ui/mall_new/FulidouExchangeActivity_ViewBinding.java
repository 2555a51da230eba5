/*
 * Connects FulidouExchangeActivity to its layout: it binds the code input to mCode and routes
 * debounced clicks on the exchange button to exchange(). unbind clears the field and the listener,
 * and a second call throws.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class FulidouExchangeActivity_ViewBinding implements Unbinder {
  private FulidouExchangeActivity target;

  private View view2131296768;

  public FulidouExchangeActivity_ViewBinding(FulidouExchangeActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FulidouExchangeActivity_ViewBinding(final FulidouExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or it is not an EditText.
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.exchange, "method 'exchange'");
    view2131296768 = view;
    // Double taps delivered before the first click is handled are dropped, so one tap starts one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchange();
      }
    });
  }

  @Override
  public void unbind() {
    FulidouExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCode = null;

    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
