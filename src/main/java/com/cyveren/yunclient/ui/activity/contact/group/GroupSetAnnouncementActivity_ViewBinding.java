/*
 * Connects a GroupSetAnnouncementActivity to its layout by looking up the announcement field and
 * the title bar's right-hand text view by id and storing them in the activity. The activity reads
 * that text view to tell edit mode from publish mode. unbind clears both fields and throws if it
 * is called a second time.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class GroupSetAnnouncementActivity_ViewBinding implements Unbinder {
  private GroupSetAnnouncementActivity target;

  @UiThread
  public GroupSetAnnouncementActivity_ViewBinding(GroupSetAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSetAnnouncementActivity_ViewBinding(GroupSetAnnouncementActivity target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mRightTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSetAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mRightTxt = null;
  }
}
