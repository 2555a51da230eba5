/*
 * Adds a debounced submit click to the base approval bindings for JiaBanActivity. unbind() removes
 * that listener before the base class releases its views.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class JiaBanActivity_ViewBinding extends BaseShenPiActionPage_ViewBinding {
  private JiaBanActivity target;

  private View viewSubmit;

  public JiaBanActivity_ViewBinding(JiaBanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaBanActivity_ViewBinding(final JiaBanActivity target, View source) {
    // The base constructor binds the shared form fields before this class attaches its own
    // listener.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    JiaBanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any second unbind() throw at the check above.
    this.target = null;


    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
