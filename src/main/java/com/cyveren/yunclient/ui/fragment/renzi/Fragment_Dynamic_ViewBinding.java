/*
 * Wires a Fragment_Dynamic to its swipeRefreshLayout and recyclerView views taken from source, and
 * clears both on unbind. Each required lookup throws if its view is missing or has the wrong
 * class.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Fragment_Dynamic_ViewBinding implements Unbinder {
  private Fragment_Dynamic target;

  @UiThread
  public Fragment_Dynamic_ViewBinding(Fragment_Dynamic target, View source) {
    this.target = target;

    // The swipe layout is bound before the list, so a missing refresh layout stops binding before
    // mRecyclerView is set.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Dynamic target = this.target;
    // Once unbound, target is null, and any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
