/*
 * Looks up AddCardActivity's card-number and password EditTexts under a root view and routes
 * submit-button clicks to its OnClick. The constructor throws if a required view is missing.
 * unbind clears the same references and the listener and may run only once.
 */
package com.cyveren.yunclient.ui.shop.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View view_btn_submit;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // The window's decor view serves as the root, so the whole activity layout is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.mEdCardNumber = Utils.findRequiredViewAsType(source, R.id.ed_card_number, "field 'mEdCardNumber'", EditText.class);
    target.mEtCardPwd = Utils.findRequiredViewAsType(source, R.id.et_card_pwd, "field 'mEtCardPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    view_btn_submit = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a fast double tap reaches
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdCardNumber = null;
    target.mEtCardPwd = null;

    // The anonymous listener holds target, so removing it from the button lets the activity be
    // released.
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
  }
}
