/*
 * Binds MyAgreementActivity's view fields to views found in its window or in a given root, and
 * clears them again in unbind. Each lookup requires a view with that id and the expected type. The
 * string passed names the field for the error raised when the lookup fails. unbind may run once
 * only: a second call throws because target is already null.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class MyAgreementActivity_ViewBinding implements Unbinder {
  private MyAgreementActivity target;

  public MyAgreementActivity_ViewBinding(MyAgreementActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyAgreementActivity_ViewBinding(MyAgreementActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131298055, "field 'recyclerView'", RecyclerView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", RelativeLayout.class);
    target.tv_next1 = Utils.findRequiredViewAsType(source, R.id.tv_next1, "field 'tv_next1'", TextView.class);
    target.waitwrite = Utils.findRequiredViewAsType(source, R.id.waitwrite, "field 'waitwrite'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, 2131296993, "field 'imgBack'", RelativeLayout.class);
    target.ll_no_file = Utils.findRequiredViewAsType(source, R.id.ll_no_file, "field 'll_no_file'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView2 = null;
    target.textView3 = null;
    target.complete = null;
    target.tv_next1 = null;
    target.waitwrite = null;
    target.imgBack = null;
    target.ll_no_file = null;
  }
}
