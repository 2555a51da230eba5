/*
 * Binds DelGroupMemberSearchActivity's key field, list, label and count views, plus its submit and
 * cancel buttons, from a root view, and clears them all in unbind. Submit calls bindClick(View)
 * and cancel calls cancel() with no argument.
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

public class DelGroupMemberSearchActivity_ViewBinding implements Unbinder {
  private DelGroupMemberSearchActivity target;

  /**
   * Kept so unbind can remove submit's click listener; view7f090193 does the same for cancel.
   */
  private View view7f0901dc;

  private View view7f090193;

  @UiThread
  public DelGroupMemberSearchActivity_ViewBinding(DelGroupMemberSearchActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelGroupMemberSearchActivity_ViewBinding(final DelGroupMemberSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the view is absent or has another type.
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", EditTextWithDel.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", TextView.class);
    target.mNums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'bindClick'");
    view7f0901dc = view;
    // Debounced, so taps that arrive before the first click is handled are dropped instead of
    // starting another delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    DelGroupMemberSearchActivity target = this.target;
    // A second unbind throws. Nulling target first marks the bindings as cleared, and each field
    // is nulled afterwards so the activity no longer refers to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKey = null;
    target.mRecyclerView = null;
    target.mLabel = null;
    target.mNums = null;

    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
  }
}
