/*
 * Connects SpecsDialog's annotated view fields to views inside its inflated layout and detaches
 * them again. The constructor looks up each id in source and assigns the view to the matching
 * field, and unbind sets all of them to null and forgets the dialog.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SpecsDialog_ViewBinding implements Unbinder {
  private SpecsDialog target;

  /**
   * findRequiredViewAsType throws if an id is missing or its view has another type, naming the
   * field in the message.
   */
  public SpecsDialog_ViewBinding(SpecsDialog target, View source) {
    this.target = target;

    target.flGuige = Utils.findRequiredViewAsType(source, R.id.fl_guige, "field 'flGuige'", FrameLayout.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.guigeContainer = Utils.findRequiredViewAsType(source, R.id.guigeContainer, "field 'guigeContainer'", ViewGroup.class);
    target.jian = Utils.findRequiredViewAsType(source, R.id.jian, "field 'jian'", ImageView.class);
    target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.goodsSku = Utils.findRequiredViewAsType(source, R.id.goods_sku, "field 'goodsSku'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpecsDialog target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the dialog's view fields are null, so code that runs later, such as
    // SpecsDialog's network callback, must check them.
    target.flGuige = null;
    target.goodsPrice = null;
    target.goodsName = null;
    target.goodsImg = null;
    target.guigeContainer = null;
    target.jian = null;
    target.jia = null;
    target.num = null;
    target.close = null;
    target.container = null;
    target.goodsSku = null;
    target.ok = null;
  }
}
