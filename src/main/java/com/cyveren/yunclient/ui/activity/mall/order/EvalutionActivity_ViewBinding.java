/*
 * Finds a button and a recycler view in an EvalutionActivity's view tree, stores them in the
 * activity's fields, and sends button clicks to submit11. unbind later clears those references and
 * the listener.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class EvalutionActivity_ViewBinding implements Unbinder {
  private EvalutionActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View mButtonView;

  @UiThread
  public EvalutionActivity_ViewBinding(EvalutionActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvalutionActivity_ViewBinding(final EvalutionActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field and method if the view is absent.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'submit11'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    mButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit11();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalutionActivity target = this.target;
    // Since target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mRecyclerView = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;
  }
}
