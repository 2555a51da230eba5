/*
 * Binds DiaoGangActivity's name, current post, post row and chosen post views, and sends taps on
 * the submit view to submit(). The base class binds the shared form views first. unbind() clears
 * these fields and the listener before calling super.unbind(), so the base bindings are released
 * last.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DiaoGangActivity_ViewBinding extends BaseGuanLiActionPage_ViewBinding {
  private DiaoGangActivity target;

  private View viewSubmit;

  public DiaoGangActivity_ViewBinding(DiaoGangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiaoGangActivity_ViewBinding(final DiaoGangActivity target, View source) {
    // super runs first so the base-class fields exist before this class adds its own.
    super(target, source);

    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    target.gangwei = Utils.findRequiredViewAsType(source, R.id.gangwei, "field 'gangwei'", RelativeLayout.class);
    target.tvGangwei = Utils.findRequiredViewAsType(source, R.id.tv_gangwei, "field 'tvGangwei'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    DiaoGangActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.timeEnd = null;
    target.gangwei = null;
    target.tvGangwei = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
