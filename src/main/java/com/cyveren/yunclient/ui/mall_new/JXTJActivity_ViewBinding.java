/*
 * Connects JXTJActivity to its layout: it binds the recycler view and routes debounced clicks on
 * the left and right tabs to bindClick(View), which tells them apart by id. unbind clears the
 * field and both listeners, and a second call throws.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class JXTJActivity_ViewBinding implements Unbinder {
  private JXTJActivity target;

  private View view2131297355;

  private View view2131298098;

  public JXTJActivity_ViewBinding(JXTJActivity target) {
    // Uses the window's decor view as lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JXTJActivity_ViewBinding(final JXTJActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the recycler view id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Both tabs share one handler; the clicked view is passed through so bindClick can read its
    // id.
    view = Utils.findRequiredView(source, R.id.left, "method 'bindClick'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'bindClick'");
    view2131298098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JXTJActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listeners drops their references to the activity once the bindings are cleared.
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131298098.setOnClickListener(null);
    view2131298098 = null;
  }
}
