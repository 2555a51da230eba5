/*
 * Binds DidiActivity's webview field to the view with id webview in the decor view or a given
 * source, and clears it on unbind. The lookup throws if the view is missing or is not a WebView.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DidiActivity_ViewBinding implements Unbinder {
  private DidiActivity target;

  public DidiActivity_ViewBinding(DidiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DidiActivity_ViewBinding(DidiActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    DidiActivity target = this.target;
    // Repeat unbind calls throw here because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
