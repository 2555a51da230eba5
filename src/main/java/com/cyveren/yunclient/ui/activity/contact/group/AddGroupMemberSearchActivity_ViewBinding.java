/*
 * Binds AddGroupMemberSearchActivity's three view fields and its two buttons from a root view, and
 * undoes every binding in unbind. The cancel and submit buttons both call target.cancel(View),
 * which tells them apart by id.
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
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;

public class AddGroupMemberSearchActivity_ViewBinding implements Unbinder {
  private AddGroupMemberSearchActivity target;

  /**
   * Kept only so unbind can detach the cancel button's click listener.
   */
  private View view7f090193;

  /**
   * Kept only so unbind can detach the submit button's click listener.
   */
  private View view7f0901dc;

  @UiThread
  public AddGroupMemberSearchActivity_ViewBinding(AddGroupMemberSearchActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupMemberSearchActivity_ViewBinding(final AddGroupMemberSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", EditTextWithDel.class);
    target.mNums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNums'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view7f090193 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap cannot run cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'cancel'");
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGroupMemberSearchActivity target = this.target;
    // A second unbind throws. Clearing target first is what marks the bindings as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKey = null;
    target.mNums = null;
    target.mRecyclerView = null;

    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
