/*
 * Binds the notice list screen's recycler view field from a view tree, or from the window's decor
 * view when no tree is given, and clears it again on unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RewardPunishmentNoticeActivity_ViewBinding implements Unbinder {
  private RewardPunishmentNoticeActivity target;

  @UiThread
  public RewardPunishmentNoticeActivity_ViewBinding(RewardPunishmentNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardPunishmentNoticeActivity_ViewBinding(RewardPunishmentNoticeActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131298055, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardPunishmentNoticeActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
