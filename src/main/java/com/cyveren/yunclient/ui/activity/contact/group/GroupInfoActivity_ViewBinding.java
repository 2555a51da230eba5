/*
 * Binds GroupInfoActivity's layout views into its fields and routes clicks on eight views to
 * bindClick through ButterKnife debouncing listeners. The constructor looks up each view by id,
 * failing through Utils if a required one is missing. It stores each clickable view so that unbind
 * can later detach its listener. unbind clears the activity's fields and those listeners and may
 * run only once.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.SwitchButton;

import io.rong.imkit.widget.AsyncImageView;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled in unbind, which marks the bindings as cleared.
   */
  private GroupInfoActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener, including views
   * that have no field in the activity.
   */
  private View mSeeMoreMembersView;
  private View mGroupDismissView;
  private View mMemberDelView;
  private View mLlGroupPortView;
  private View mLlGroupNameView;
  private View mGroupAnnouncementView;
  private View mGroupCleanView;
  private View mMemberAddView;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it, naming the field in the error if it
    // is absent or of the wrong type.
    target.mGroupHeader = Utils.findRequiredViewAsType(source, R.id.group_header, "field 'mGroupHeader'", AsyncImageView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupName'", TextView.class);
    target.mAnnouncement = Utils.findRequiredViewAsType(source, R.id.announcement, "field 'mAnnouncement'", TextView.class);
    target.mSwGroupNotfaction = Utils.findRequiredViewAsType(source, R.id.sw_group_notfaction, "field 'mSwGroupNotfaction'", SwitchButton.class);
    target.mSwGroupTop = Utils.findRequiredViewAsType(source, R.id.sw_group_top, "field 'mSwGroupTop'", SwitchButton.class);
    target.mTipMembers = Utils.findRequiredViewAsType(source, R.id.tipMembers, "field 'mTipMembers'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast separately.
    view = Utils.findRequiredView(source, R.id.seeMoreMembers, "field 'mSeeMoreMembers' and method 'bindClick'");
    target.mSeeMoreMembers = Utils.castView(view, R.id.seeMoreMembers, "field 'mSeeMoreMembers'", TextView.class);
    mSeeMoreMembersView = view;
    // The debouncing listener collapses rapid repeated taps before they reach bindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.group_dismiss, "field 'mGroupDismiss' and method 'bindClick'");
    target.mGroupDismiss = Utils.castView(view, R.id.group_dismiss, "field 'mGroupDismiss'", Button.class);
    mGroupDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberDel, "field 'mMemberDel' and method 'bindClick'");
    target.mMemberDel = Utils.castView(view, R.id.memberDel, "field 'mMemberDel'", TextView.class);
    mMemberDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // ll_group_port has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_group_port, "method 'bindClick'");
    mLlGroupPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_name, "method 'bindClick'");
    mLlGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_announcement, "method 'bindClick'");
    mGroupAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_clean, "method 'bindClick'");
    mGroupCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberAdd, "method 'bindClick'");
    mMemberAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoActivity target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupHeader = null;
    target.mGroupName = null;
    target.mAnnouncement = null;
    target.mSwGroupNotfaction = null;
    target.mSwGroupTop = null;
    target.mTipMembers = null;
    target.mSeeMoreMembers = null;
    target.mRecyclerView = null;
    target.mGroupDismiss = null;
    target.mMemberDel = null;

    // Listeners are detached so the stored views no longer hold callbacks into the activity.
    mSeeMoreMembersView.setOnClickListener(null);
    mSeeMoreMembersView = null;
    mGroupDismissView.setOnClickListener(null);
    mGroupDismissView = null;
    mMemberDelView.setOnClickListener(null);
    mMemberDelView = null;
    mLlGroupPortView.setOnClickListener(null);
    mLlGroupPortView = null;
    mLlGroupNameView.setOnClickListener(null);
    mLlGroupNameView = null;
    mGroupAnnouncementView.setOnClickListener(null);
    mGroupAnnouncementView = null;
    mGroupCleanView.setOnClickListener(null);
    mGroupCleanView = null;
    mMemberAddView.setOnClickListener(null);
    mMemberAddView = null;
  }
}
