/*
 * Connects MallRegistActivity's four input and button fields to views found by id, and sends
 * clicks on the getCode, regist and toLogin views to its single bindClick handler. The clickable
 * views are kept here so that unbind can remove their listeners and release the activity. unbind
 * clears both fields and listeners and throws if called a second time.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class MallRegistActivity_ViewBinding implements Unbinder {
  private MallRegistActivity target;

  private View viewGetCode;

  private View viewRegist;

  private View viewToLogin;

  public MallRegistActivity_ViewBinding(MallRegistActivity target) {
    // Searches the whole window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MallRegistActivity_ViewBinding(final MallRegistActivity target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mYzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'mYzm'", EditText.class);
    // Found once and used both as the mGetCode field and as a click source.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'bindClick'");
    target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", Button.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    target.mPasswd = Utils.findRequiredViewAsType(source, R.id.passwd, "field 'mPasswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist, "method 'bindClick'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toLogin, "method 'bindClick'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MallRegistActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mYzm = null;
    target.mGetCode = null;
    target.mPasswd = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // captured.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
  }
}
