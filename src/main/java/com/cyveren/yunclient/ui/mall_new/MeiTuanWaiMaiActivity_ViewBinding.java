/*
 * Puts the activity's web view, progress bar and back area into its fields, and sets them to null
 * in unbind(). The back area under img_back is typed as a RelativeLayout, so the layout must use
 * that class there.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class MeiTuanWaiMaiActivity_ViewBinding implements Unbinder {
  private MeiTuanWaiMaiActivity target;

  /**
   * Searches the whole window from its decor view, which exists only once setContentView has run.
   */
  public MeiTuanWaiMaiActivity_ViewBinding(MeiTuanWaiMaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeiTuanWaiMaiActivity_ViewBinding(MeiTuanWaiMaiActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeiTuanWaiMaiActivity target = this.target;
    // Clearing target first is what makes a repeated unbind() throw "Bindings already cleared."
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressbar = null;
    target.imgBack = null;
  }
}
