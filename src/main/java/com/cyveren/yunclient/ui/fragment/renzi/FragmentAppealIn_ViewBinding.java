/*
 * Binds FragmentAppealIn's mRecyclerView to the recyclerView view inside source. unbind nulls it
 * so the fragment no longer holds the view after its layout is gone.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class FragmentAppealIn_ViewBinding implements Unbinder {
  private FragmentAppealIn target;

  @UiThread
  public FragmentAppealIn_ViewBinding(FragmentAppealIn target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAppealIn target = this.target;
    // Each binding can be unbound once; after that, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
