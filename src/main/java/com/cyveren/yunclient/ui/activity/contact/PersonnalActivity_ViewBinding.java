/*
 * Binds PersonnalActivity's views with ButterKnife. Six display views go into the avatar, name,
 * subtitle, phone and email fields. The send-message button is stored in mSendMsg and wired to
 * sendmsg() through a debouncing listener. The one-argument constructor uses the activity's window
 * decor view as the root, and because each lookup is required, a missing id in the layout fails at
 * bind time.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

import io.rong.imkit.widget.AsyncImageView;

public class PersonnalActivity_ViewBinding implements Unbinder {
  private PersonnalActivity target;

  private View sendmsgView;

  @UiThread
  public PersonnalActivity_ViewBinding(PersonnalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnalActivity_ViewBinding(final PersonnalActivity target, View source) {
    this.target = target;

    View view;
    target.mPhone1 = Utils.findRequiredViewAsType(source, R.id.phone1, "field 'mPhone1'", TextView.class);
    target.mPhone2 = Utils.findRequiredViewAsType(source, R.id.phone2, "field 'mPhone2'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", AsyncImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    // The view is looked up once, cast for the field and kept in sendmsgView so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.sendmsg, "field 'mSendMsg' and method 'sendmsg'");
    target.mSendMsg = Utils.castView(view, R.id.sendmsg, "field 'mSendMsg'", Button.class);
    sendmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendmsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field cleanup, so a second unbind throws instead of clearing everything
    // again.
    this.target = null;

    target.mPhone1 = null;
    target.mPhone2 = null;
    target.mEmail = null;
    target.mLogo = null;
    target.mName = null;
    target.mSubtitle = null;
    target.mSendMsg = null;

    sendmsgView.setOnClickListener(null);
    sendmsgView = null;
  }
}
