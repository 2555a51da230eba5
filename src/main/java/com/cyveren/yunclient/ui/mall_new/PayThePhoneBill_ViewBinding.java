/*
 * Looks up the phone-bill screen's web view, progress bar and title bar and stores them on the
 * activity; unbind() nulls them again. The one-argument constructor searches the whole window, so
 * the content view must be set before it runs.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PayThePhoneBill_ViewBinding implements Unbinder {
  private PayThePhoneBill target;

  public PayThePhoneBill_ViewBinding(PayThePhoneBill target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayThePhoneBill_ViewBinding(PayThePhoneBill target, View source) {
    this.target = target;

    // Throws at once if an id is absent or the view has another class; the quoted field name goes
    // into that message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayThePhoneBill target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind() throws instead of repeating the clearing.
    this.target = null;

    target.webview = null;
    target.progressbar = null;
    target.rel_title = null;
  }
}
