/*
 * Connects FragmentCalenderL's two RecyclerView fields to the views with ids recycler and
 * reason_leave, and releases them again on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class FragmentCalenderL_ViewBinding implements Unbinder {
  private FragmentCalenderL target;

  @UiThread
  public FragmentCalenderL_ViewBinding(FragmentCalenderL target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.reasonLeave = Utils.findRequiredViewAsType(source, R.id.reason_leave, "field 'reasonLeave'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentCalenderL target = this.target;
    // A second unbind throws. The first one sets target to null and then nulls both view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.reasonLeave = null;
  }
}
