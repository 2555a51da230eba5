/*
 * Links the fragment's RecyclerView field to the recycler_avg view when the binding is
 * constructed, and unbind clears that field again.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CostAverageFragment_ViewBinding implements Unbinder {
  private CostAverageFragment target;

  public CostAverageFragment_ViewBinding(CostAverageFragment target, View source) {
    this.target = target;

    target.mAvgRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_avg, "field 'mAvgRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CostAverageFragment target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvgRecycler = null;
  }
}
