/*
 * Binds the four tab views of MainMallActivity from a root view by id, checking that each has the
 * required type, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the root. A second unbind call throws, because the first one sets target to null.
 */
package com.cyveren.yunclient.ui.activity.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.renzi.HomeMenuView2;

public class MainMallActivity_ViewBinding implements Unbinder {
  private MainMallActivity target;

  public MainMallActivity_ViewBinding(MainMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainMallActivity_ViewBinding(MainMallActivity target, View source) {
    this.target = target;

    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", HomeMenuView2.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", HomeMenuView2.class);
    target.mTab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'mTab3'", HomeMenuView2.class);
    target.mTab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'mTab4'", HomeMenuView2.class);
  }

  @Override
  public void unbind() {
    MainMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
  }
}
