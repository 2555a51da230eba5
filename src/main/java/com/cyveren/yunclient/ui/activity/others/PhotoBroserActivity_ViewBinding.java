/*
 * Binding helper that fills three view fields of PhotoBroserActivity from the layout and clears
 * them again on unbind.
 */
package com.cyveren.yunclient.ui.activity.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.ViewPagerFixed;

public class PhotoBroserActivity_ViewBinding implements Unbinder {
  private PhotoBroserActivity target;

  public PhotoBroserActivity_ViewBinding(PhotoBroserActivity target) {
    // Without an explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoBroserActivity_ViewBinding(PhotoBroserActivity target, View source) {
    this.target = target;

    target.mViewPagerFixed = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPagerFixed'", ViewPagerFixed.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoBroserActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerFixed = null;
    target.mHint = null;
    target.mSave = null;
  }
}
