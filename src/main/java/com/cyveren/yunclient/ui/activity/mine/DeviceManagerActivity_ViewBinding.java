/*
 * Binds DeviceManagerActivity's switch, list, delete button and title text by id, and routes taps
 * on the delete button to bindClick. unbind clears the fields and detaches that click listener; it
 * may run only once.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.SwitchButton;

public class DeviceManagerActivity_ViewBinding implements Unbinder {
  private DeviceManagerActivity target;

  private View bottomDelView;

  @UiThread
  public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManagerActivity_ViewBinding(final DeviceManagerActivity target, View source) {
    this.target = target;

    target.mSwitchProtect = Utils.findRequiredViewAsType(source, R.id.switch_protect, "field 'mSwitchProtect'", SwitchButton.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The view is also kept in
    // bottomDelView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.bottomDel, "field 'mBottomDel' and method 'bindClick'");
    target.mBottomDel = Utils.castView(view, R.id.bottomDel, "field 'mBottomDel'", Button.class);
    bottomDelView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap does not call
    // bindClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick();
      }
    });
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManagerActivity target = this.target;
    // A second unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchProtect = null;
    target.mRecyclerview = null;
    target.mBottomDel = null;
    target.mTitleRight = null;

    // Detaching the listener drops its reference to the activity, so the button no longer calls
    // into it after unbind.
    bottomDelView.setOnClickListener(null);
    bottomDelView = null;
  }
}
