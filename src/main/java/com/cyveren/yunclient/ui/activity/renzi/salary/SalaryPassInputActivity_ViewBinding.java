/*
 * Binds the salary-password EditText and routes taps on R.id.submit to submit(); unbind nulls the
 * field and strips the listener from the remembered submit view.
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

public class SalaryPassInputActivity_ViewBinding implements Unbinder {
  /**
   * Only reference to the submit view, needed to undo the click listener.
   */
  private SalaryPassInputActivity target;
  private View viewSubmit;

  @UiThread
  public SalaryPassInputActivity_ViewBinding(SalaryPassInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryPassInputActivity_ViewBinding(final SalaryPassInputActivity target, View source) {
    this.target = target;

    View view;
    // Throws during binding if R.id.pwd is missing or not an EditText.
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    // Debouncing stops a double tap from firing two password checks.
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
    SalaryPassInputActivity target = this.target;
    // Second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwd = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
