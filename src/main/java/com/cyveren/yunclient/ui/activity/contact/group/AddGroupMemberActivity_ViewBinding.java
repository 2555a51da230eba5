/*
 * Binds the activity's views and clicks through ButterKnife: rv_people and nums go into its
 * fields, and taps on search and submit reach bindClick through debouncing listeners. unbind
 * detaches the listeners and nulls every field.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AddGroupMemberActivity_ViewBinding implements Unbinder {
  private AddGroupMemberActivity target;

  /**
   * Held only so unbind can remove the search click listener.
   */
  private View view7f080135;

  /**
   * Held only so unbind can remove the submit click listener.
   */
  private View view7f0800f8;

  public AddGroupMemberActivity_ViewBinding(AddGroupMemberActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupMemberActivity_ViewBinding(final AddGroupMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'mRecyclerView'", RecyclerView.class);
    target.mNums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_search, "method 'bindClick'");
    view7f080135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'bindClick'");
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGroupMemberActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNums = null;

    view7f080135.setOnClickListener(null);
    view7f080135 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
  }
}
