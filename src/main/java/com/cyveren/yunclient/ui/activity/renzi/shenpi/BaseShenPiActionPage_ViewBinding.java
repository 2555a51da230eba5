/*
 * Connects views from an activity's layout to fields of BaseShenPiActionPage and sends clicks on
 * six rows to its methods. One constructor searches the activity window and the other any given
 * root. Both fetch every view by id, failing at once when one is absent or of the wrong type, and
 * set listeners that call the target. Beyond the rows shared with the other bindings here, this
 * one binds layoutBorrowMoney, borrowMoney, layoutYusuanDepartment, limit, arraw2 and several
 * short-named text views, and stores one text view in two fields. unbind runs once, nulling each
 * field it set and removing the six listeners.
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

public class BaseShenPiActionPage_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses its null state to reject a second call.
   */
  private BaseShenPiActionPage target;

  /**
   * The six views given listeners. layoutTimeStartClick is the only reference to its view, since
   * no target field holds it.
   */
  private View layoutTypeClick;
  private View yongyinTypeClick;
  private View yongyinType1Click;
  private View layoutTimeEndClick;
  private View yuyueTypeClick;
  private View layoutTimeStartClick;

  /**
   * Searches the whole window from its decor view, so the content layout must already be set
   * before this runs.
   */
  public BaseShenPiActionPage_ViewBinding(BaseShenPiActionPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException with the quoted field name when the id is
   * missing or the view has another type.
   */
  public BaseShenPiActionPage_ViewBinding(final BaseShenPiActionPage target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ContainsEmojiEditText.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.mRecy_chaorongren = Utils.findRequiredViewAsType(source, R.id.chaosongren, "field 'mRecy_chaorongren'", RecyclerView.class);
    View view;
    // Each clickable row is fetched once, cast into the target field, kept in this binding and
    // given a debouncing listener that calls the named method.
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'mLayoutType' and method 'layout_type'");
    target.mLayoutType = Utils.castView(view, R.id.layout_type, "field 'mLayoutType'", RelativeLayout.class);
    layoutTypeClick = view;
    // DebouncingOnClickListener ignores a click that comes before it re-enables itself, so a
    // double tap runs layout_type once.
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
    // Bound without a cast, so any view type passes.
    target.mActivity = Utils.findRequiredView(source, R.id.activity, "field 'mActivity'");
    target.mLayoutDay = Utils.findRequiredViewAsType(source, R.id.layout_days, "field 'mLayoutDay'", RelativeLayout.class);
    target.mTvChaosong = Utils.findRequiredViewAsType(source, R.id.tvchaosong, "field 'mTvChaosong'", TextView.class);
    target.mChaosong = Utils.findRequiredViewAsType(source, R.id.chaosong, "field 'mChaosong'", RecyclerView.class);
    target.mTvE = Utils.findRequiredViewAsType(source, R.id.e, "field 'mTvE'", TextView.class);
    target.mTvYuYue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'mTvYuYue'", TextView.class);
    target.mYongYing1 = Utils.findRequiredViewAsType(source, R.id.tv_yongying1, "field 'mYongYing1'", TextView.class);
    target.mYongYing = Utils.findRequiredViewAsType(source, R.id.tv_yongying, "field 'mYongYing'", TextView.class);
    target.d = Utils.findRequiredViewAsType(source, R.id.d, "field 'd'", TextView.class);
    target.layoutBorrowMoney = Utils.findRequiredViewAsType(source, R.id.layout_borrow_money, "field 'layoutBorrowMoney'", RelativeLayout.class);
    // Typed as EditText, so the layout must use EditText or a subclass under borrow_money.
    target.borrowMoney = Utils.findRequiredViewAsType(source, R.id.borrow_money, "field 'borrowMoney'", EditText.class);
    target.a = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", TextView.class);
    target.mTvB = Utils.findRequiredViewAsType(source, R.id.b, "field 'mTvB'", TextView.class);
    target.c = Utils.findRequiredViewAsType(source, R.id.c, "field 'c'", TextView.class);
    target.layoutYusuanDepartment = Utils.findRequiredViewAsType(source, R.id.layout_yusuan_department, "field 'layoutYusuanDepartment'", RelativeLayout.class);
    // The chained assignment stores the same TextView in mTvJ and j, so both fields refer to one
    // view until unbind clears them together.
    target.mTvJ = target.j = Utils.findRequiredViewAsType(source, R.id.j, "field 'j'", TextView.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    target.arraw2 = Utils.findRequiredViewAsType(source, R.id.arraw2, "field 'arraw2'", ImageView.class);
    // Only a method binding: the view goes to layoutTimeStartClick and the listener, not to a
    // target field.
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
    BaseShenPiActionPage target = this.target;
    // A second call throws here, because this.target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set. mTvB is cleared among the later fields, matching
    // where it was bound.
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
    target.mTvE = null;
    target.mTvYuYue = null;
    target.mYongYing1 = null;
    target.mYongYing = null;
    target.d = null;
    target.layoutBorrowMoney = null;
    target.borrowMoney = null;
    target.a = null;
    target.mTvB = null;
    target.c = null;
    target.layoutYusuanDepartment = null;
    // Mirrors the chained assignment in the constructor, so neither alias keeps the view alive.
    target.mTvJ = target.j = null;
    target.limit = null;
    target.arraw2 = null;

    // Each listener captures target, so removing them lets target be released while the views
    // themselves still exist.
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
