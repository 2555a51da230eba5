/*
 * Binds AddToActivity's input form: three EditTexts for name, ID card and phone, three TextViews
 * that act as pickers (et_time, et_department, et_position), the ll_content layout and the
 * tv_preserve button. Every clickable view sends debounced clicks to the single
 * target.onClick(View), so that method must tell them apart by the clicked view. Each clickable
 * view is also kept in a private field so that unbind can remove its listener after the activity's
 * fields are nulled.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AddToActivity_ViewBinding implements Unbinder {
  private AddToActivity target;

  /**
   * Each view* field exists only so unbind can detach the listener of the view it holds.
   */
  private View viewEtTime;

  private View viewEtDepartment;

  private View viewEtPosition;

  private View viewTvPreserve;

  public AddToActivity_ViewBinding(AddToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddToActivity_ViewBinding(final AddToActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // This view is both stored in an activity field and made clickable, so it is found once and
    // then cast; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.et_time, "field 'et_time' and method 'onClick'");
    // castView throws if et_time is not a TextView; an EditText would also pass, because EditText
    // extends TextView.
    target.et_time = Utils.castView(view, R.id.et_time, "field 'et_time'", TextView.class);
    viewEtTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as et_time: one lookup feeds both the et_department field and its click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_department, "field 'et_department' and method 'onClick'");
    target.et_department = Utils.castView(view, R.id.et_department, "field 'et_department'", TextView.class);
    viewEtDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_position, "field 'et_position' and method 'onClick'");
    target.et_position = Utils.castView(view, R.id.et_position, "field 'et_position'", TextView.class);
    viewEtPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_content is a plain field with no listener.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // tv_preserve is click-only and has no activity field, so only viewTvPreserve refers to it.
    view = Utils.findRequiredView(source, R.id.tv_preserve, "method 'onClick'");
    viewTvPreserve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddToActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws before any field or listener is touched.
    this.target = null;

    target.et_name = null;
    target.et_idCard = null;
    target.et_phone = null;
    target.et_time = null;
    target.et_department = null;
    target.et_position = null;
    target.ll_content = null;

    // All four stored views are non-null here, because the constructor throws if any of them is
    // missing.
    viewEtTime.setOnClickListener(null);
    viewEtTime = null;
    viewEtDepartment.setOnClickListener(null);
    viewEtDepartment = null;
    viewEtPosition.setOnClickListener(null);
    viewEtPosition = null;
    viewTvPreserve.setOnClickListener(null);
    viewTvPreserve = null;
  }
}
