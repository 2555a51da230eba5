/*
 * Connects BillNoticeDetailsActivity's annotated fields to the views in its layout, and clears
 * them again on unbind. Each field is looked up by resource id under the root view and cast to the
 * field's type.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class BillNoticeDetailsActivity_ViewBinding implements Unbinder {
  private BillNoticeDetailsActivity target;

  @UiThread
  public BillNoticeDetailsActivity_ViewBinding(BillNoticeDetailsActivity target) {
    // With no root view given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillNoticeDetailsActivity_ViewBinding(BillNoticeDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_outside_number = Utils.findRequiredViewAsType(source, R.id.tv_outside_number, "field 'tv_outside_number'", TextView.class);
      target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
      target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerViewPic, "field 'recyclerViewPic'", RecyclerView.class);
      target.recyclerViewGuanlian = Utils.findRequiredViewAsType(source, R.id.recyclerViewGuanlian, "field 'recyclerViewGuanlian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillNoticeDetailsActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.logo = null;
    target.name = null;
    target.tv_outside_number = null;
      target.tv_money = null;
      target.tv_content = null;
    target.recyclerViewPic = null;
      target.recyclerViewGuanlian = null;
  }
}
