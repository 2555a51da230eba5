/*
 * Binds ManageCenterActivity's single RecyclerView (id recyclerView) and clears it on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ManageCenterActivity_ViewBinding implements Unbinder {
  private ManageCenterActivity target;

  public ManageCenterActivity_ViewBinding(ManageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if recyclerView is missing from the given view or is not a RecyclerView.
   */
  public ManageCenterActivity_ViewBinding(ManageCenterActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageCenterActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
