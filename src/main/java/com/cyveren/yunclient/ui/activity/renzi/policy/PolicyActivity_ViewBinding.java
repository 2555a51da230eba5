/*
 * Binds PolicyActivity's header views to their layout ids and wires the zixun view's click to the
 * activity's zixun method; unbind reverses this. The zixun view is kept in view2131299152 so
 * unbind can detach its listener.
 */
package com.cyveren.yunclient.ui.activity.renzi.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  private PolicyActivity target;

  private View view2131299152;

  /**
   * Uses the window's decor view, so ids are looked up across the whole screen.
   */
  public PolicyActivity_ViewBinding(PolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mLayoutBack'", RelativeLayout.class);
    target.mLeft = Utils.findRequiredViewAsType(source, R.id.left, "field 'mLeft'", TextView.class);
    // Plain findRequiredView because these fields are typed View; the other lookups are also
    // checked against the field's type.
    target.mTipLeft = Utils.findRequiredView(source, R.id.tip_left, "field 'mTipLeft'");
    target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'mLayoutLeft'", LinearLayout.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", TextView.class);
    target.mTipRight = Utils.findRequiredView(source, R.id.tip_right, "field 'mTipRight'");
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
    target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zixun, "method 'zixun'");
    view2131299152 = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a quick
    // double tap calls zixun once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zixun();
      }
    });
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.mLayoutBack = null;
    target.mLeft = null;
    target.mTipLeft = null;
    target.mLayoutLeft = null;
    target.mRight = null;
    target.mTipRight = null;
    target.mLayoutRight = null;
    target.mTitleRightImg = null;

    view2131299152.setOnClickListener(null);
    view2131299152 = null;
  }
}
