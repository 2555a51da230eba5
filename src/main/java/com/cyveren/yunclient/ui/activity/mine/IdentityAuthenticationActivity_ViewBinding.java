/*
 * Connects IdentityAuthenticationActivity's view fields and click handling to an inflated layout.
 * The constructor looks up each required view, assigns it to the activity's fields, and routes
 * clicks on both buttons to target.onClick through debouncing listeners. unbind reverses this: it
 * nulls the fields and detaches the listeners, and may run only once.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
  private IdentityAuthenticationActivity target;

  private View btnCodeView;

  private View btnWanchengView;

  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityAuthenticationActivity_ViewBinding(final IdentityAuthenticationActivity target,
                                                    View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string is only
    // used in that failure message.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClick'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_new_phone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'et_new_phone'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", EditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_manager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'et_manager'", EditText.class);
    target.et_used_phone = Utils.findRequiredViewAsType(source, R.id.et_used_phone, "field 'et_used_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // btn_wancheng only gets a click listener, not a field, so its view is kept solely to detach
    // it in unbind.
    view = Utils.findRequiredView(source, R.id.btn_wancheng, "method 'onClick'");
    btnWanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityAuthenticationActivity target = this.target;
    // A second call finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_code = null;
    target.et_new_phone = null;
    target.et_name = null;
    target.et_idCard = null;
    target.et_company = null;
    target.et_manager = null;
    target.et_used_phone = null;
    target.et_code = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnWanchengView.setOnClickListener(null);
    btnWanchengView = null;
  }
}
