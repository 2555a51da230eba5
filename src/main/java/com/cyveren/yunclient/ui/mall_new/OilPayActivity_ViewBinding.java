/*
 * Fills the oil-payment activity's webview, progressbar and rel_title fields from the given root
 * view; unbind() sets them back to null. After one unbind() the object is spent, and another call
 * throws.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class OilPayActivity_ViewBinding implements Unbinder {
  private OilPayActivity target;

  /**
   * Delegates with the decor view as root, so lookups cover the whole window content.
   */
  public OilPayActivity_ViewBinding(OilPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilPayActivity_ViewBinding(OilPayActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw at once, with the quoted field name
    // in the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OilPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressbar = null;
    target.rel_title = null;
  }
}
