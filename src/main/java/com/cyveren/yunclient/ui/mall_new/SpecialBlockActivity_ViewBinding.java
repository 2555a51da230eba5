/*
 * Binds the special block screen's RecyclerView under the recyclerView id to mRecyclerView and
 * nulls it in unbind(). The default constructor searches the whole window content.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SpecialBlockActivity_ViewBinding implements Unbinder {
  private SpecialBlockActivity target;

  public SpecialBlockActivity_ViewBinding(SpecialBlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialBlockActivity_ViewBinding(SpecialBlockActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialBlockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind() into an exception.
    this.target = null;

    target.mRecyclerView = null;
  }
}
