/*
 * Wires the cart screen's views into fields of a CompanyCartActivity and sends clicks on three of
 * them to its bindClick method. The constructor looks up each id under a root view and throws if a
 * view is missing or has the wrong type. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind clears every field it set and may run only once, because a second
 * call finds target already null and throws.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

/**
 * A non-null target marks the binding as live; the three kept views exist only so that unbind can
 * reach their listeners.
 */
public class CompanyCartActivity_ViewBinding implements Unbinder {
  private CompanyCartActivity target;

  private View layoutAddaddressView;

  private View layoutHasView;

  private View actionGetView;

  @UiThread
  public CompanyCartActivity_ViewBinding(CompanyCartActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // tree; use the two-argument constructor to bind under another root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCartActivity_ViewBinding(final CompanyCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mEdu = Utils.findRequiredViewAsType(source, R.id.edu, "field 'mEdu'", TextView.class);
    // The lookup and the cast are done as separate steps here because the same view must also be
    // stored in layoutAddaddressView and given a click listener.
    view = Utils.findRequiredView(source, R.id.layout_addaddress, "field 'mLayoutAddaddress' and method 'bindClick'");
    target.mLayoutAddaddress = Utils.castView(view, R.id.layout_addaddress, "field 'mLayoutAddaddress'", RelativeLayout.class);
    layoutAddaddressView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handed off, so a quick double tap calls bindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share bindClick, so the activity must tell them apart by the
        // view passed in as p0.
        target.bindClick(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutHas, "field 'mLayoutHas' and method 'bindClick'");
    target.mLayoutHas = Utils.castView(view, R.id.layoutHas, "field 'mLayoutHas'", RelativeLayout.class);
    layoutHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionGet, "field 'mActionGet' and method 'bindClick'");
    target.mActionGet = Utils.castView(view, R.id.actionGet, "field 'mActionGet'", Button.class);
    actionGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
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
  @CallSuper
  public void unbind() {
    CompanyCartActivity target = this.target;
    // A second unbind fails loudly here instead of working on an activity whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field removes the activity's references to its views, so any later use
    // of them in the activity sees null.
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

    // The listeners are removed because each anonymous listener captured the activity as target
    // and would otherwise keep it reachable from the views.
    layoutAddaddressView.setOnClickListener(null);
    layoutAddaddressView = null;
    layoutHasView.setOnClickListener(null);
    layoutHasView = null;
    actionGetView.setOnClickListener(null);
    actionGetView = null;
  }
}
