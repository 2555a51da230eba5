/*
 * Fills six view fields of GoodsListActivity from its layout and sets all six back to null in
 * unbind.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.springview.widget.SpringView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // The activity's decor view serves as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    // There are two lists: rv_data goes to rv_data, while rv_goodsList goes to mRecyclerView.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // The layout holds a SmartRefreshLayout and a SpringView, each bound to its own field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'mRecyclerView'", RecyclerView.class);
    // Each lookup throws if its id is missing or the view has another type.
    target.activityMallSearch = Utils.findRequiredViewAsType(source, R.id.activity_mall_search, "field 'activityMallSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.tv_hint = null;
    target.refreshLayout = null;
    target.springView = null;
    target.mRecyclerView = null;
    target.activityMallSearch = null;
  }
}
