/*
 * ButterKnife binding for SuyingCardNullActivity: the constructor finds the addcard TextView under
 * the given root view, the activity's decor view by default, and unbind sets the field back to
 * null.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SuyingCardNullActivity_ViewBinding implements Unbinder {
  private SuyingCardNullActivity target;

  public SuyingCardNullActivity_ViewBinding(SuyingCardNullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuyingCardNullActivity_ViewBinding(SuyingCardNullActivity target, View source) {
    this.target = target;

    target.addcard = Utils.findRequiredViewAsType(source, R.id.addcard, "field 'addcard'", TextView.class);
  }

  @Override
  public void unbind() {
    SuyingCardNullActivity target = this.target;
    // A second unbind throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addcard = null;
  }
}
