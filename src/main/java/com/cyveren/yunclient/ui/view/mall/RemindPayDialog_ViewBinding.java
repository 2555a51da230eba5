package com.cyveren.yunclient.ui.view.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class RemindPayDialog_ViewBinding implements Unbinder {
  private RemindPayDialog target;

  private View view2131296539;

  private View view2131298746;

  /**
   * Binds the message text view and routes both buttons to the single OnClick handler.
   */
  public RemindPayDialog_ViewBinding(final RemindPayDialog target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that OnClick can tell the buttons apart by id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'OnClick'");
    view2131298746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemindPayDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    // Detaching the listeners stops later taps from reaching the dialog after unbinding.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131298746.setOnClickListener(null);
    view2131298746 = null;
  }
}
