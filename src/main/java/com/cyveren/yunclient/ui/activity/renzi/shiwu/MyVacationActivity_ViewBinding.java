/*
 * Binds the vacation screen's recycler view field from a view tree and clears it again on unbind;
 * the one-argument constructor uses the activity window's decor view as that tree.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyVacationActivity_ViewBinding implements Unbinder {
  private MyVacationActivity target;

  @UiThread
  public MyVacationActivity_ViewBinding(MyVacationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVacationActivity_ViewBinding(MyVacationActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131298055, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVacationActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
