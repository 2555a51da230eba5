/*
 * Binds and clears the six views of DetailReturnMoneyActivity. The constructor looks each id up in
 * a source view and writes the result into the activity's package-visible fields, and unbind sets
 * those fields back to null.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DetailReturnMoneyActivity_ViewBinding implements Unbinder {
  private DetailReturnMoneyActivity target;

  public DetailReturnMoneyActivity_ViewBinding(DetailReturnMoneyActivity target) {
    // With no source view given, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailReturnMoneyActivity_ViewBinding(DetailReturnMoneyActivity target, View source) {
    this.target = target;

    target.mDanhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'mDanhao'", TextView.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
    target.mReason2 = Utils.findRequiredViewAsType(source, R.id.reason2, "field 'mReason2'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.bohui = Utils.findRequiredViewAsType(source, R.id.bohui, "field 'bohui'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailReturnMoneyActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDanhao = null;
    target.mReason = null;
    target.mReason2 = null;
    target.mStatus = null;
    target.mRemark = null;
    target.bohui = null;
  }
}
