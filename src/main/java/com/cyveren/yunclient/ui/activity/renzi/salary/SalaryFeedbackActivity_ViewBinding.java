/*
 * Binds the feedback screen's content EditText and wires taps on R.id.submit to the activity's
 * submit(). Unbinding clears the field and takes the click listener off the submit view.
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

public class SalaryFeedbackActivity_ViewBinding implements Unbinder {
  private SalaryFeedbackActivity target;
  /**
   * Held so unbind can remove the listener later.
   */
  private View viewSubmit;

  @UiThread
  public SalaryFeedbackActivity_ViewBinding(SalaryFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryFeedbackActivity_ViewBinding(final SalaryFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    // The submit view must exist, but only its click is bound.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    // Debounced so a rapid second tap before re-enable does not send a second feedback request.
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
    SalaryFeedbackActivity target = this.target;
    // target doubles as the "still bound" flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;

    // Detaching the listener releases the reference it holds to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
