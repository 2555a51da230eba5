/*
 * Binds GoodInfoActivity's webview field to the view with id webview, taken from the decor view or
 * a given source. unbind clears it. The lookup throws if the view is missing.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class GoodInfoActivity_ViewBinding implements Unbinder {
  private GoodInfoActivity target;

  public GoodInfoActivity_ViewBinding(GoodInfoActivity target) {
    // Uses the decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodInfoActivity_ViewBinding(GoodInfoActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    GoodInfoActivity target = this.target;
    // Guards against a double unbind; target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
