/*
 * Connects FragmentCalenderR's RecyclerView field to the view with id recycler and clears it on
 * unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class FragmentCalenderR_ViewBinding implements Unbinder {
  private FragmentCalenderR target;

  @UiThread
  public FragmentCalenderR_ViewBinding(FragmentCalenderR target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentCalenderR target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
