/*
 * Binds ShouhouDetailActivity to its layout using ButterKnife. The constructor resolves each
 * required view by id into the activity's package-visible fields. unbind clears them once and
 * refuses a second call. No click listeners are attached here.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ShouhouDetailActivity_ViewBinding implements Unbinder {
  private ShouhouDetailActivity target;

  public ShouhouDetailActivity_ViewBinding(ShouhouDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted field name if the id is absent or the view is of another
   * class. Several ids such as name and time also exist in the adapter's row layout, but here they
   * are looked up from the activity root.
   */
  public ShouhouDetailActivity_ViewBinding(ShouhouDetailActivity target, View source) {
    this.target = target;

    target.mDanhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'mDanhao'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.bohui = Utils.findRequiredViewAsType(source, R.id.bohui, "field 'bohui'", LinearLayout.class);
    target.reason2 = Utils.findRequiredViewAsType(source, R.id.reason2, "field 'reason2'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.img, "field 'mLogo'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.size, "field 'mTip'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouhouDetailActivity target = this.target;
    // target is nulled first so that any later unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references after unbind keeps the activity from holding its views.
    target.mDanhao = null;
    target.mTime = null;
    target.mStatus = null;
    target.mRecyclerView = null;
    target.bohui = null;
    target.reason2 = null;
    target.mLogo = null;
    target.mName = null;
    target.mTip = null;
    target.mPrice = null;
  }
}
