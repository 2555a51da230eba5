/*
 * Wires LogisticsInfoActivity's two input fields and its submit button to the inflated layout, and
 * undoes that wiring in unbind. Binding throws if any of the three views is missing or has the
 * wrong type.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
  private LogisticsInfoActivity target;

  private View viewSubmit;

  /**
   * Searches the whole window, starting from its decor view, so the layout must already be set
   * when this runs.
   */
  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mEtOrderNum = Utils.findRequiredViewAsType(source, R.id.et_ordernum, "field 'mEtOrderNum'", EditText.class);
    target.mEtCompanyExpress = Utils.findRequiredViewAsType(source, R.id.et_ems, "field 'mEtCompanyExpress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    viewSubmit = view;
    // The debouncing listener drops rapid repeat taps before they reach OnClick, which helps stop
    // a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsInfoActivity target = this.target;
    // target is cleared as the first step, so a second unbind call fails here instead of clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOrderNum = null;
    target.mEtCompanyExpress = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
