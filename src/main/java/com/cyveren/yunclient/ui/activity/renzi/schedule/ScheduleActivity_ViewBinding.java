/*
 * Connects ScheduleActivity to its layout. The constructor looks up the required views by id and
 * stores them in the activity's fields. It gives the title, action, back and both month-arrow
 * views a debouncing click listener that forwards to bindClick, which switches on the view id. The
 * clickable views are also kept here so that unbind can detach their listeners and clear the
 * activity's fields, and unbind may run only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.calendar.layout.CalendarLayout;
import com.cyveren.yunclient.widget.calendar.view.MonthPager;

public class ScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private ScheduleActivity target;

  /**
   * The five clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131298458;
  private View view2131296300;
  private View view2131296425;
  private View view2131297156;
  private View view2131297599;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout, and its message names
    // the field or method.
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'bindClick'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
    view2131298458 = view;
    // Each click goes to bindClick through a debouncing listener, which filters rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // Views with no click binding are only found and cast.
    target.mMonthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mMonthPager'", MonthPager.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'mCalendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.action, "field 'mAction' and method 'bindClick'");
    target.mAction = Utils.castView(view, R.id.action, "field 'mAction'", Button.class);
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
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
    ScheduleActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds these views after unbinding.
    target.mTitle = null;
    target.mMonthPager = null;
    target.mRecyclerview = null;
    target.mCalendarLayout = null;
    target.mAction = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    view2131298458.setOnClickListener(null);
    view2131298458 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
  }
}
