/*
 * Binds the six views of the return form to OrderReturnActivity's fields and sends clicks on
 * btn_submit to its OnClick(View). The submit view is kept so that unbind() can detach its
 * listener after nulling the fields. unbind() is valid only once.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class OrderReturnActivity_ViewBinding implements Unbinder {
  private OrderReturnActivity target;

  private View view_btn_submit;

  public OrderReturnActivity_ViewBinding(OrderReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderReturnActivity_ViewBinding(final OrderReturnActivity target, View source) {
    this.target = target;

    View view;
    target.mPicCover = Utils.findRequiredViewAsType(source, R.id.picCover, "field 'mPicCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.goodstitle, "field 'mTvTitle'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.colorang, "field 'mTvSpec'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mTvNumber'", TextView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // btn_submit has no field on the activity, so it is found as a plain View and kept here only
    // for unbind().
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    view_btn_submit = view;
    // Debouncing ignores repeat taps until the listener re-enables itself on a later main-thread
    // pass, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, a second unbind() throws before the already-null submit view is
    // touched.
    this.target = null;

    target.mPicCover = null;
    target.mTvTitle = null;
    target.mTvSpec = null;
    target.mTvNumber = null;
    target.mEtReason = null;
    target.mEtContent = null;

    // Detaching the listener frees the view's hold on the captured activity.
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
  }
}
