/*
 * Connects the view fields of JieKuanShenPiListActivity to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches the view it is given. Utils.findRequiredViewAsType throws when an id
 * is missing or the view has a different type.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class JieKuanShenPiListActivity_ViewBinding implements Unbinder {
  private JieKuanShenPiListActivity target;

  @UiThread
  public JieKuanShenPiListActivity_ViewBinding(JieKuanShenPiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieKuanShenPiListActivity_ViewBinding(JieKuanShenPiListActivity target, View source) {
    this.target = target;

    // Every view except mTitleView is checked against its expected class; mTitleView is kept as a
    // plain View.
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredView(source, R.id.rel_title, "field 'mTitleView'");
    target.mCreateLayout = Utils.findRequiredViewAsType(source, R.id.layout_create, "field 'mCreateLayout'", LinearLayout.class);
    target.mTvCreate = Utils.findRequiredViewAsType(source, R.id.create, "field 'mTvCreate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JieKuanShenPiListActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRightTv = null;
    target.mRecyclerview = null;
    target.mTitleView = null;
    target.mCreateLayout = null;
    target.mTvCreate = null;
  }
}
