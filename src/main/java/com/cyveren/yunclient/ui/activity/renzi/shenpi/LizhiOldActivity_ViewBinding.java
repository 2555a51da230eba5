/*
 * Binds LizhiOldActivity's views to its fields and connects two click handlers: the submit button
 * to submit() and the layout2 view to layout2(view). It must be constructed after the layout is
 * set, because each required lookup fails when its id is missing. unbind undoes every field
 * assignment and detaches both listeners.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class LizhiOldActivity_ViewBinding implements Unbinder {
  private LizhiOldActivity target;

  private View view2131298311;

  private View view2131297164;

  /**
   * Looks views up from the window's decor view, which covers the whole activity layout.
   */
  public LizhiOldActivity_ViewBinding(LizhiOldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LizhiOldActivity_ViewBinding(final LizhiOldActivity target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.mRecy_chaorongren = Utils.findRequiredViewAsType(source, R.id.chaosongren, "field 'mRecy_chaorongren'", RecyclerView.class);
    // A single lookup serves both the mSubmit field and the submit click handler.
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
    // layout2 has no field on the activity; its view is stored only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.layout2, "method 'layout2'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so layout2 can show its picker popup against it.
        target.layout2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LizhiOldActivity target = this.target;
    // A second call throws instead of clearing an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mRecyclerviewPic = null;
    target.mRecy_chaorongren = null;
    target.mSubmit = null;
    target.mTime1 = null;
    target.mTime2 = null;
    target.mTime3 = null;
    target.mTime4 = null;

    // Clearing the listeners drops the handlers' references to the activity.
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
  }
}
