/*
 * Binds NewNoticeFragment's recyclerView, swipeRefreshLayout and rl_no_notice to views in source,
 * and clears all three on unbind. The refresh layout is looked up by the id swipe_refresh_layout,
 * which differs from its field name.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class NewNoticeFragment_ViewBinding implements Unbinder {
  private NewNoticeFragment target;

  @UiThread
  public NewNoticeFragment_ViewBinding(NewNoticeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // All three lookups are required, so the layout must contain rl_no_notice even when there are
    // notices to show; otherwise binding throws here.
    target.rl_no_notice = Utils.findRequiredViewAsType(source, R.id.rl_no_notice, "field 'rl_no_notice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNoticeFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.rl_no_notice = null;
  }
}
