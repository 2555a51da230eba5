/*
 * Binds the view fields of PayGetActivity to views in its layout by resource id and clears them
 * again on unbind. The one-argument constructor uses the activity's decor view as the search root,
 * and the two-argument constructor runs a required lookup for each field, casting it to the
 * declared type. A missing id or a wrong view type makes that lookup throw an exception naming the
 * field, so the layout must keep every id listed here. unbind drops the target and nulls each
 * field, and a second call throws because the target is already gone.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PayGetActivity_ViewBinding implements Unbinder {
  private PayGetActivity target;

  public PayGetActivity_ViewBinding(PayGetActivity target) {
    // The decor view is the window's root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayGetActivity_ViewBinding(PayGetActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the field, if the id is missing or the view is of
    // another type, so the layout and these types must stay in step.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mEdu = Utils.findRequiredViewAsType(source, R.id.edu, "field 'mEdu'", TextView.class);
    target.mLayoutAddaddress = Utils.findRequiredViewAsType(source, R.id.layout_addaddress, "field 'mLayoutAddaddress'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mLayoutHas = Utils.findRequiredViewAsType(source, R.id.layoutHas, "field 'mLayoutHas'", RelativeLayout.class);
    target.mActionGet = Utils.findRequiredViewAsType(source, R.id.actionGet, "field 'mActionGet'", Button.class);
    target.mData = Utils.findRequiredViewAsType(source, R.id.data, "field 'mData'", LinearLayout.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", RelativeLayout.class);
    target.quota = Utils.findRequiredViewAsType(source, R.id.quota, "field 'quota'", TextView.class);
    target.ordermoney = Utils.findRequiredViewAsType(source, R.id.ordermoney, "field 'ordermoney'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'switchCompat'", Switch.class);
    target.mFuLayout = Utils.findRequiredViewAsType(source, R.id.fulidou, "field 'mFuLayout'", RelativeLayout.class);
    target.mPayPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_price, "field 'mPayPriceLayout'", RelativeLayout.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PayGetActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes the guard above catch repeated calls.
    this.target = null;

    // Nulling each field releases its view reference, so the activity no longer holds its views
    // after unbind.
    target.mRecyclerview = null;
    target.mEdu = null;
    target.mLayoutAddaddress = null;
    target.mName = null;
    target.mAddress = null;
    target.mLayoutHas = null;
    target.mActionGet = null;
    target.mData = null;
    target.mNodata = null;
    target.quota = null;
    target.ordermoney = null;
    target.switchCompat = null;
    target.mFuLayout = null;
    target.mPayPriceLayout = null;
    target.mTvPayPrice = null;
  }
}
