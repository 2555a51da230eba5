/*
 * Finds the calendar screen's title, tab strip, record pager, month pager and calendar layout
 * under a root view and assigns them to the activity. Clicks on the title, the back button and
 * both month arrows all go to the single bindClick method, which tells them apart by view id. Each
 * clicked view is kept in a field so unbind can remove its listener. unbind also clears the
 * activity's view fields and can run only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.calendar.layout.CalendarLayout;
import com.cyveren.yunclient.widget.calendar.view.MonthPager;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

public class CheckCalenderActivity_ViewBinding implements Unbinder {
  private CheckCalenderActivity target;

  private View view2131298458;

  private View view2131296425;

  private View view2131297156;

  private View view2131297599;

  public CheckCalenderActivity_ViewBinding(CheckCalenderActivity target) {
    // The decor view is the root, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public CheckCalenderActivity_ViewBinding(final CheckCalenderActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so it is looked up once as a View, cast, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'bindClick'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    view2131298458 = view;
    // Debouncing drops clicks that follow too quickly, so a double tap on an arrow moves one
    // month, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mMonthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mMonthPager'", MonthPager.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mCalendarLayout'", CalendarLayout.class);
    // Back and the arrows have no fields in the activity; only the stored views keep them for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'bindClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastMonthImg, "method 'bindClick'");
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextMonthImg, "method 'bindClick'");
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckCalenderActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSlidingTabLayout = null;
    target.mViewpager = null;
    target.mMonthPager = null;
    target.mCalendarLayout = null;

    // Removing each listener drops that listener's reference to the activity.
    view2131298458.setOnClickListener(null);
    view2131298458 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
  }
}
