/*
 * Looks up SelectBorrowNumberActivity's RecyclerView field and forwards confirm-button clicks to
 * its OnClick. Lookups throw when a required view is missing. unbind must be called once only, and
 * it clears the field and the listener.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SelectBorrowNumberActivity_ViewBinding implements Unbinder {
  private SelectBorrowNumberActivity target;

  private View viewBtnConfirm;

  public SelectBorrowNumberActivity_ViewBinding(SelectBorrowNumberActivity target) {
    // The lookup is rooted at the window's decor view, so the activity's whole content is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBorrowNumberActivity_ViewBinding(final SelectBorrowNumberActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
    viewBtnConfirm = view;
    // Debounced, so rapid repeat taps on confirm reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBorrowNumberActivity target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Clearing the listener drops the anonymous class's reference to target.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
