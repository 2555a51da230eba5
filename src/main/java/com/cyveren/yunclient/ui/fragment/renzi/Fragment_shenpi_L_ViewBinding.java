/*
 * Looks up the required recyclerView in the inflated layout and stores it in the fragment;
 * findRequiredViewAsType throws if the id is missing or the view has another type. unbind clears
 * the field once and throws on a second call.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Fragment_shenpi_L_ViewBinding  implements Unbinder {
  private Fragment_shenpi_L target;

  public Fragment_shenpi_L_ViewBinding(Fragment_shenpi_L target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Fragment_shenpi_L target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
