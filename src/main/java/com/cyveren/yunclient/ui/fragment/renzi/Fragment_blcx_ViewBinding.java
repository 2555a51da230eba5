/*
 * Binds Fragment_blcx's mRecyclerView to the recyclerView view under source and clears it on
 * unbind. The lookup throws if the view is absent.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Fragment_blcx_ViewBinding implements Unbinder {
  private Fragment_blcx target;

  @UiThread
  public Fragment_blcx_ViewBinding(Fragment_blcx target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_blcx target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
