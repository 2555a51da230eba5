/*
 * Binds WithdrawalActivity's two text views, the add-card button and the two edit texts from a
 * root view onto the activity's fields. Clicks on the add-card button and on the collection row
 * both go to the activity's onClick. unbind reverses this by clearing the fields and detaching
 * both listeners.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view2131757215;

  private View view2131757225;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; ButterKnife's required lookups throw if an id is absent.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tv_bankCard = Utils.findRequiredViewAsType(source, R.id.tv_bankCard, "field 'tv_bankCard'", TextView.class);
    target.tv_collection_account = Utils.findRequiredViewAsType(source, R.id.tv_collection_account, "field 'tv_collection_account'", TextView.class);
    // One lookup serves both the field, cast to Button, and the click listener, so the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_add_new_card_a, "field 'btn_add_new_card_a' and method 'onClick'");
    target.btn_add_new_card_a = Utils.castView(view, R.id.btn_add_new_card_a, "field 'btn_add_new_card_a'", Button.class);
    // Kept so unbind can detach this listener later.
    view2131757215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // The collection row only gets a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onClick'");
    view2131757225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws, because target is read into a local and nulled before the views are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bankCard = null;
    target.tv_collection_account = null;
    target.btn_add_new_card_a = null;
    target.et_amount = null;
    target.et_remark = null;

    view2131757215.setOnClickListener(null);
    view2131757215 = null;
    view2131757225.setOnClickListener(null);
    view2131757225 = null;
  }
}
