/*
 * Fills AllBillFragment's recyclerView from the recyclerView id under the fragment's given root
 * view, and nulls it on unbind, which throws if called a second time.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AllBillFragment_ViewBinding implements Unbinder {
  private AllBillFragment target;

  /**
   * Only this constructor exists, so the caller passes the fragment's inflated layout as source.
   */
  public AllBillFragment_ViewBinding(AllBillFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
