/*
 * Binds Department2Activity's views. It looks up the recycler view, index bar and hint text view
 * in the given root view and stores them in the activity's package-visible fields. It also sends
 * clicks on the search view to root_search. unbind clears those fields and the listener, and it
 * works only once.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;

public class Department2Activity_ViewBinding implements Unbinder {
  private Department2Activity target;

  private View rootSearchView;

  public Department2Activity_ViewBinding(Department2Activity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this is called.
    this(target, target.getWindow().getDecorView());
  }

  public Department2Activity_ViewBinding(final Department2Activity target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if an id is absent or the view has another type, and
    // the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.root_search, "method 'root_search'");
    rootSearchView = view;
    // The debouncing listener drops clicks that arrive too close together, so root_search is not
    // started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.root_search();
      }
    });
  }

  @Override
  public void unbind() {
    Department2Activity target = this.target;
    // A second unbind call fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rootSearchView.setOnClickListener(null);
    rootSearchView = null;
  }
}
