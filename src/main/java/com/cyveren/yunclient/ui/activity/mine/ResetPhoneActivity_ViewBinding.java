/*
 * Butter Knife binding that fills the activity's phone field, code-input field and get-code text
 * from its layout, and sends clicks on the submit view to the activity's submit method. unbind
 * clears all of these, and it may run only once per binding.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ResetPhoneActivity_ViewBinding implements Unbinder {
  private ResetPhoneActivity target;

  private View viewSubmit;

  @UiThread
  public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target) {
    // This constructor searches the window's decor view, so the activity's content view must
    // already be set when it runs, or the required views are not found and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mYzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'mYzm'", EditText.class);
    target.mGetcode = Utils.findRequiredViewAsType(source, R.id.getcode, "field 'mGetcode'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    // DebouncingOnClickListener drops quick repeated taps, so a fast double tap does not call
    // submit twice in a row.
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
    ResetPhoneActivity target = this.target;
    // The first unbind nulls target, so any second call lands here and throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mYzm = null;
    target.mGetcode = null;

    // The listener is removed so the submit view no longer holds the anonymous class, and through
    // it the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
