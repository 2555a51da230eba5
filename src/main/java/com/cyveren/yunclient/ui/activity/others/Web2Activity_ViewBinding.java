/*
 * Butter Knife binding that fills the activity's web view, progress bar and right-hand title text
 * fields from its window and clears them again on unbind.
 */
package com.cyveren.yunclient.ui.activity.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Web2Activity_ViewBinding implements Unbinder {
  private Web2Activity target;

  @UiThread
  public Web2Activity_ViewBinding(Web2Activity target) {
    // The decor view is searched, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Web2Activity_ViewBinding(Web2Activity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The right title text is bound from title_right_tv; a layout without that id, or with a
    // non-TextView there, makes binding throw.
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web2Activity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressbar = null;
    target.mRightTv = null;
  }
}
