/*
 * Binds RealAuthenticationActivity's WebView (id webview) and ProgressBar (id progressbar) from
 * the activity's decor view, and clears both fields on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class RealAuthenticationActivity_ViewBinding implements Unbinder {
  private RealAuthenticationActivity target;

  @UiThread
  public RealAuthenticationActivity_ViewBinding(RealAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthenticationActivity_ViewBinding(final RealAuthenticationActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // progressbar must be a ProgressBar in the layout, or the typed lookup throws.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.webview = null;
    target.progressbar = null;
  }
}
