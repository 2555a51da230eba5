/*
 * Binds RiskMonitorActivity's rotating image and list by id and routes clicks on the back image to
 * its onClick. unbind clears those fields and detaches the listener; it may run only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class RiskMonitorActivity_ViewBinding implements Unbinder {
  private RiskMonitorActivity target;

  private View imageBackView;

  public RiskMonitorActivity_ViewBinding(RiskMonitorActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RiskMonitorActivity_ViewBinding(final RiskMonitorActivity target, View source) {
    this.target = target;

    View view;
    target.image_rotate = Utils.findRequiredViewAsType(source, R.id.image_rotate, "field 'image_rotate'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only image_back is wired to onClick, so that is the one id the activity's onClick receives
    // from this binding.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RiskMonitorActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_rotate = null;
    target.recyclerView = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
