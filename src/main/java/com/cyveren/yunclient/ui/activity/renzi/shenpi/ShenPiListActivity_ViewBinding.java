/*
 * Wires the list screen's title-bar text, recycler view, title container and root layout onto the
 * activity's fields by view id, and clears them again in unbind. The one-argument constructor
 * searches under the window's decor view, so it only finds these views after the activity's
 * content view has been set.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ShenPiListActivity_ViewBinding implements Unbinder {
  private ShenPiListActivity target;

  public ShenPiListActivity_ViewBinding(ShenPiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenPiListActivity_ViewBinding(ShenPiListActivity target, View source) {
    this.target = target;

    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredView(source, R.id.rel_title, "field 'mTitleView'");
    target.mRootLinear = Utils.findRequiredViewAsType(source, R.id.linear_root, "field 'mRootLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShenPiListActivity target = this.target;
    // The target is nulled on the first call, so a second call to unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRightTv = null;
    target.mRecyclerview = null;
    target.mTitleView = null;
    target.mRootLinear = null;
  }
}
