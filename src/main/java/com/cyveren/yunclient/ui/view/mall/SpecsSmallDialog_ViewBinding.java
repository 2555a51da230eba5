/*
 * Looks up five view fields of SpecsSmallDialog under a root the caller supplies. With no
 * one-argument constructor, the caller must pass the view that holds these ids. No click listeners
 * are set, so unbind only clears the fields.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SpecsSmallDialog_ViewBinding implements Unbinder {
  private SpecsSmallDialog target;

  public SpecsSmallDialog_ViewBinding(SpecsSmallDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field.
    target.guigeContainer = Utils.findRequiredViewAsType(source, R.id.guige_container, "field 'guigeContainer'", ViewGroup.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", RelativeLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.flGuige = Utils.findRequiredViewAsType(source, R.id.fl_guige, "field 'flGuige'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SpecsSmallDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guigeContainer = null;
    target.ok = null;
    target.close = null;
    target.container = null;
    target.flGuige = null;
  }
}
