/*
 * Wires WithdrawalSuccessActivity's check-detail and finish views to its onClick. It assigns no
 * activity fields; it only keeps the two views so unbind can remove their listeners.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class WithdrawalSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawalSuccessActivity target;

  private View view2131757261;

  private View view2131757263;

  public WithdrawalSuccessActivity_ViewBinding(WithdrawalSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both listeners call the same onClick, which tells the views apart by id. The debouncing
   * listener suppresses repeat clicks that arrive in quick succession.
   */
  public WithdrawalSuccessActivity_ViewBinding(final WithdrawalSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "method 'onClick'");
    view2131757261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2131757263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws instead of failing on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131757261.setOnClickListener(null);
    view2131757261 = null;
    view2131757263.setOnClickListener(null);
    view2131757263 = null;
  }
}
