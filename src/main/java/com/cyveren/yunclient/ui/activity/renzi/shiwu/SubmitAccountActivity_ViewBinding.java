/*
 * Connects the activity's view with id clf to its goclfActivity method through a debouncing click
 * listener, and removes that link on unbind. The one-argument constructor looks for the view under
 * the window's decor view.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SubmitAccountActivity_ViewBinding implements Unbinder {
  private SubmitAccountActivity target;

  private View view2131296610;

  public SubmitAccountActivity_ViewBinding(SubmitAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitAccountActivity_ViewBinding(final SubmitAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, so a layout without clf
    // fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.clf, "method 'goclfActivity'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goclfActivity();
      }
    });
  }

  @Override
  public void unbind() {
    // target also serves as the bound flag, so a second unbind throws instead of clearing the
    // listener twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
