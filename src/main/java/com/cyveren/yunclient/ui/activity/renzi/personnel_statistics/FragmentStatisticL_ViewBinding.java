/*
 * Attaches the recycler list of the FragmentStatisticL fragment to its field, using the view the
 * fragment hands in, and detaches it again on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class FragmentStatisticL_ViewBinding implements Unbinder {
  private FragmentStatisticL target;

  public FragmentStatisticL_ViewBinding(FragmentStatisticL target, View source) {
    this.target = target;

    // The quoted field text only feeds the exception message raised when the view is missing or of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentStatisticL target = this.target;
    // Guard against a repeated unbind; the field is nulled after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
