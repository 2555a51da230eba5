/*
 * Wires the create button in CLFActivity's layout to goNext through a debouncing click listener,
 * and removes that listener on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CLFActivity_ViewBinding implements Unbinder {
  private CLFActivity target;

  /**
   * Keeps the bound button so unbind can detach its listener later.
   */
  private View view2131296637;

  @UiThread
  public CLFActivity_ViewBinding(CLFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CLFActivity_ViewBinding(final CLFActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no create id. The quoted method name appears in the error.
    view = Utils.findRequiredView(source, R.id.create, "method 'goNext'");
    view2131296637 = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CLFActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener drops the reference from the view back to the activity.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
