/*
 * Puts UpdateListActivity's recyclerView into mRecyclerView and clears it again in unbind.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class UpdateListActivity_ViewBinding implements Unbinder {
  private UpdateListActivity target;

  public UpdateListActivity_ViewBinding(UpdateListActivity target) {
    // The decor view is used as the root, so the id can sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateListActivity_ViewBinding(UpdateListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpdateListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
