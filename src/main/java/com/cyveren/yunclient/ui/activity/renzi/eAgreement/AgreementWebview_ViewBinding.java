/*
 * Binds AgreementWebview's single webview field by the webview id and clears it on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import android.webkit.WebView;

public class AgreementWebview_ViewBinding implements Unbinder {
  private AgreementWebview target;

  @UiThread
  public AgreementWebview_ViewBinding(AgreementWebview target) {
    // Searches the activity's decor view, so the content view holding the webview id must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementWebview_ViewBinding(final AgreementWebview target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementWebview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a repeated unbind throws "Bindings already cleared."
    // instead of passing silently.
    this.target = null;

    target.webview = null;
  }
}
