/*
 * Wires CheckAddrSearchActivity's search field (id key, an EditTextWithDel) and its result list
 * (recyclerview). It also wires the cancel button, whose debounced click calls target.cancel().
 * unbind nulls both fields and then detaches the click listener.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import butterknife.internal.DebouncingOnClickListener;
import android.support.v7.widget.RecyclerView;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;

public class CheckAddrSearchActivity_ViewBinding implements Unbinder {
  private CheckAddrSearchActivity target;
  /**
   * Holds the cancel view only so unbind can remove its listener; the activity has no field for
   * this view.
   */
  private View viewCancel;

  @UiThread
  public CheckAddrSearchActivity_ViewBinding(CheckAddrSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAddrSearchActivity_ViewBinding(final CheckAddrSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", EditTextWithDel.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    viewCancel = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a fast double tap calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAddrSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKey = null;
    target.mRecyclerview = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
