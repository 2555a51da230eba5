/*
 * Connects each of BillDetailActivity's view fields to the view with the matching id inside a
 * given root, and drops those references again in unbind. Each lookup is a required find, which
 * throws when the id is missing from the root. The typed lookups also throw when the view is not
 * of the requested class, and the quoted string names the field in that error.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  /**
   * For an activity whose content is already set: the root is the window's decor view, so every
   * view in the activity is searched.
   */
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    // view_state is a plain View field, so it is looked up without a type check.
    target.view_state = Utils.findRequiredView(source, R.id.view_state, "field 'view_state'");
    target.tv_payment_name = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tv_payment_name'", TextView.class);
    target.tv_payment_bankName = Utils.findRequiredViewAsType(source, R.id.tv_payment_bankName, "field 'tv_payment_bankName'", TextView.class);
    target.tv_payment_bankCode = Utils.findRequiredViewAsType(source, R.id.tv_payment_bankCode, "field 'tv_payment_bankCode'", TextView.class);
    target.tv_receive_name = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tv_receive_name'", TextView.class);
    target.tv_receive_bankName = Utils.findRequiredViewAsType(source, R.id.tv_receive_bankName, "field 'tv_receive_bankName'", TextView.class);
    target.tv_receive_bankCode = Utils.findRequiredViewAsType(source, R.id.tv_receive_bankCode, "field 'tv_receive_bankCode'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_serial_number = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tv_serial_number'", TextView.class);
  }

  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    // Bindings can be cleared only once: target is set to null right after this check, so a second
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding the views after unbind; any later use of
    // these fields in the activity gives a NullPointerException.
    target.tv_name = null;
    target.tv_time = null;
    target.tv_money = null;
    target.tv_reason = null;
    target.tv_create_time = null;
    target.tv_update_time = null;
    target.tv_state = null;
    target.ll_state = null;
    target.view_state = null;
    target.tv_payment_name = null;
    target.tv_payment_bankName = null;
    target.tv_payment_bankCode = null;
    target.tv_receive_name = null;
    target.tv_receive_bankName = null;
    target.tv_receive_bankCode = null;
    target.tv_remark = null;
    target.tv_serial_number = null;
  }
}
