/*
 * Fills Fragment_SuyingCard1's list and swipe-refresh fields from the fragment's view and clears
 * them in unbind.
 */
package com.cyveren.yunclient.ui.activity.mall.SuyingCard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Fragment_SuyingCard1_ViewBinding implements Unbinder {
  private Fragment_SuyingCard1 target;

  /**
   * There is no single-argument form, so the caller must pass the fragment's own root view as
   * source.
   */
  public Fragment_SuyingCard1_ViewBinding(Fragment_SuyingCard1 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Both ids must be in source with these types, or the lookup throws.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_SuyingCard1 target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
