/*
 * Binds DepartmentActivity's views: it stores the recycler view in the activity's field and sends
 * debounced clicks on the search view to root_search. unbind clears both and may be called only
 * once.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DepartmentActivity_ViewBinding implements Unbinder {
  private DepartmentActivity target;

  private View rootSearchView;

  public DepartmentActivity_ViewBinding(DepartmentActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.root_search, "method 'root_search'");
    rootSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.root_search();
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Clearing the listener removes the last reference from the search view back to the activity.
    rootSearchView.setOnClickListener(null);
    rootSearchView = null;
  }
}
