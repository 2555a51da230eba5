/*
 * Binds the submit view of a CommonActivity to its submit method and releases that binding again.
 * The one-argument constructor searches the window's decor view; the click listener ignores rapid
 * repeated taps. unbind may run only once, after which the base bindings are released too.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CommonActivity_ViewBinding extends BaseNewShenPiActionPage_ViewBinding {
  private CommonActivity target;

  private View view2131298311;

  public CommonActivity_ViewBinding(CommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonActivity_ViewBinding(final CommonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131298311.setOnClickListener(null);
    view2131298311 = null;

    super.unbind();
  }
}
