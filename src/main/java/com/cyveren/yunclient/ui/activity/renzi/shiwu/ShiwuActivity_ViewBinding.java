/*
 * Binds ShiwuActivity's back layout and RadioTitle by id. No click listeners are set here, because
 * the activity sets its own in initThisTitle().
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.renzi.RadioTitle;

public class ShiwuActivity_ViewBinding implements Unbinder {
  private ShiwuActivity target;

  public ShiwuActivity_ViewBinding(ShiwuActivity target) {
    // By default the lookups run under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShiwuActivity_ViewBinding(ShiwuActivity target, View source) {
    this.target = target;

    target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mLayoutBack'", RelativeLayout.class);
    target.mRadiotitle = Utils.findRequiredViewAsType(source, R.id.radiotitle, "field 'mRadiotitle'", RadioTitle.class);
  }

  @Override
  public void unbind() {
    ShiwuActivity target = this.target;
    // A second unbind() throws, and the first one nulls both fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutBack = null;
    target.mRadiotitle = null;
  }
}
