/*
 * Binds three fields of EAgreementActivity: textview and tvNext as TextViews and status as a
 * CheckBox, found by the ids textview, tv_next and status. No listeners are set in this binding.
 * unbind nulls all three fields.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import android.widget.CheckBox;
import android.widget.TextView;

public class EAgreementActivity_ViewBinding implements Unbinder {
  private EAgreementActivity target;

  @UiThread
  public EAgreementActivity_ViewBinding(EAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EAgreementActivity_ViewBinding(final EAgreementActivity target, View source) {
    this.target = target;

    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    // status must be a CheckBox in the layout; any other view type there makes the lookup throw.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", CheckBox.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EAgreementActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
    target.status = null;
    target.tvNext = null;
  }
}
