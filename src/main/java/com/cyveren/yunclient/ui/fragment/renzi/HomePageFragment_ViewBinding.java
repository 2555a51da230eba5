/*
 * Butter Knife binding for HomePageFragment. The constructor looks up each required view in source
 * by id and stores it in the fragment's fields. It also wires the scan and title_right_img views
 * to target.onClick through debounced listeners. unbind reverses this by clearing the fields and
 * detaching both listeners. It works only once, because a second call finds target null and
 * throws.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;
import com.cyveren.yunclient.widget.textAnimator.TextViewSwitcher;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings were already cleared.
   */
  private HomePageFragment target;

  /**
   * Kept so that unbind can remove the click listeners from these two views.
   */
  private View viewSource;
  private View viewSource1;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the description
    // string names the field in the error.
    target.home_recycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'home_recycler'", NoScrollRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // The view id NotificationTip is bound to the field redTip. The names differ, so both must
    // change together.
    target.redTip = Utils.findRequiredViewAsType(source, R.id.NotificationTip, "field 'redTip'", TextView.class);
    target.mRollview = Utils.findRequiredViewAsType(source, R.id.rollview, "field 'mRollview'", RollPagerView.class);
    target.itemKefu = Utils.findRequiredViewAsType(source, R.id.item_kefu, "field 'itemKefu'", RelativeLayout.class);
    target.viewKefu = Utils.findRequiredViewAsType(source, R.id.view_kefu, "field 'viewKefu'", LinearLayout.class);
    target.kfHead = Utils.findRequiredViewAsType(source, R.id.kf_head, "field 'kfHead'", CircleImageView.class);
    target.kfName = Utils.findRequiredViewAsType(source, R.id.kf_name, "field 'kfName'", TextView.class);
    target.kfPhone = Utils.findRequiredViewAsType(source, R.id.kf_phone, "field 'kfPhone'", TextView.class);
    target.kfCall = Utils.findRequiredViewAsType(source, R.id.kf_call, "field 'kfCall'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.atv_text = Utils.findRequiredViewAsType(source, R.id.atv_text, "field 'atv_text'", TextViewSwitcher.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.iv_close_one = Utils.findRequiredViewAsType(source, R.id.iv_close_one, "field 'iv_close_one'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
    viewSource = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the click
    // just taken, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which receives the clicked view to tell scan from
        // title_right_img.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_img, "method 'onClick'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been set to null, so a
    // repeated call fails at the check.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_recycler = null;
    target.title = null;
    target.iv_arrow = null;
    target.redTip = null;
    target.mRollview = null;
    target.itemKefu = null;
    target.viewKefu = null;
    target.kfHead = null;
    target.kfName = null;
    target.kfPhone = null;
    target.kfCall = null;
    target.swipeRefreshLayout = null;
    target.atv_text = null;
    target.ll_tip = null;
    target.iv_close_one = null;

    // The anonymous listeners capture target, so detaching them drops the views' references to the
    // fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
