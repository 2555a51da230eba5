/*
 * Connects NotificationSetActivity's annotated fields and click handler to its layout in the
 * ButterKnife style. The constructor finds each required view by id in source, stores it in the
 * matching activity field, and gives the start and end time rows a DebouncingOnClickListener that
 * forwards to bindClick. unbind undoes this work: it nulls the activity fields, removes both click
 * listeners and clears target, so a second call throws.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.SwitchButton;

public class NotificationSetActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and null afterwards marks the binding as spent.
   */
  private NotificationSetActivity target;

  /**
   * These views are kept only so that unbind can remove the click listeners set on them.
   */
  private View layoutStartView;
  private View layoutEndView;

  public NotificationSetActivity_ViewBinding(NotificationSetActivity target) {
    // The window's decor view serves as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationSetActivity_ViewBinding(final NotificationSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // string names the field in that error.
    target.mSwitchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'mSwitchNotification'", SwitchButton.class);
    target.mSwitchDisturb = Utils.findRequiredViewAsType(source, R.id.switch_disturb, "field 'mSwitchDisturb'", SwitchButton.class);
    target.mSwitchDetail = Utils.findRequiredViewAsType(source, R.id.switch_detail, "field 'mSwitchDetail'", SwitchButton.class);
    target.mSwitchSound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'mSwitchSound'", SwitchButton.class);
    target.mSwitchVibration = Utils.findRequiredViewAsType(source, R.id.switch_vibration, "field 'mSwitchVibration'", SwitchButton.class);
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TextView.class);
    target.mOnLayout = Utils.findRequiredViewAsType(source, R.id.onLayout, "field 'mOnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutStart, "method 'bindClick'");
    layoutStartView = view;
    // The debouncing listener drops a tap that comes too soon after another, so a double tap opens
    // the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEnd, "method 'bindClick'");
    layoutEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after target is nulled, and the null check rejects
    // a second unbind.
    NotificationSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchNotification = null;
    target.mSwitchDisturb = null;
    target.mSwitchDetail = null;
    target.mSwitchSound = null;
    target.mSwitchVibration = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mOnLayout = null;

    // Removing the listeners drops the references these views hold back to the activity.
    layoutStartView.setOnClickListener(null);
    layoutStartView = null;
    layoutEndView.setOnClickListener(null);
    layoutEndView = null;
  }
}
