/*
 * Connects a CheckLeftFragment's map, lists, check-in circle, time and type labels, and error and
 * loading views to views found by id in the inflated root. The relocate icon and the action circle
 * both send their clicks to the fragment's bindClick through debouncing listeners. Both views are
 * kept in fields so unbind can detach those listeners. unbind nulls every bound field and then
 * clears both listeners; it may run only once, since a second call throws.
 */
package com.cyveren.yunclient.ui.fragment.renzi.checkin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.CircleImageView;

public class CheckLeftFragment_ViewBinding implements Unbinder {
  private CheckLeftFragment target;

  /**
   * The relocate icon is kept only so unbind can clear its click listener; the next field does the
   * same for the action circle.
   */
  private View view2131297468;

  private View view2131296300;

  public CheckLeftFragment_ViewBinding(final CheckLeftFragment target, View source) {
    this.target = target;

    View view;
    target.mWifiTip = Utils.findRequiredViewAsType(source, R.id.wifiTip, "field 'mWifiTip'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    // Each clickable view is looked up untyped, cast into its field and then given the click
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.locationNow, "field 'mLocationNow' and method 'bindClick'");
    target.mLocationNow = Utils.castView(view, R.id.locationNow, "field 'mLocationNow'", ImageView.class);
    view2131297468 = view;
    // Both listeners pass the clicked view through unchanged, so bindClick has to tell the two
    // sources apart by the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action, "field 'mAction' and method 'bindClick'");
    target.mAction = Utils.castView(view, R.id.action, "field 'mAction'", CircleImageView.class);
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mInsideCircle = Utils.findRequiredViewAsType(source, R.id.insideCircle, "field 'mInsideCircle'", CircleImageView.class);
    target.mCheckTime = Utils.findRequiredViewAsType(source, R.id.checkTime, "field 'mCheckTime'", TextView.class);
    target.mCheckType = Utils.findRequiredViewAsType(source, R.id.checkType, "field 'mCheckType'", TextView.class);
    target.mLayoutCheck = Utils.findRequiredViewAsType(source, R.id.layout_check, "field 'mLayoutCheck'", RelativeLayout.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mErrorImg = Utils.findRequiredViewAsType(source, R.id.errorImg, "field 'mErrorImg'", ImageView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    // The loading layout is stored as a plain View, so it is looked up without a type cast.
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layoutLoadingPosition, "field 'mLayoutLoading'");
    target.mLoadingPic = Utils.findRequiredViewAsType(source, R.id.loadingPositionPic, "field 'mLoadingPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckLeftFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWifiTip = null;
    target.mMapView = null;
    target.mLocationNow = null;
    target.mRecyclerView = null;
    target.mAction = null;
    target.mInsideCircle = null;
    target.mCheckTime = null;
    target.mCheckType = null;
    target.mLayoutCheck = null;
    target.mRecyclerView2 = null;
    target.mErrorImg = null;
    target.ll_error = null;
    target.tv_error = null;
    target.mLayoutLoading = null;
    target.mLoadingPic = null;

    // Detaching the listeners drops the reference to the fragment that each listener captured when
    // it was created.
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
  }
}
