/*
 * Puts the fragment's RecyclerView, found under the recyclerView id in the given root, into its
 * field and nulls it in unbind(). Only a (target, source) constructor exists, so the caller must
 * pass the fragment's inflated view.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class OverdueFragment_ViewBinding implements Unbinder {
  private OverdueFragment target;

  public OverdueFragment_ViewBinding(OverdueFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OverdueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() throws because target is already null.
    this.target = null;

    target.mRecyclerView = null;
  }
}
