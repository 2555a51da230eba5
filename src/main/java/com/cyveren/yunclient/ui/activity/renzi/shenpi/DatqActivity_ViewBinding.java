/*
 * Connects the submit view of a DatqActivity to its submit method through a listener that drops
 * rapid repeated clicks. Without an explicit source, the window's decor view is searched. unbind
 * throws on a second call; otherwise it detaches the listener, clears both references and lets the
 * base binding clean up.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DatqActivity_ViewBinding extends BaseNewShenPiActionPage_ViewBinding {
  private DatqActivity target;

  private View view2131298311;

  public DatqActivity_ViewBinding(DatqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DatqActivity_ViewBinding(final DatqActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131298311.setOnClickListener(null);
    view2131298311 = null;

    super.unbind();
  }
}
