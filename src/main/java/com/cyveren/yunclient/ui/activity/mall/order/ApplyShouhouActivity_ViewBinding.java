/*
 * Butter Knife binding for ApplyShouhouActivity. The constructor finds each required view under
 * the given root, assigns it to the activity's field, and attaches debouncing click listeners that
 * call addrQu, addrFan and next. The next button is bound only for its click and has no field.
 * unbind nulls the target and every field, detaches the three listeners, and throws if called a
 * second time.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ApplyShouhouActivity_ViewBinding implements Unbinder {
  private ApplyShouhouActivity target;

  private View boundAddr1QuView;

  private View boundAddr1FanView;

  private View boundNextView;

  @UiThread
  public ApplyShouhouActivity_ViewBinding(ApplyShouhouActivity target) {
    // Uses the decor view as the root, so setContentView must already have run for the ids to
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyShouhouActivity_ViewBinding(final ApplyShouhouActivity target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.mActivityApplyShouhou = Utils.findRequiredViewAsType(source, R.id.activity_apply_shouhou, "field 'mActivityApplyShouhou'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.addr1Qu, "field 'mAddr1Qu' and method 'addrQu'");
    target.mAddr1Qu = Utils.castView(view, R.id.addr1Qu, "field 'mAddr1Qu'", TextView.class);
    boundAddr1QuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addrQu();
      }
    });
    target.mAddr2Qu = Utils.findRequiredViewAsType(source, R.id.addr2Qu, "field 'mAddr2Qu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addr1Fan, "field 'mAddr1Fan' and method 'addrFan'");
    target.mAddr1Fan = Utils.castView(view, R.id.addr1Fan, "field 'mAddr1Fan'", TextView.class);
    boundAddr1FanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addrFan();
      }
    });
    target.mAddr2Fan = Utils.findRequiredViewAsType(source, R.id.addr2Fan, "field 'mAddr2Fan'", EditText.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", EditText.class);
    target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'mUserPhone'", EditText.class);
    // mLayoutFan is kept as a plain View, so no cast is done and a view of any type with that id
    // fits.
    target.mLayoutFan = Utils.findRequiredView(source, R.id.layoutFan, "field 'mLayoutFan'");
    // The message names only the method because no field holds this view; boundNextView is the
    // only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    boundNextView = view;
    // All debouncing listeners share one enabled flag, so a tap on next before the reset posted
    // after an address-row click runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyShouhouActivity target = this.target;
    // A second call stops here, before the listener removal below would reach the views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mRecyclerviewPic = null;
    target.mActivityApplyShouhou = null;
    target.mAddr1Qu = null;
    target.mAddr2Qu = null;
    target.mAddr1Fan = null;
    target.mAddr2Fan = null;
    target.mUsername = null;
    target.mUserPhone = null;
    target.mLayoutFan = null;

    // The listeners are removed through the saved views because the activity fields were nulled
    // above.
    boundAddr1QuView.setOnClickListener(null);
    boundAddr1QuView = null;
    boundAddr1FanView.setOnClickListener(null);
    boundAddr1FanView = null;
    boundNextView.setOnClickListener(null);
    boundNextView = null;
  }
}
