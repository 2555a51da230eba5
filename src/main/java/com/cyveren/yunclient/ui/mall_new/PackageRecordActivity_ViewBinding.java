/*
 * Binds the package record activity's single RecyclerView, by default searching the window's decor
 * view, and nulls it on unbind(). A second unbind() throws.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PackageRecordActivity_ViewBinding implements Unbinder {
  private PackageRecordActivity target;

  public PackageRecordActivity_ViewBinding(PackageRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackageRecordActivity_ViewBinding(PackageRecordActivity target, View source) {
    this.target = target;

    // The field is spelled mRecyclerview, with a lowercase v, and is bound to the recyclerView id.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackageRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
