/*
 * Binds the four @BindView fields of CompanySpecialWealListActivity to views found by id and
 * clears them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if a view is missing or is of another type.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CompanySpecialWealListActivity_ViewBinding implements Unbinder {
  private CompanySpecialWealListActivity target;

  @UiThread
  public CompanySpecialWealListActivity_ViewBinding(CompanySpecialWealListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySpecialWealListActivity_ViewBinding(CompanySpecialWealListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mHeadTip = Utils.findRequiredViewAsType(source, R.id.headTip, "field 'mHeadTip'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanySpecialWealListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call hit the IllegalStateException check above.
    this.target = null;

    target.mRecyclerview = null;
    target.mBg = null;
    target.mHeadTip = null;
    target.mTvMsg = null;
  }
}
