/*
 * Connects a FragmentShouhouL to its layout: the constructor finds the view with id recyclerView
 * in source and stores it in target.mRecyclerView. unbind clears that field and the link to the
 * target.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class FragmentShouhouL_ViewBinding implements Unbinder {
  private FragmentShouhouL target;

  @UiThread
  public FragmentShouhouL_ViewBinding(FragmentShouhouL target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShouhouL target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
