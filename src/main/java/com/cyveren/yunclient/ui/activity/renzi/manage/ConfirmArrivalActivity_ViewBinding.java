/*
 * Connects a ConfirmArrivalActivity to the views of its layout through ButterKnife helpers. The
 * constructor looks up each view by resource id and stores it in the matching field of the
 * activity. For fourteen of these views it also installs a debouncing click listener that forwards
 * to the activity's single onClick method, and keeps the view in a field of this binding. unbind
 * later uses those fields to detach the listeners. Binding must run after the layout is set and
 * before the activity reads its fields, and unbind reverses both steps and may be called only
 * once.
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

/**
 * One instance serves one activity, from the constructor up to a single unbind call.
 */
public class ConfirmArrivalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, where the null is used to detect a second call.
   */
  private ConfirmArrivalActivity target;

  /**
   * Each of these fourteen fields keeps a clickable view only so unbind can remove its listener.
   * The activity's own fields are nulled before these are read, so this copy is the last handle on
   * the view.
   */
  private View employmentFormView;
  private View employeeStatusView;
  private View departmentView;
  private View positionView;
  private View postLevelView;
  private View inductionTimeView;
  private View probationPeriodView;
  private View formalTimeView;
  private View contractTypeView;
  private View contractStartTimeView;
  private View contractEndTimeView;
  private View contractFrequencyView;
  private View insuredTimeView;
  private View preserveView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * can be found. The layout has to be set already, or the required lookups fail.
   */
  public ConfirmArrivalActivity_ViewBinding(ConfirmArrivalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing, or the view is not of the named class, the
   * helper throws, and the string argument names the field and method in the message. A layout
   * change that drops or retypes one of these ids therefore fails here rather than later as a null
   * field.
   */
  public ConfirmArrivalActivity_ViewBinding(final ConfirmArrivalActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, between its lookup, its cast and its listener
    // setup.
    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_employment_form, "field 'tv_employment_form' and method 'onClick'");
    target.tv_employment_form = Utils.castView(view, R.id.tv_employment_form, "field 'tv_employment_form'", TextView.class);
    employmentFormView = view;
    // The debouncing listener drops extra clicks that arrive before the current one is handled, so
    // a quick double tap calls onClick once. Every clickable view shares the same target method,
    // which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_employee_status, "field 'tv_employee_status' and method 'onClick'");
    target.tv_employee_status = Utils.castView(view, R.id.tv_employee_status, "field 'tv_employee_status'", TextView.class);
    employeeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'tv_department' and method 'onClick'");
    target.tv_department = Utils.castView(view, R.id.tv_department, "field 'tv_department'", TextView.class);
    departmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tv_position' and method 'onClick'");
    target.tv_position = Utils.castView(view, R.id.tv_position, "field 'tv_position'", TextView.class);
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_level, "field 'tv_post_level' and method 'onClick'");
    target.tv_post_level = Utils.castView(view, R.id.tv_post_level, "field 'tv_post_level'", TextView.class);
    postLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Input fields and the container get no listener, so they need no stored view for unbind.
    target.et_job_no = Utils.findRequiredViewAsType(source, R.id.et_job_no, "field 'et_job_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_induction_time, "field 'tv_induction_time' and method 'onClick'");
    target.tv_induction_time = Utils.castView(view, R.id.tv_induction_time, "field 'tv_induction_time'", TextView.class);
    inductionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_probation_period, "field 'tv_probation_period' and method 'onClick'");
    target.tv_probation_period = Utils.castView(view, R.id.tv_probation_period, "field 'tv_probation_period'", TextView.class);
    probationPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_formal_time, "field 'tv_formal_time' and method 'onClick'");
    target.tv_formal_time = Utils.castView(view, R.id.tv_formal_time, "field 'tv_formal_time'", TextView.class);
    formalTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_type, "field 'tv_contract_type' and method 'onClick'");
    target.tv_contract_type = Utils.castView(view, R.id.tv_contract_type, "field 'tv_contract_type'", TextView.class);
    contractTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_start_time, "field 'tv_contract_start_time' and method 'onClick'");
    target.tv_contract_start_time = Utils.castView(view, R.id.tv_contract_start_time, "field 'tv_contract_start_time'", TextView.class);
    contractStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_end_time, "field 'tv_contract_end_time' and method 'onClick'");
    target.tv_contract_end_time = Utils.castView(view, R.id.tv_contract_end_time, "field 'tv_contract_end_time'", TextView.class);
    contractEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_frequency, "field 'tv_contract_frequency' and method 'onClick'");
    target.tv_contract_frequency = Utils.castView(view, R.id.tv_contract_frequency, "field 'tv_contract_frequency'", TextView.class);
    contractFrequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insured_time, "field 'tv_insured_time' and method 'onClick'");
    target.tv_insured_time = Utils.castView(view, R.id.tv_insured_time, "field 'tv_insured_time'", TextView.class);
    insuredTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_preserve is wired like the pickers above and reaches the same onClick, so it is
    // dispatched by id alongside them.
    view = Utils.findRequiredView(source, R.id.tv_preserve, "field 'tv_preserve' and method 'onClick'");
    target.tv_preserve = Utils.castView(view, R.id.tv_preserve, "field 'tv_preserve'", TextView.class);
    preserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_content is bound only as a field, but its lookup still throws if the id is absent.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // unbind call then throws at the null check instead of touching the views twice.
    ConfirmArrivalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these nineteen view fields stops the activity from holding the view tree after
    // unbinding. Activity code that reads them afterwards gets null.
    target.et_name = null;
    target.et_idCard = null;
    target.et_phone = null;
    target.tv_employment_form = null;
    target.tv_employee_status = null;
    target.tv_department = null;
    target.tv_position = null;
    target.tv_post_level = null;
    target.et_job_no = null;
    target.tv_induction_time = null;
    target.tv_probation_period = null;
    target.tv_formal_time = null;
    target.tv_contract_type = null;
    target.tv_contract_start_time = null;
    target.tv_contract_end_time = null;
    target.tv_contract_frequency = null;
    target.tv_insured_time = null;
    target.tv_preserve = null;
    target.ll_content = null;

    // Each listener is an anonymous class that captures the target activity, so leaving it on the
    // view would keep the activity reachable from that view. Removing the listener and dropping
    // the stored view ends both references.
    employmentFormView.setOnClickListener(null);
    employmentFormView = null;
    employeeStatusView.setOnClickListener(null);
    employeeStatusView = null;
    departmentView.setOnClickListener(null);
    departmentView = null;
    positionView.setOnClickListener(null);
    positionView = null;
    postLevelView.setOnClickListener(null);
    postLevelView = null;
    inductionTimeView.setOnClickListener(null);
    inductionTimeView = null;
    probationPeriodView.setOnClickListener(null);
    probationPeriodView = null;
    formalTimeView.setOnClickListener(null);
    formalTimeView = null;
    contractTypeView.setOnClickListener(null);
    contractTypeView = null;
    contractStartTimeView.setOnClickListener(null);
    contractStartTimeView = null;
    contractEndTimeView.setOnClickListener(null);
    contractEndTimeView = null;
    contractFrequencyView.setOnClickListener(null);
    contractFrequencyView = null;
    insuredTimeView.setOnClickListener(null);
    insuredTimeView = null;
    preserveView.setOnClickListener(null);
    preserveView = null;
  }
}
