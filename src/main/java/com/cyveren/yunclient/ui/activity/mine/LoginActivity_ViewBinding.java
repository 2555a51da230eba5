/*
 * Binds the login screen's views to fields of a LoginActivity and routes clicks on six views to
 * its handlers, then undoes all of it in unbind. The constructor looks up each view by resource id
 * under the source view and assigns the typed ones to the activity's fields. It keeps the
 * clickable ones in its own fields so unbind can detach their listeners later. Clicks on
 * forgetPass, toRegist, tv_sqtk and tv_yhxy go to the shared bindClick(View), which receives the
 * clicked view; login and register call their own no-argument methods.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how unbind detects a second call.
   */
  private LoginActivity target;

  /**
   * These six fields hold each view that got a click listener, so unbind can clear it after the
   * activity fields are nulled; for register, toRegist, tv_sqtk and tv_yhxy this is the only
   * reference kept.
   */
  private View viewForgetPass;

  private View viewLogin;

  private View viewRegister;

  private View viewToRegist;

  private View viewSqtk;

  private View viewYhxy;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's window, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message, so a layout change fails here at construction rather than later on
    // first use.
    target.check_b = Utils.findRequiredViewAsType(source, R.id.check_b, "field 'check_b'", CheckBox.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // forgetPass is both a field and a click source, so it is found once untyped, cast for the
    // field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.forgetPass, "field 'forgetPass' and method 'bindClick'");
    target.forgetPass = Utils.castView(view, R.id.forgetPass, "field 'forgetPass'", TextView.class);
    viewForgetPass = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    target.mRollview = Utils.findRequiredViewAsType(source, R.id.rollview, "field 'mRollview'", RollPagerView.class);
    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'mTip1'", ImageView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'mTip2'", ImageView.class);
    target.mTip3 = Utils.findRequiredViewAsType(source, R.id.tip3, "field 'mTip3'", ImageView.class);
    target.mActivityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mActivityLogin'", LinearLayout.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.register, "method 'register'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.toRegist, "method 'bindClick'");
    viewToRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqtk, "method 'bindClick'");
    viewSqtk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'bindClick'");
    viewYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and then clears target before anything else, so a second unbind call throws instead of
    // repeating the work.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_b = null;
    target.username = null;
    target.password = null;
    target.forgetPass = null;
    target.login = null;
    target.mRollview = null;
    target.mTip1 = null;
    target.mTip2 = null;
    target.mTip3 = null;
    target.mActivityLogin = null;
    target.mTvRemind = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // the activity reachable.
    viewForgetPass.setOnClickListener(null);
    viewForgetPass = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewToRegist.setOnClickListener(null);
    viewToRegist = null;
    viewSqtk.setOnClickListener(null);
    viewSqtk = null;
    viewYhxy.setOnClickListener(null);
    viewYhxy = null;
  }
}
