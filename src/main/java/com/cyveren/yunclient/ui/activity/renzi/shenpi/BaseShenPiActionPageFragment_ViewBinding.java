/*
 * Binds a fragment's inflated view tree to fields of BaseShenPiActionPageFragment and connects six
 * clickable rows to its handler methods. There is only a constructor taking an explicit source
 * view, so the caller passes the root it inflated for the fragment. Five rows are stored both on
 * the target and in this binding. layout_time_start is kept only here, since the target gets no
 * field for it. unbind may run once; it nulls the target's view fields and detaches all six
 * listeners.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class BaseShenPiActionPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what guards against a second
   * unbind.
   */
  private BaseShenPiActionPageFragment target;

  /**
   * Views with attached listeners, held separately so unbind can reach them even where the target
   * has no matching field.
   */
  private View layoutTypeClick;
  private View yongyinTypeClick;
  private View yongyinType1Click;
  private View layoutTimeEndClick;
  private View yuyueTypeClick;
  private View layoutTimeStartClick;

  /**
   * Every lookup is required. A missing id or a wrong view type throws IllegalStateException whose
   * message quotes the field or method string given, so the source must be the fully inflated
   * fragment layout.
   */
  public BaseShenPiActionPageFragment_ViewBinding(final BaseShenPiActionPageFragment target,
      View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ContainsEmojiEditText.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.mRecy_chaorongren = Utils.findRequiredViewAsType(source, R.id.chaosongren, "field 'mRecy_chaorongren'", RecyclerView.class);
    View view;
    // The description string names both the field and the handler, so a failure here points at
    // either binding.
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'mLayoutType' and method 'layout_type'");
    target.mLayoutType = Utils.castView(view, R.id.layout_type, "field 'mLayoutType'", RelativeLayout.class);
    layoutTypeClick = view;
    // Debounced so that rapid taps deliver one call to layout_type. The listener captures the
    // final target parameter, which ties the view to the fragment until unbind removes it.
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
        // Only the two time rows pass the clicked view through to their handlers.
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
    // Stored as a plain View, so no type check is done on this id.
    target.mActivity = Utils.findRequiredView(source, R.id.activity, "field 'mActivity'");
    target.mLayoutDay = Utils.findRequiredViewAsType(source, R.id.layout_days, "field 'mLayoutDay'", RelativeLayout.class);
    target.mTvChaosong = Utils.findRequiredViewAsType(source, R.id.tvchaosong, "field 'mTvChaosong'", TextView.class);
    target.mChaosong = Utils.findRequiredViewAsType(source, R.id.chaosong, "field 'mChaosong'", RecyclerView.class);
    target.mTvB = Utils.findRequiredViewAsType(source, R.id.b, "field 'mTvB'", TextView.class);
    target.mTvE = Utils.findRequiredViewAsType(source, R.id.e, "field 'mTvE'", TextView.class);
    target.mTvYuYue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'mTvYuYue'", TextView.class);
    target.mYongYing1 = Utils.findRequiredViewAsType(source, R.id.tv_yongying1, "field 'mYongYing1'", TextView.class);
    target.mYongYing = Utils.findRequiredViewAsType(source, R.id.tv_yongying, "field 'mYongYing'", TextView.class);
    // Looked up with only a method description, because the result goes to layoutTimeStartClick
    // and the listener, not to a target field.
    view = Utils.findRequiredView(source, R.id.layout_time_start, "method 'layout_time_start'");
    layoutTimeStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout_time_start(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseShenPiActionPageFragment target = this.target;
    // Throws on a repeated call; clearing this.target before touching the fields is what makes
    // this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set. Any binding added above needs a matching null
    // here, or the fragment keeps that view after unbind.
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

    // Listeners reference target, so they are removed to let target be released once its views are
    // dropped. layoutTimeStartClick is the only handle on that row's view.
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
