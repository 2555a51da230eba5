/*
 * Fills Regist1Activity's phone input and label fields and routes clicks on the back and next
 * views to its bindClick. Both listeners are DebouncingOnClickListener, which ignores further
 * clicks until it re-enables itself on the next main-thread pass, so a quick double tap on next
 * does not launch the second screen twice. The two clicked views are kept so unbind can remove
 * their listeners along with clearing the fields.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Regist1Activity_ViewBinding implements Unbinder {
  private Regist1Activity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View backView;
  private View nextView;

  @UiThread
  public Regist1Activity_ViewBinding(Regist1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Regist1Activity_ViewBinding(final Regist1Activity target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mLabelPhone = Utils.findRequiredViewAsType(source, R.id.label_phone, "field 'mLabelPhone'", TextView.class);
    // The view is looked up with no type check because only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.back, "method 'bindClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'bindClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Regist1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mLabelPhone = null;

    // Removing the listeners stops later clicks from calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
