/*
 * ButterKnife binding that finds the screen's two NoScrollRecyclerViews, the empty-state
 * LinearLayout and the ScrollView by id. It writes them into the activity's package-visible
 * fields, and unbind clears them again.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi.new_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

public class ChangePostChildActivity_ViewBinding implements Unbinder {
  private ChangePostChildActivity target;

  @UiThread
  public ChangePostChildActivity_ViewBinding(ChangePostChildActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePostChildActivity_ViewBinding(ChangePostChildActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the field
    // description only appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", NoScrollRecyclerView.class);
    target.mRecyclerViewChild = Utils.findRequiredViewAsType(source, R.id.recycle_view_child, "field 'mRecyclerViewChild'", NoScrollRecyclerView.class);
    target.ll_no_post = Utils.findRequiredViewAsType(source, R.id.ll_no_post, "field 'll_no_post'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePostChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewChild = null;
    target.ll_no_post = null;
    target.scroll = null;
  }
}
