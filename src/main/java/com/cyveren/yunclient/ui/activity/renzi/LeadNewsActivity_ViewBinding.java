/*
 * Fills LeadNewsActivity's title, time and WebView fields by looking up the ids tv_title, tv_time
 * and webview, and clears them again on unbind. The one-argument constructor searches the
 * activity's decor view, so the content view must already be set when it runs.
 */
package com.cyveren.yunclient.ui.activity.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import android.webkit.WebView;
import android.widget.TextView;

public class LeadNewsActivity_ViewBinding implements Unbinder {
  private LeadNewsActivity target;

  @UiThread
  public LeadNewsActivity_ViewBinding(LeadNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadNewsActivity_ViewBinding(final LeadNewsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadNewsActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mWebView = null;
  }
}
