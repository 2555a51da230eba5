/*
 * Binds AddressActivity's views. It puts the recycler view into mRecyclerView and sends debounced
 * clicks on R.id.add to add(). The one-argument constructor binds against the window's decor view.
 * unbind clears the field and the listener, and a second call to it throws IllegalStateException.
 */
package com.cyveren.yunclient.ui.activity.mall.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View viewAdd;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or has the wrong type, and the quoted description
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'add'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // target is cleared first, so this check is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
