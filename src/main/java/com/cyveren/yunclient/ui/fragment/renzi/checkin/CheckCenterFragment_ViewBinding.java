/*
 * Connects a CheckCenterFragment's fields to views found by id in the inflated root. Clicks on the
 * change link, the relocate icon and the check-in button are routed to the fragment's
 * actionQiandao through debouncing listeners. The three clickable views are kept in fields so that
 * unbind can detach their listeners after clearing every bound field. unbind works once and throws
 * on a second call.
 */
package com.cyveren.yunclient.ui.fragment.renzi.checkin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.cyveren.yunclient.R;

public class CheckCenterFragment_ViewBinding implements Unbinder {
  private CheckCenterFragment target;

  /**
   * Holds the change view so unbind can remove its click listener; the other two view fields do
   * the same for the relocate icon and the check-in button.
   */
  private View view2131296568;

  private View view2131297468;

  private View view2131296303;

  public CheckCenterFragment_ViewBinding(final CheckCenterFragment target, View source) {
    this.target = target;

    View view;
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TextView.class);
    // Found untyped first because the same view is both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.change, "field 'mChange' and method 'actionQiandao'");
    target.mChange = Utils.castView(view, R.id.change, "field 'mChange'", TextView.class);
    view2131296568 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches actionQiandao once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionQiandao(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.locationNow, "field 'mLocationNow' and method 'actionQiandao'");
    target.mLocationNow = Utils.castView(view, R.id.locationNow, "field 'mLocationNow'", ImageView.class);
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionQiandao(p0);
      }
    });
    target.mCheckTimeQiandao = Utils.findRequiredViewAsType(source, R.id.checkTimeQiandao, "field 'mCheckTimeQiandao'", TextView.class);
    target.mCheckQiandaoTip = Utils.findRequiredViewAsType(source, R.id.checkQiandaoTip, "field 'mCheckQiandaoTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionQiandao, "field 'mActionQiandao' and method 'actionQiandao'");
    target.mActionQiandao = Utils.castView(view, R.id.actionQiandao, "field 'mActionQiandao'", RelativeLayout.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionQiandao(p0);
      }
    });
    target.mErrorImg = Utils.findRequiredViewAsType(source, R.id.errorImg, "field 'mErrorImg'", ImageView.class);
    // The loading layout is stored as a plain View, so no cast is needed.
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layoutLoadingPosition, "field 'mLayoutLoading'");
    target.mLoadingPic = Utils.findRequiredViewAsType(source, R.id.loadingPositionPic, "field 'mLoadingPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckCenterFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText1 = null;
    target.mText2 = null;
    target.mChange = null;
    target.mMapView = null;
    target.mLocationNow = null;
    target.mCheckTimeQiandao = null;
    target.mCheckQiandaoTip = null;
    target.mActionQiandao = null;
    target.mErrorImg = null;
    target.mLayoutLoading = null;
    target.mLoadingPic = null;

    // The listeners are removed after the fields are nulled, so the views no longer hold the
    // listeners that captured the fragment.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
  }
}
