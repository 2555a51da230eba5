/*
 * Connects SelectPayActivity's views and click handlers to a root view and detaches them again.
 * The constructor looks up recycler_view, layout_add and btn_confirm, failing if any is absent. It
 * sends clicks on btn_confirm and tv_add to the activity's OnClick through debouncing listeners.
 * unbind clears the activity's fields and both listeners; a second call throws.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SelectPayActivity_ViewBinding implements Unbinder {
  private SelectPayActivity target;

  /**
   * The confirm button view, kept so unbind can remove its listener.
   */
  private View view2131296492;

  /**
   * The tv_add view, kept for the same reason.
   */
  private View view2131298532;

  public SelectPayActivity_ViewBinding(SelectPayActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPayActivity_ViewBinding(final SelectPayActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddLayout = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'mAddLayout'", LinearLayout.class);
    // Required lookup: if btn_confirm is missing, it fails with a message naming both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'OnClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'OnClick'");
    view2131298532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes any later unbind call fail the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mAddLayout = null;
    target.mBtnConfirm = null;

    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131298532.setOnClickListener(null);
    view2131298532 = null;
  }
}
