/*
 * Binds both password fields of the set-password screen and connects taps on R.id.submit to
 * submit(). Unbinding nulls both fields and removes the submit listener.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import butterknife.internal.DebouncingOnClickListener;
import android.widget.EditText;

public class SalaryPassSetActivity_ViewBinding implements Unbinder {
  private SalaryPassSetActivity target;
  /**
   * Remembered only to remove its click listener during unbind.
   */
  private View viewSubmit;

  @UiThread
  public SalaryPassSetActivity_ViewBinding(SalaryPassSetActivity target) {
    // Delegates with the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryPassSetActivity_ViewBinding(final SalaryPassSetActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are required; binding stops with an exception if either id is missing or not an
    // EditText.
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    target.mPwdAgain = Utils.findRequiredViewAsType(source, R.id.pwd_again, "field 'mPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    // Repeated taps before the debounce resets do not reach submit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryPassSetActivity target = this.target;
    // Guard makes unbind single-use; target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwd = null;
    target.mPwdAgain = null;

    // Removing the listener lets the activity be released.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
