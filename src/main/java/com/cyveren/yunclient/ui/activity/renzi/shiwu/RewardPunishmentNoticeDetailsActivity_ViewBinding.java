/*
 * Attaches the notice details screen's views to fields of RewardPunishmentNoticeDetailsActivity
 * and sends taps on btn_queren to the activity's onClick(). The constructors look up each required
 * view by id under a source root and cast it to the field's type. unbind() undoes this by nulling
 * every field and detaching the click listener, and it may run only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class RewardPunishmentNoticeDetailsActivity_ViewBinding implements Unbinder {
  private RewardPunishmentNoticeDetailsActivity target;

  private View btnQuerenView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; Butter
   * Knife's required lookups throw if an id is missing.
   */
  public RewardPunishmentNoticeDetailsActivity_ViewBinding(RewardPunishmentNoticeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardPunishmentNoticeDetailsActivity_ViewBinding(final RewardPunishmentNoticeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_outside_number = Utils.findRequiredViewAsType(source, R.id.tv_outside_number, "field 'tv_outside_number'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The field tv_content is bound to the view whose id is tv_text, not to an id matching the
    // field name.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_content'", TextView.class);
    target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerViewPic, "field 'recyclerViewPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_queren, "field 'btn_queren' and method 'onClick'");
    target.btn_queren = Utils.castView(view, R.id.btn_queren, "field 'btn_queren'", Button.class);
    // The raw view is kept so unbind() can still reach it to detach the listener after the
    // activity's field is nulled.
    btnQuerenView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
    // handled, so a quick double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RewardPunishmentNoticeDetailsActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.tv_outside_number = null;
    target.tv_money = null;
    target.tv_content = null;
    target.recyclerViewPic = null;
    target.btn_queren = null;

    // Clearing the listener drops the anonymous class, which still holds the old target.
    btnQuerenView.setOnClickListener(null);
    btnQuerenView = null;
  }
}
