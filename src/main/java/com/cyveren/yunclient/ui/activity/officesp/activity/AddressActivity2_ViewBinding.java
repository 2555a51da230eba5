/*
 * Binds AddressActivity2's RecyclerView field from the rv id and routes clicks on the add view to
 * add(). unbind clears that field and removes the listener.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AddressActivity2_ViewBinding implements Unbinder {
  private AddressActivity2 target;

  private View view2131755249;

  /**
   * Searches the decor view, so this constructor needs the activity's content view to be set
   * already, or the required lookups throw.
   */
  public AddressActivity2_ViewBinding(AddressActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity2_ViewBinding(final AddressActivity2 target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The add view gets only a click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.add, "method 'add'");
    view2131755249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity2 target = this.target;
    // A second unbind throws, because target is nulled before the field and listener are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131755249.setOnClickListener(null);
    view2131755249 = null;
  }
}
