/*
 * Binds NewDepartmentActivity's views with ButterKnife. The list view goes into mRecyclerView, and
 * taps on the search view call root_search() through a debouncing listener. The one-argument
 * constructor binds against the activity's window decor view, and unbind() clears the field and
 * the listener.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class NewDepartmentActivity_ViewBinding implements Unbinder {
  private NewDepartmentActivity target;

  private View rootSearchView;

  @UiThread
  public NewDepartmentActivity_ViewBinding(NewDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDepartmentActivity_ViewBinding(final NewDepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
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
  @CallSuper
  public void unbind() {
    NewDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the IllegalStateException above instead of repeating
    // the cleanup.
    this.target = null;

    target.mRecyclerView = null;

    rootSearchView.setOnClickListener(null);
    rootSearchView = null;
  }
}
