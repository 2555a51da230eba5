/*
 * Binds DelGroupMemberActivity's list and count views and its two click targets from a root view,
 * and reverses all of it in unbind. The search row calls toSearch() and the submit button calls
 * bindClick(View).
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DelGroupMemberActivity_ViewBinding implements Unbinder {
  private DelGroupMemberActivity target;

  /**
   * Held so unbind can remove the search row's click listener; view7f0901dc does the same for
   * submit.
   */
  private View view7f090676;

  private View view7f0901dc;

  @UiThread
  public DelGroupMemberActivity_ViewBinding(DelGroupMemberActivity target) {
    // Looks up views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelGroupMemberActivity_ViewBinding(final DelGroupMemberActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_search, "method 'toSearch'");
    view7f090676 = view;
    // Debounced, so a rapid second tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'bindClick'");
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DelGroupMemberActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNums = null;

    view7f090676.setOnClickListener(null);
    view7f090676 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
