package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

/**
 * Assigns the list's RecyclerView and image fields from the decor view.
 */
public class NewGonggaoActivity_ViewBinding implements Unbinder {
  private NewGonggaoActivity target;

  @UiThread
  public NewGonggaoActivity_ViewBinding(NewGonggaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGonggaoActivity_ViewBinding(NewGonggaoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.testImage = Utils.findRequiredViewAsType(source, R.id.test_image, "field 'testImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGonggaoActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.testImage = null;
  }
}
