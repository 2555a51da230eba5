/*
 * Looks up the appeal screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on the late-time row and on the submit button to the activity's submit method. The
 * constructor does every lookup at once, so each listed id must exist in the layout with the
 * expected type. The two View fields keep the clicked views so unbind can later remove their
 * listeners, and unbind may run only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class CheckAppealActivity_ViewBinding implements Unbinder {
  private CheckAppealActivity target;

  private View view2131297271;

  private View view2131298311;

  /**
   * Uses the window's decor view as the root, so it must run after the activity has set its
   * content view, or the required lookups fail.
   */
  public CheckAppealActivity_ViewBinding(CheckAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckAppealActivity_ViewBinding(final CheckAppealActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mCheckTitle = Utils.findRequiredViewAsType(source, R.id.checkTitle, "field 'mCheckTitle'", TextView.class);
    target.mTime1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'mTime1'", TextView.class);
    target.mTime2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'mTime2'", TextView.class);
    target.mTipLeak = Utils.findRequiredViewAsType(source, R.id.tipLeak, "field 'mTipLeak'", TextView.class);
    target.mRadioL = Utils.findRequiredViewAsType(source, R.id.radioL, "field 'mRadioL'", RadioButton.class);
    target.mRadioR = Utils.findRequiredViewAsType(source, R.id.radioR, "field 'mRadioR'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.mTimeLater = Utils.findRequiredViewAsType(source, R.id.timeLater, "field 'mTimeLater'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.mRecy_chaorongren = Utils.findRequiredViewAsType(source, R.id.chaosongren, "field 'mRecy_chaorongren'", RecyclerView.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", ContainsEmojiEditText.class);
    // The late-time row is both a field and a click target, so it is fetched once as a plain View,
    // then cast, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.layout_laterTime, "field 'mLayoutLaterTime' and method 'submit'");
    target.mLayoutLaterTime = Utils.castView(view, R.id.layout_laterTime, "field 'mLayoutLaterTime'", RelativeLayout.class);
    view2131297271 = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so a fast double
    // tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mLabelMins = Utils.findRequiredViewAsType(source, R.id.labelMins, "field 'mLabelMins'", TextView.class);
    target.mTvCopyRecipients = Utils.findRequiredViewAsType(source, R.id.tv_copy_recipients, "field 'mTvCopyRecipients'", TextView.class);
    target.mRvCopyRecipients = Utils.findRequiredViewAsType(source, R.id.rv_copy_recipients, "field 'mRvCopyRecipients'", RecyclerView.class);
    // The submit button has no field in the activity; only view2131298311 holds it, which unbind
    // needs in order to detach the listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckAppealActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and the stored views' listeners leaves no references between
    // the views and the activity once unbinding is done.
    target.mCheckTitle = null;
    target.mTime1 = null;
    target.mTime2 = null;
    target.mTipLeak = null;
    target.mRadioL = null;
    target.mRadioR = null;
    target.mRadiogroup = null;
    target.mTimeLater = null;
    target.mRecyclerviewPic = null;
    target.mRecy_chaorongren = null;
    target.mReason = null;
    target.mLayoutLaterTime = null;
    target.mLabelMins = null;
    target.mTvCopyRecipients = null;
    target.mRvCopyRecipients = null;

    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
  }
}
