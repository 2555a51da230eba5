/*
 * Binds the policy search screen's input box, tip panel, result panel and result list, and routes
 * taps on R.id.cancel to the activity's cancel(). Unbinding clears the fields and removes the
 * click listener from the cancel view it remembered.
 */
package com.cyveren.yunclient.ui.activity.renzi.policy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import butterknife.internal.DebouncingOnClickListener;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;

public class SearchOtherActivity_ViewBinding implements Unbinder {
  private SearchOtherActivity target;
  /**
   * Kept only so unbind can detach the click listener; the activity has no field for this view.
   */
  private View viewCancel;

  @UiThread
  public SearchOtherActivity_ViewBinding(SearchOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOtherActivity_ViewBinding(final SearchOtherActivity target, View source) {
    this.target = target;

    View view;
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", EditTextWithDel.class);
    target.mRootTipSearch = Utils.findRequiredViewAsType(source, R.id.root_tip_search, "field 'mRootTipSearch'", LinearLayout.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The cancel view is required even though only its click is used.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    viewCancel = view;
    // The debouncing listener drops taps that arrive before its main-thread re-enable runs, so a
    // quick double tap calls cancel() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, before the listener removal could hit a null viewCancel.
    this.target = null;

    target.mKey = null;
    target.mRootTipSearch = null;
    target.mResult = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous listener, which holds the activity, from the view.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
