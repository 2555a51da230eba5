/*
 * Binds LiveRoomSettingActivity's room-name EditText and create Button, either from the activity's
 * decor view or from a given source view. unbind clears both fields. No click listeners are wired
 * here, so the activity sets up the button itself.
 */
package com.cyveren.yunclient.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class LiveRoomSettingActivity_ViewBinding implements Unbinder {
  private LiveRoomSettingActivity target;

  @UiThread
  public LiveRoomSettingActivity_ViewBinding(LiveRoomSettingActivity target) {
    // Looking in the decor view means this constructor must run after the content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomSettingActivity_ViewBinding(LiveRoomSettingActivity target, View source) {
    this.target = target;

    target.mEtRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'mEtRoom'", EditText.class);
    target.mBtnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'mBtnCreate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomSettingActivity target = this.target;
    // Once unbound, target stays null, and any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRoom = null;
    target.mBtnCreate = null;
  }
}
