/*
 * Connects a GroupSetNameActivity to its layout by looking up the name field by id, using the
 * window's decor view when no root is given. unbind clears that field and throws if it is called a
 * second time on the same binding.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class GroupSetNameActivity_ViewBinding implements Unbinder {
  private GroupSetNameActivity target;

  @UiThread
  public GroupSetNameActivity_ViewBinding(GroupSetNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSetNameActivity_ViewBinding(GroupSetNameActivity target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSetNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
