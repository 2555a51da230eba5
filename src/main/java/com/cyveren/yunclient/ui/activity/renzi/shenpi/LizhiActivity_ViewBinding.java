/*
 * Binds the views of LizhiActivity's layout to its fields and wires three click handlers, all
 * looked up under one root view. The constructor must run after the activity's layout is set,
 * because each required lookup fails when its id is absent. unbind later reverses every
 * assignment. The three stored view fields exist only so unbind can detach their listeners.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class LizhiActivity_ViewBinding implements Unbinder {
  private LizhiActivity target;

  private View view2131298311;

  private View view2131297165;

  private View view2131297166;

  /**
   * Uses the window's decor view as the lookup root, so views anywhere in the activity's layout
   * are found.
   */
  public LizhiActivity_ViewBinding(LizhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LizhiActivity_ViewBinding(final LizhiActivity target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ContainsEmojiEditText.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.mRecy_chaorongren = Utils.findRequiredViewAsType(source, R.id.chaosongren, "field 'mRecy_chaorongren'", RecyclerView.class);
    target.mChaosong = Utils.findRequiredViewAsType(source, R.id.chaosong, "field 'mChaosong'", RecyclerView.class);
    // The submit view is looked up once and then serves both the mSubmit field and the click
    // handler, so the cast check and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mTime1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'mTime1'", TextView.class);
    target.mTime2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'mTime2'", TextView.class);
    target.mTime3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'mTime3'", TextView.class);
    target.mTime4 = Utils.findRequiredViewAsType(source, R.id.time4, "field 'mTime4'", TextView.class);
    target.mActivity = Utils.findRequiredView(source, R.id.activity_ask_fro_leave, "field 'mActivity'");
    // layout3 and layout4 get no field on the activity; their views are held here only so unbind
    // can clear the listeners later.
    view = Utils.findRequiredView(source, R.id.layout3, "method 'layout3'");
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded to layout3, while layout_type below takes no argument.
        target.layout3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout4, "method 'layout_type'");
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_type();
      }
    });
  }

  @Override
  public void unbind() {
    LizhiActivity target = this.target;
    // A second unbind call fails here instead of quietly nulling fields on an activity this binder
    // has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mRecyclerviewPic = null;
    target.mRecy_chaorongren = null;
    target.mChaosong = null;
    target.mSubmit = null;
    target.mTime1 = null;
    target.mTime2 = null;
    target.mTime3 = null;
    target.mTime4 = null;
    target.mActivity = null;

    // Detaching the listeners drops the anonymous handlers' references to target, so the views no
    // longer keep the activity reachable.
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
  }
}
