/*
 * Fills the card list screen's next button, add button and list from the given root view, and
 * nulls all three on unbind(). No click handlers are attached here, so taps must be wired
 * elsewhere.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SuyingCardListActivity_ViewBinding implements Unbinder {
  private SuyingCardListActivity target;

  public SuyingCardListActivity_ViewBinding(SuyingCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuyingCardListActivity_ViewBinding(SuyingCardListActivity target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    // The add field is bound to the id n, not to an id named add.
    target.add = Utils.findRequiredViewAsType(source, R.id.n, "field 'add'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuyingCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated call throws, since target is cleared here.
    this.target = null;

    target.next = null;
    target.add = null;
    target.mRecyclerView = null;
  }
}
