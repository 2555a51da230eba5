/*
 * Fills SuyingCardDetailActivity's recyclerView and swipeRefreshLayout fields from its layout, and
 * sets both back to null in unbind.
 */
package com.cyveren.yunclient.ui.activity.mall.SuyingCard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SuyingCardDetailActivity_ViewBinding implements Unbinder {
  private SuyingCardDetailActivity target;

  public SuyingCardDetailActivity_ViewBinding(SuyingCardDetailActivity target) {
    // The activity's decor view serves as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public SuyingCardDetailActivity_ViewBinding(SuyingCardDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Throws if either id is missing or its view has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SuyingCardDetailActivity target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
