/*
 * Looks up every input, checkbox and button of OpenAccountActivity by id and stores them in the
 * activity's fields. It also sends clicks on nine views to the activity's single onClick, which
 * receives the clicked view. unbind reverses both steps: it nulls the fields, detaches each
 * listener and drops the kept view references. Construction must follow setContentView, and unbind
 * may run only once.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class OpenAccountActivity_ViewBinding implements Unbinder {
  private OpenAccountActivity target;

  /**
   * Each of these nine fields keeps a clickable view so unbind can remove its listener. Two of
   * them, the fwgrxx and title-back views, have no field on the activity.
   */
  private View imgIdPositiveView;

  private View imgIdBackView;

  private View tvOccupationView;

  private View tvSubmitView;

  private View tvFwgrxxView;

  private View tvGrxyView;

  private View tvPaxyView;

  private View tvSqtkView;

  private View titleBackTvView;

  @UiThread
  public OpenAccountActivity_ViewBinding(OpenAccountActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAccountActivity_ViewBinding(final OpenAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or its view is of another class, naming the
    // field in the message, so a layout mismatch shows up at bind time.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", EditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_bank_card = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'et_bank_card'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.check_a = Utils.findRequiredViewAsType(source, R.id.check_a, "field 'check_a'", CheckBox.class);
    target.check_b = Utils.findRequiredViewAsType(source, R.id.check_b, "field 'check_b'", CheckBox.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // Views that are both fields and click targets are found once, cast separately and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_id_positive, "field 'img_id_positive' and method 'onClick'");
    target.img_id_positive = Utils.castView(view, R.id.img_id_positive, "field 'img_id_positive'", ImageView.class);
    imgIdPositiveView = view;
    // DebouncingOnClickListener drops any click, on any bound view, that arrives before a reset
    // posted to the main thread has run, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets onClick tell the nine sources apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_back, "field 'img_id_back' and method 'onClick'");
    target.img_id_back = Utils.castView(view, R.id.img_id_back, "field 'img_id_back'", ImageView.class);
    imgIdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_occupation, "field 'tv_occupation' and method 'onClick'");
    target.tv_occupation = Utils.castView(view, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    tvOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", Button.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click target: no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_fwgrxx, "method 'onClick'");
    tvFwgrxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grxy, "field 'tv_grxy' and method 'onClick'");
    target.tv_grxy = Utils.castView(view, R.id.tv_grxy, "field 'tv_grxy'", TextView.class);
    tvGrxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paxy, "field 'tv_paxy' and method 'onClick'");
    target.tv_paxy = Utils.castView(view, R.id.tv_paxy, "field 'tv_paxy'", TextView.class);
    tvPaxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqtk, "field 'tv_sqtk' and method 'onClick'");
    target.tv_sqtk = Utils.castView(view, R.id.tv_sqtk, "field 'tv_sqtk'", TextView.class);
    tvSqtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title's back view is also click-only and goes through the same onClick rather than a
    // method of its own.
    view = Utils.findRequiredView(source, R.id.title_back_tv, "method 'onClick'");
    titleBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAccountActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null, so code that touches them after unbind
    // fails.
    target.et_name = null;
    target.et_idCard = null;
    target.et_company = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_bank_card = null;
    target.tv_submit = null;
    target.img_id_positive = null;
    target.img_id_back = null;
    target.tv_occupation = null;
    target.title = null;
    target.check_a = null;
    target.tv_grxy = null;
    target.check_b = null;
    target.tv_paxy = null;
    target.tv_sqtk = null;
    target.ll_content = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity.
    imgIdPositiveView.setOnClickListener(null);
    imgIdPositiveView = null;
    imgIdBackView.setOnClickListener(null);
    imgIdBackView = null;
    tvOccupationView.setOnClickListener(null);
    tvOccupationView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    // Listener-only views are detached like the rest, though no activity field pointed at them.
    tvFwgrxxView.setOnClickListener(null);
    tvFwgrxxView = null;
    tvGrxyView.setOnClickListener(null);
    tvGrxyView = null;
    tvPaxyView.setOnClickListener(null);
    tvPaxyView = null;
    tvSqtkView.setOnClickListener(null);
    tvSqtkView = null;
    titleBackTvView.setOnClickListener(null);
    titleBackTvView = null;
  }
}
