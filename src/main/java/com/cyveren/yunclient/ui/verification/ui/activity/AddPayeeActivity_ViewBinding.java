/*
 * Binds AddPayeeActivity's three input fields and sends debounced btn_save clicks to its OnClick;
 * unbind nulls those fields, detaches the listener and throws if it is called a second time.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AddPayeeActivity_ViewBinding implements Unbinder {
  private AddPayeeActivity target;

  /**
   * Kept because the activity has no field for the save button, so unbind needs this reference to
   * remove the listener.
   */
  private View btnSaveView;

  /**
   * Searches the window's decor view, so the content view must already be set or a required lookup
   * throws.
   */
  public AddPayeeActivity_ViewBinding(AddPayeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPayeeActivity_ViewBinding(final AddPayeeActivity target, View source) {
    this.target = target;

    View view;
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
    target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mEtCardNumber'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'OnClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPayeeActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBank = null;
    target.mEtCardNumber = null;
    target.mEtUserName = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
