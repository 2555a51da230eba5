/*
 * Puts CompanySpecialActivity's recyclerview into mRecyclerview and clears it in unbind.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CompanySpecialActivity_ViewBinding implements Unbinder {
  private CompanySpecialActivity target;

  public CompanySpecialActivity_ViewBinding(CompanySpecialActivity target) {
    // The decor view is used as the root, so the id can sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompanySpecialActivity_ViewBinding(CompanySpecialActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanySpecialActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
