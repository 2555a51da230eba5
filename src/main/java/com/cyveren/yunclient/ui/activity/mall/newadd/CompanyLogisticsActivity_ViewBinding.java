/*
 * Fills CompanyLogisticsActivity's two images, two texts and list from its layout, and clears them
 * in unbind.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CompanyLogisticsActivity_ViewBinding implements Unbinder {
  private CompanyLogisticsActivity target;

  public CompanyLogisticsActivity_ViewBinding(CompanyLogisticsActivity target) {
    // The activity's decor view serves as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyLogisticsActivity_ViewBinding(CompanyLogisticsActivity target, View source) {
    this.target = target;

    // Each of these lookups throws if its id is missing or the view has another type, so the
    // layout must contain all five ids.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
    target.iv_null = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'iv_null'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyLogisticsActivity target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.textView = null;
    target.listView = null;
    target.tv_ordernum = null;
    target.iv_null = null;
  }
}
