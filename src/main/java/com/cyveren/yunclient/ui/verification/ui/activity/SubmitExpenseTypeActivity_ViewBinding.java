/*
 * Connects the two expense-type views of SubmitExpenseTypeActivity to its OnClick method and
 * disconnects them again in unbind. No activity fields are assigned, only click listeners. The two
 * views are remembered so that unbind can remove those listeners. Building the binding from the
 * activity alone searches its window decor view, so the content view must be set first.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SubmitExpenseTypeActivity_ViewBinding implements Unbinder {
  private SubmitExpenseTypeActivity target;

  private View viewTravelExpense;

  private View viewMiscellaneousFees;

  public SubmitExpenseTypeActivity_ViewBinding(SubmitExpenseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitExpenseTypeActivity_ViewBinding(final SubmitExpenseTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id; the same holds for the second lookup below.
    view = Utils.findRequiredView(source, R.id.tv_travel_expense, "method 'OnClick'");
    viewTravelExpense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_miscellaneous_fees, "method 'OnClick'");
    viewMiscellaneousFees = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitExpenseTypeActivity target = this.target;
    // A second unbind throws here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their captured reference to the activity.
    viewTravelExpense.setOnClickListener(null);
    viewTravelExpense = null;
    viewMiscellaneousFees.setOnClickListener(null);
    viewMiscellaneousFees = null;
  }
}
