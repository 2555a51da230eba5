/*
 * Binds Fragment_Agreement3's RecyclerView and SwipeRefreshLayout by id under the given source
 * view, and clears both fields on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

public class Fragment_Agreement3_ViewBinding implements Unbinder {
  private Fragment_Agreement3 target;

  /**
   * The caller supplies the fragment's root view, since a fragment has no decor view to search.
   */
  @UiThread
  public Fragment_Agreement3_ViewBinding(final Fragment_Agreement3 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Agreement3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any further unbind call throws, because target is already null at that point.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
