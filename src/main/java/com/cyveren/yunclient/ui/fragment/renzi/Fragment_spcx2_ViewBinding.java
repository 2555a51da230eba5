/*
 * Binds Fragment_spcx2's mRecyclerView to the recyclerView view inside source and clears it again
 * on unbind. A missing view throws during binding.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Fragment_spcx2_ViewBinding implements Unbinder {
  private Fragment_spcx2 target;

  public Fragment_spcx2_ViewBinding(Fragment_spcx2 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment_spcx2 target = this.target;
    // A repeated unbind is rejected here, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
