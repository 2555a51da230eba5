/*
 * Binds the single recycler of the department cost ranking fragment and clears it on unbind. A
 * second unbind throws because the target reference is nulled first.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CostTotalFragment_ViewBinding implements Unbinder {
  private CostTotalFragment target;

  public CostTotalFragment_ViewBinding(CostTotalFragment target, View source) {
    this.target = target;

    // Throws if recycler_cost is missing from the inflated layout or is not a RecyclerView.
    target.mCostRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_cost, "field 'mCostRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CostTotalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCostRecycler = null;
  }
}
