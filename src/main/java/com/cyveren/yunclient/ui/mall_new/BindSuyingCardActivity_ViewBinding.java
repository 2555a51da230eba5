/*
 * Binds BindSuyingCardActivity's card number and password EditTexts and its next TextView from the
 * decor view or a given source. unbind clears all three fields. next gets no listener here, so the
 * activity handles its click itself.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class BindSuyingCardActivity_ViewBinding implements Unbinder {
  private BindSuyingCardActivity target;

  public BindSuyingCardActivity_ViewBinding(BindSuyingCardActivity target) {
    // The decor view is searched, so this constructor must run after the activity's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BindSuyingCardActivity_ViewBinding(BindSuyingCardActivity target, View source) {
    this.target = target;

    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", EditText.class);
    target.cardPwd = Utils.findRequiredViewAsType(source, R.id.card_pwd, "field 'cardPwd'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
  }

  @Override
  public void unbind() {
    BindSuyingCardActivity target = this.target;
    // A second unbind throws because target is cleared the first time through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNo = null;
    target.cardPwd = null;
    target.next = null;
  }
}
