/*
 * Binds WuliuActivity's view fields to views found by id, and clears them again. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. Every lookup is required, so a missing or wrongly typed view makes Butterknife throw.
 * unbind clears the target reference first, so a second call throws IllegalStateException, and
 * then nulls each field it set.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class WuliuActivity_ViewBinding implements Unbinder {
  private WuliuActivity target;

  @UiThread
  public WuliuActivity_ViewBinding(WuliuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuliuActivity_ViewBinding(WuliuActivity target, View source) {
    this.target = target;

    // The quoted field description appears only in the exception message when the lookup fails.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_step, "field 'mRecyclerView'", RecyclerView.class);
    target.mLogistic = Utils.findRequiredViewAsType(source, R.id.layout_logistic, "field 'mLogistic'", LinearLayout.class);
    target.mTvLogistic = Utils.findRequiredViewAsType(source, R.id.tv_logistic, "field 'mTvLogistic'", TextView.class);
    target.mRvLogistic = Utils.findRequiredViewAsType(source, R.id.rv_logistic, "field 'mRvLogistic'", RecyclerView.class);
    target.mRvLogisticInfo = Utils.findRequiredViewAsType(source, R.id.rv_logistic_info, "field 'mRvLogisticInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuliuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumber = null;
    target.mRecyclerView = null;
    target.mLogistic = null;
    target.mTvLogistic = null;
    target.mRvLogistic = null;
    target.mRvLogisticInfo = null;
  }
}
