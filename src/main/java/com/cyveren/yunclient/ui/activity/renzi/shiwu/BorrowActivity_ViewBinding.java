/*
 * Connects BorrowActivity's RecyclerView field to the recyclerView id in its layout, and clears it
 * on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class BorrowActivity_ViewBinding implements Unbinder {
  private BorrowActivity target;

  @UiThread
  public BorrowActivity_ViewBinding(BorrowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowActivity_ViewBinding(BorrowActivity target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowActivity target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
