/*
 * Binds SubmitInfoActivity's views. The constructor finds three required TextViews and assigns
 * them to the activity's fields, then attaches debounced click listeners to two more views that
 * forward to the activity's OnClick. ButterKnife's required-view lookups throw if an id is not in
 * the layout. unbind undoes all of this and may be called only once.
 */
package com.cyveren.yunclient.ui.shop.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SubmitInfoActivity_ViewBinding implements Unbinder {
  private SubmitInfoActivity target;

  private View tvAfterView;

  private View tvQueryView;

  public SubmitInfoActivity_ViewBinding(SubmitInfoActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitInfoActivity_ViewBinding(final SubmitInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_after, "method 'OnClick'");
    tvAfterView = view;
    // A debounced listener drops a second click that arrives before the first one has been
    // handled, so OnClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'OnClick'");
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvApply = null;
    target.mTvContact = null;
    target.mTvPhone = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvAfterView.setOnClickListener(null);
    tvAfterView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}
