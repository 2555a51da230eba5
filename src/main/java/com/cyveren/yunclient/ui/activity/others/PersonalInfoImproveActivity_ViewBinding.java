/*
 * Butter Knife binding that fills the activity's web view, progress bar and title bar fields from
 * its window and clears them on unbind, which may run only once.
 */
package com.cyveren.yunclient.ui.activity.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PersonalInfoImproveActivity_ViewBinding implements Unbinder {
  private PersonalInfoImproveActivity target;

  @UiThread
  public PersonalInfoImproveActivity_ViewBinding(PersonalInfoImproveActivity target) {
    // The decor view is searched, so the activity's content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoImproveActivity_ViewBinding(PersonalInfoImproveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoImproveActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressbar = null;
    target.rel_title = null;
  }
}
