/*
 * Binds the salary result screen's month label and list, and sends taps on the month label to
 * OnClick with the tapped view. Unbinding clears both fields and removes the label's listener.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import butterknife.internal.DebouncingOnClickListener;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

public class SalaryResultActivity_ViewBinding implements Unbinder {
  private SalaryResultActivity target;
  /**
   * Same view as target.mTvMonth, kept here so unbind can remove the listener after the field is
   * nulled.
   */
  private View viewTvMonth;

  @UiThread
  public SalaryResultActivity_ViewBinding(SalaryResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryResultActivity_ViewBinding(final SalaryResultActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'OnClick'");
    // Cast separately so a view of the wrong class fails with the field named in the message.
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    viewTvMonth = view;
    // Debounced so a double tap does not open two month pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is handed on; OnClick ignores it.
        target.OnClick(p0);
      }
    });
    // Bound after the month label; a missing list view throws here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryResultActivity target = this.target;
    // target acts as the bound marker; null means unbind already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMonth = null;
    target.mRecyclerView = null;

    // Detaching releases the listener that refers to the activity.
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
  }
}
