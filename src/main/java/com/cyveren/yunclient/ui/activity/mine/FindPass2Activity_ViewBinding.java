/*
 * Uses ButterKnife to connect FindPass2Activity's layout to its fields. The constructor finds
 * every required view by id in the source, casts it into the matching field, and gives the submit
 * button a debounced listener that calls submit. unbind nulls all fields, detaches that listener
 * and refuses a second call.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class FindPass2Activity_ViewBinding implements Unbinder {
  private FindPass2Activity target;

  private View submitView;

  @UiThread
  public FindPass2Activity_ViewBinding(FindPass2Activity target) {
    // Searches from the window's decor view, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPass2Activity_ViewBinding(final FindPass2Activity target, View source) {
    this.target = target;

    View view;
    // The title-bar views are bound as well, so the layout must contain each of these ids or the
    // lookup fails.
    target.mTempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'mTempImg'", ImageView.class);
    target.mBackTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'mBackTitle'", TextView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleRightImg'", ImageView.class);
    target.mRelTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'mRelTitle'", RelativeLayout.class);
    target.mPass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'mPass1'", EditText.class);
    target.mPass2 = Utils.findRequiredViewAsType(source, R.id.pass2, "field 'mPass2'", EditText.class);
    // One lookup serves both the mSubmit field and the click binding.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    // Debouncing keeps a fast double tap from sending resetPasswd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    target.mActivityFindPass = Utils.findRequiredViewAsType(source, R.id.activity_find_pass, "field 'mActivityFindPass'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindPass2Activity target = this.target;
    // target doubles as the "still bound" flag, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTempImg = null;
    target.mBackTitle = null;
    target.mImgBack = null;
    target.mTitle = null;
    target.mTitleRightTv = null;
    target.mTitleRightImg = null;
    target.mRelTitle = null;
    target.mPass1 = null;
    target.mPass2 = null;
    target.mSubmit = null;
    target.mActivityFindPass = null;

    // Detaches the submit listener before the stored view reference is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
