/*
 * Wires the views of an activity's layout into fields of BaseNewShenPiActionPage and sends clicks
 * on six layout rows to its handler methods. The constructor looks up each view by resource id in
 * the source tree and stores it on the target. For each clickable row it also keeps the view in
 * this binding and attaches a debouncing listener that calls back into the target. unbind may be
 * called only once; it leaves every bound field on the target null and detaches the six listeners.
 * Construction has to happen after the target's layout is in place, because every lookup is
 * required and fails at once when a view is missing.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class BaseNewShenPiActionPage_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null value here as proof that it
   * already ran.
   */
  private BaseNewShenPiActionPage target;

  /**
   * Each of these six holds a view that received a click listener. It is kept here so unbind can
   * detach the listener without going through the target's fields.
   */
  private View layoutTypeClick;
  private View yongyinTypeClick;
  private View yongyinType1Click;
  private View layoutTimeEndClick;
  private View yuyueTypeClick;
  private View layoutTimeStartClick;

  /**
   * Uses the activity window's decor view as the search root, so each id is looked up across the
   * whole window. The window must already hold the content layout, or the first required lookup
   * throws.
   */
  public BaseNewShenPiActionPage_ViewBinding(BaseNewShenPiActionPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseNewShenPiActionPage_ViewBinding(final BaseNewShenPiActionPage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the given type. A layout change that drops or retypes a view
    // therefore fails here, not later with a null.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ContainsEmojiEditText.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.mRecy_chaorongren = Utils.findRequiredViewAsType(source, R.id.chaosongren, "field 'mRecy_chaorongren'", RecyclerView.class);
    // Reused for each clickable row: the view is fetched once, cast into the target field,
    // remembered in this binding and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'mLayoutType' and method 'layout_type'");
    target.mLayoutType = Utils.castView(view, R.id.layout_type, "field 'mLayoutType'", RelativeLayout.class);
    layoutTypeClick = view;
    // The debouncing listener drops a click that arrives before it re-enables itself, so a quick
    // double tap calls layout_type once. The anonymous class captures target, which is why unbind
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_type();
      }
    });
    view = Utils.findRequiredView(source, R.id.yongyin_type, "field 'mYongYingTpye' and method 'mLayoutYongYin'");
    target.mYongYingTpye = Utils.castView(view, R.id.yongyin_type, "field 'mYongYingTpye'", RelativeLayout.class);
    yongyinTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mLayoutYongYin();
      }
    });
    view = Utils.findRequiredView(source, R.id.yongyin_type1, "field 'mYongYingTpye1' and method 'mLayoutYongYin1'");
    target.mYongYingTpye1 = Utils.castView(view, R.id.yongyin_type1, "field 'mYongYingTpye1'", RelativeLayout.class);
    yongyinType1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mLayoutYongYin1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_end, "field 'mLayoutTimeEnd' and method 'layout_time_end'");
    target.mLayoutTimeEnd = Utils.castView(view, R.id.layout_time_end, "field 'mLayoutTimeEnd'", RelativeLayout.class);
    layoutTimeEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // layout_time_end and layout_time_start receive the clicked view, while the other handlers
        // take no argument.
        target.layout_time_end(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue_type, "field 'mLayoutYuYue' and method 'mLayoutYuYue'");
    target.mLayoutYuYue = Utils.castView(view, R.id.yuyue_type, "field 'mLayoutYuYue'", RelativeLayout.class);
    yuyueTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mLayoutYuYue();
      }
    });
    target.mTimeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'mTimeStart'", TextView.class);
    target.mTimeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'mTimeEnd'", TextView.class);
    target.mDaysTitle = Utils.findRequiredViewAsType(source, R.id.daysTitle, "field 'mDaysTitle'", TextView.class);
    target.mDays = Utils.findRequiredViewAsType(source, R.id.days, "field 'mDays'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mActivity = Utils.findRequiredView(source, R.id.activity, "field 'mActivity'");
    target.mLayoutDay = Utils.findRequiredViewAsType(source, R.id.layout_days, "field 'mLayoutDay'", RelativeLayout.class);
    target.mTvChaosong = Utils.findRequiredViewAsType(source, R.id.tvchaosong, "field 'mTvChaosong'", TextView.class);
    target.mChaosong = Utils.findRequiredViewAsType(source, R.id.chaosong, "field 'mChaosong'", RecyclerView.class);
    target.mTvB = Utils.findRequiredViewAsType(source, R.id.b, "field 'mTvB'", TextView.class);
    target.mTvE = Utils.findRequiredViewAsType(source, R.id.e, "field 'mTvE'", TextView.class);
    target.mTvYuYue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'mTvYuYue'", TextView.class);
    target.mYongYing1 = Utils.findRequiredViewAsType(source, R.id.tv_yongying1, "field 'mYongYing1'", TextView.class);
    target.mYongYing = Utils.findRequiredViewAsType(source, R.id.tv_yongying, "field 'mYongYing'", TextView.class);
    target.arraw5 = Utils.findRequiredViewAsType(source, R.id.arraw5, "field 'arraw5'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.commmonTitle = Utils.findRequiredViewAsType(source, R.id.commmon_title, "field 'commmonTitle'", RelativeLayout.class);
    // Bound after the plain fields but handled like the other clickable rows: target field, stored
    // view and listener.
    view = Utils.findRequiredView(source, R.id.layout_time_start, "field 'layoutTimeStart' and method 'layout_time_start'");
    target.layoutTimeStart = Utils.castView(view, R.id.layout_time_start, "field 'layoutTimeStart'", RelativeLayout.class);
    layoutTimeStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_time_start(v);
      }
    });
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field before anything else makes a second
    // unbind call throw instead of running again.
    BaseNewShenPiActionPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected while the target object lives on. Code on the
    // target that runs after unbind sees null in these fields.
    target.mContent = null;
    target.mType = null;
    target.mRecyclerviewPic = null;
    target.mRecy_chaorongren = null;
    target.mLayoutType = null;
    target.mYongYingTpye = null;
    target.mYongYingTpye1 = null;
    target.mLayoutTimeEnd = null;
    target.mLayoutYuYue = null;
    target.mTimeStart = null;
    target.mTimeEnd = null;
    target.mDaysTitle = null;
    target.mDays = null;
    target.mActivity = null;
    target.mLayoutDay = null;
    target.mTvChaosong = null;
    target.mChaosong = null;
    target.mTvB = null;
    target.mTvE = null;
    target.mTvYuYue = null;
    target.mYongYing1 = null;
    target.mYongYing = null;
    target.arraw5 = null;
    target.etTitle = null;
    target.commmonTitle = null;
    target.layoutTimeStart = null;
    target.limit = null;

    // Each listener holds target, so leaving them attached would keep target reachable through the
    // view tree after unbind.
    layoutTypeClick.setOnClickListener(null);
    layoutTypeClick = null;
    yongyinTypeClick.setOnClickListener(null);
    yongyinTypeClick = null;
    yongyinType1Click.setOnClickListener(null);
    yongyinType1Click = null;
    layoutTimeEndClick.setOnClickListener(null);
    layoutTimeEndClick = null;
    yuyueTypeClick.setOnClickListener(null);
    yuyueTypeClick = null;
    layoutTimeStartClick.setOnClickListener(null);
    layoutTimeStartClick = null;
  }
}
