/*
 * Binds the single switch of DeveloperPageActivity by id, and nulls it again in unbind.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.SwitchButton;

public class DeveloperPageActivity_ViewBinding implements Unbinder {
  private DeveloperPageActivity target;

  @UiThread
  public DeveloperPageActivity_ViewBinding(DeveloperPageActivity target) {
    // Takes the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeveloperPageActivity_ViewBinding(DeveloperPageActivity target, View source) {
    this.target = target;

    // Throws if switch1 is missing or is not a SwitchButton.
    target.mSwitchButton1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'mSwitchButton1'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperPageActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton1 = null;
  }
}
