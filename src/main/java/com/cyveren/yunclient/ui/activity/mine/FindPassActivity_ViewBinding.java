/*
 * Assigns FindPassActivity's phone field, code field and get-code button from the layout and nulls
 * them again in unbind. No click handlers are attached here.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class FindPassActivity_ViewBinding implements Unbinder {
  private FindPassActivity target;

  @UiThread
  public FindPassActivity_ViewBinding(FindPassActivity target) {
    // Binds against the decor view, which holds the activity's content once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassActivity_ViewBinding(FindPassActivity target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    target.mGetcode = Utils.findRequiredViewAsType(source, R.id.getcode, "field 'mGetcode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassActivity target = this.target;
    // A cleared target means unbind already ran; throwing keeps a double unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mCode = null;
    target.mGetcode = null;
  }
}
