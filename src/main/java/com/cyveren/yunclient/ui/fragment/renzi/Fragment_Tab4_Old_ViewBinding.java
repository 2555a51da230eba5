/*
 * Wires Fragment_Tab4_Old's view fields and click handling to an inflated layout using
 * ButterKnife's binder pattern. The constructor looks each id up in source, assigns five fragment
 * fields, and attaches a debouncing listener to six row views that forwards the tapped view to the
 * fragment's bindClick. The binder keeps the target and those six views so that unbind can later
 * null the fragment fields, detach each listener and drop its own references. After unbind, the
 * binder cannot be used again.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

import io.rong.imkit.widget.AsyncImageView;

public class Fragment_Tab4_Old_ViewBinding implements Unbinder {
  private Fragment_Tab4_Old target;

  private View layoutTopView;
  private View lineShareView;
  private View line1View;
  private View line2View;
  private View line3View;
  private View line4View;

  /**
   * Every lookup is required: ButterKnife's Utils throws if an id is absent from source, and the
   * description string names the field or method in that error.
   */
  public Fragment_Tab4_Old_ViewBinding(final Fragment_Tab4_Old target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AsyncImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.mCurrentHost = Utils.findRequiredViewAsType(source, R.id.currentHost, "field 'mCurrentHost'", TextView.class);
    // This view is kept as a plain View, so any widget type under this id is accepted.
    target.mRedTipVersion = Utils.findRequiredView(source, R.id.tipNewVersion, "field 'mRedTipVersion'");
    // All six listeners call the same bindClick and differ only in the view they pass.
    view = Utils.findRequiredView(source, R.id.layout_top, "method 'bindClick'");
    layoutTopView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineShare, "method 'bindClick'");
    lineShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line1, "method 'bindClick'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "method 'bindClick'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "method 'bindClick'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "method 'bindClick'");
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Tab4_Old target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.tip = null;
    target.mCurrentHost = null;
    target.mRedTipVersion = null;

    // Listeners are detached because the anonymous classes capture the fragment, and the views
    // would otherwise keep it reachable.
    layoutTopView.setOnClickListener(null);
    layoutTopView = null;
    lineShareView.setOnClickListener(null);
    lineShareView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
  }
}
