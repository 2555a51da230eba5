/*
 * Binds RegisterActivity's phone, code and password inputs, reminder text, agreement checkbox and
 * two buttons. Clicks on four views, the get-code and register buttons plus the two agreement
 * links, go to the activity's OnClick. Compared with RegistActivity's binding, it adds the
 * checkbox and the links. unbind clears fields and listeners and may run only once.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * One kept view per click source, so unbind can remove all four listeners.
   */
  private View btnCodeView;

  private View btnRegistView;

  private View tvYhxyView;

  private View tvSqtkView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    // Bound as a field only; no listener is attached to the checkbox here.
    target.check_b = Utils.findRequiredViewAsType(source, R.id.check_b, "field 'check_b'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'OnClick'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
    btnCodeView = view;
    // Debounced: a click that arrives before the previous one's main-thread reset has run is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'mBtnRegist' and method 'OnClick'");
    target.mBtnRegist = Utils.castView(view, R.id.btn_regist, "field 'mBtnRegist'", Button.class);
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The agreement links have no activity field and are kept only for their listeners.
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'OnClick'");
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqtk, "method 'OnClick'");
    tvSqtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target marks an earlier unbind, so this throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mBtnCode = null;
    target.mEtCode = null;
    target.mEtPass = null;
    target.mBtnRegist = null;
    target.mTvRemind = null;
    target.check_b = null;

    // Each listener is removed before its reference is dropped, since the anonymous listeners hold
    // the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    tvSqtkView.setOnClickListener(null);
    tvSqtkView = null;
  }
}
