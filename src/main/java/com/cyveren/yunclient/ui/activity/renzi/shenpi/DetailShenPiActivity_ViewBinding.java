/*
 * Connects DetailShenPiActivity's fields to views found under a root view, and sends taps on the
 * left and right buttons to the activity's left() and right() methods. The one-argument
 * constructor uses the window's decor view as that root. unbind() undoes the binding so the
 * activity no longer holds any views.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DetailShenPiActivity_ViewBinding implements Unbinder {
  private DetailShenPiActivity target;

  /**
   * Kept so unbind() can detach the click listener from the left button after the target's fields
   * have been nulled.
   */
  private View viewLeft;

  private View viewRight;

  public DetailShenPiActivity_ViewBinding(DetailShenPiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailShenPiActivity_ViewBinding(final DetailShenPiActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left, "field 'mLeft' and method 'left'");
    target.mLeft = Utils.castView(view, R.id.left, "field 'mLeft'", Button.class);
    viewLeft = view;
    // DebouncingOnClickListener ignores a second tap that comes in quick succession, so a fast
    // double tap calls left() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'right'");
    target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", Button.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.right();
      }
    });
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mBottom1 = Utils.findRequiredViewAsType(source, R.id.bottom1, "field 'mBottom1'", LinearLayout.class);
    target.mBottom2 = Utils.findRequiredViewAsType(source, R.id.bottom2, "field 'mBottom2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailShenPiActivity target = this.target;
    // A second unbind() fails here because the first call cleared target, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mLeft = null;
    target.mRight = null;
    target.mStatus = null;
    target.mBottom1 = null;
    target.mBottom2 = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
