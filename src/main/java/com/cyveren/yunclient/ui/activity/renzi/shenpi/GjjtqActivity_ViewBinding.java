/*
 * Binds GjjtqActivity on top of the base approval form bindings, adding only a debounced click on
 * the submit view that calls submit(). unbind() releases that listener first and then the base
 * bindings.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class GjjtqActivity_ViewBinding extends BaseNewShenPiActionPage_ViewBinding {
  private GjjtqActivity target;

  private View viewSubmit;

  public GjjtqActivity_ViewBinding(GjjtqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GjjtqActivity_ViewBinding(final GjjtqActivity target, View source) {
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
    GjjtqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw above instead of clearing views twice.
    this.target = null;


    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
