/*
 * Looks up the quantity TextView and the two ImageViews of Pop_buynum, searching inside Pop_buynum
 * itself. unbind nulls the three fields and throws if it is called a second time.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Pop_buynum_ViewBinding implements Unbinder {
  private Pop_buynum target;

  @UiThread
  public Pop_buynum_ViewBinding(Pop_buynum target) {
    // target is also passed as the source, so Pop_buynum must be a View whose own children carry
    // these ids.
    this(target, target);
  }

  @UiThread
  public Pop_buynum_ViewBinding(Pop_buynum target, View source) {
    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.imagDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imagDel'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pop_buynum target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.imagDel = null;
    target.imgAdd = null;
  }
}
