/*
 * Fills AutarkyListActivity's refresh layout and list from its layout. The ids and field names
 * differ: refreshLayout becomes mSmartRefreshLayout and rv_data becomes mRecyclerView.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AutarkyListActivity_ViewBinding implements Unbinder {
  private AutarkyListActivity target;

  public AutarkyListActivity_ViewBinding(AutarkyListActivity target) {
    // The activity's decor view serves as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public AutarkyListActivity_ViewBinding(AutarkyListActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Throws if the id is missing or its view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AutarkyListActivity target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
