/*
 * Adds one binding to the shared approval form's bindings: a debounced click on the submit view
 * that calls submit. unbind detaches that listener and then lets the superclass clear the shared
 * bindings.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class WaiQinActivity_ViewBinding extends BaseShenPiActionPage_ViewBinding {
  private WaiQinActivity target;

  private View view2131298311;

  public WaiQinActivity_ViewBinding(WaiQinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaiQinActivity_ViewBinding(final WaiQinActivity target, View source) {
    // The superclass binds the shared form views first, so the fields used by initData exist
    // before the activity's setup runs.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so calling unbind again throws here before the
    // superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298311.setOnClickListener(null);
    view2131298311 = null;

    super.unbind();
  }
}
