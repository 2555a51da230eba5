/*
 * Fills SelectFapiaoActivity's view fields from its layout and later clears them. The constructor
 * resolves every id against the given source view, which defaults to the window decor view. It
 * throws if an id is missing or its view is of the wrong class. No listeners are attached here,
 * because the activity sets its own in initData. unbind nulls every field and may be called once.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SelectFapiaoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is what makes a second unbind throw.
   */
  private SelectFapiaoActivity target;

  public SelectFapiaoActivity_ViewBinding(SelectFapiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectFapiaoActivity_ViewBinding(SelectFapiaoActivity target, View source) {
    this.target = target;

    // initData uses mGroup1, mGroup2, mBukai, mGeren and mQiye without null checks, so these views
    // must be bound before it runs.
    target.mBukai = Utils.findRequiredViewAsType(source, R.id.bukai, "field 'mBukai'", RadioButton.class);
    target.mMingxi = Utils.findRequiredViewAsType(source, R.id.mingxi, "field 'mMingxi'", RadioButton.class);
    target.mTaitou = Utils.findRequiredViewAsType(source, R.id.taitou, "field 'mTaitou'", TextView.class);
    target.mGeren = Utils.findRequiredViewAsType(source, R.id.geren, "field 'mGeren'", RadioButton.class);
    target.mQiye = Utils.findRequiredViewAsType(source, R.id.qiye, "field 'mQiye'", RadioButton.class);
    target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", RelativeLayout.class);
    target.mLayoutDanwei = Utils.findRequiredViewAsType(source, R.id.layoutDanwei, "field 'mLayoutDanwei'", LinearLayout.class);
    target.mGroup1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'mGroup1'", RadioGroup.class);
    target.mGroup2 = Utils.findRequiredViewAsType(source, R.id.group2, "field 'mGroup2'", RadioGroup.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'mPersonName'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    // mLayoutGeren is declared as a plain View, so findRequiredView is used with no type cast.
    target.mLayoutGeren = Utils.findRequiredView(source, R.id.layoutGeren, "field 'mLayoutGeren'");
  }

  @Override
  public void unbind() {
    SelectFapiaoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // onTitleBackPressed and the radio listeners read these fields, so they must not run after
    // unbind.
    target.mBukai = null;
    target.mMingxi = null;
    target.mTaitou = null;
    target.mGeren = null;
    target.mQiye = null;
    target.mLayout1 = null;
    target.mLayoutDanwei = null;
    target.mGroup1 = null;
    target.mGroup2 = null;
    target.mContent = null;
    target.mPersonName = null;
    target.mCode = null;
    target.mLayoutGeren = null;
  }
}
