/*
 * ButterKnife binding that finds the plain RecyclerView and the empty-state LinearLayout by id and
 * stores them in LastChangePostChildActivity's fields; unbind nulls them.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi.new_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class LastChangePostChildActivity_ViewBinding implements Unbinder {
  private LastChangePostChildActivity target;

  @UiThread
  public LastChangePostChildActivity_ViewBinding(LastChangePostChildActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LastChangePostChildActivity_ViewBinding(LastChangePostChildActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_no_post = Utils.findRequiredViewAsType(source, R.id.ll_no_post, "field 'll_no_post'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastChangePostChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.ll_no_post = null;
  }
}
