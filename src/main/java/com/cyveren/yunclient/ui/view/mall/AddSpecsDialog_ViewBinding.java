/*
 * Binds the views of AddSpecsDialog's layout to its fields by id, and clears them again. The
 * constructor runs when AddSpecsDialog calls ButterKnife.bind in onCreateView, and unbind runs
 * from its onDestroyView.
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

public class AddSpecsDialog_ViewBinding implements Unbinder {
  private AddSpecsDialog target;

  /**
   * Each lookup fails with an exception if the id is missing from source or the view has another
   * type; the description string names the field in that message.
   */
  public AddSpecsDialog_ViewBinding(AddSpecsDialog target, View source) {
    this.target = target;

    target.flGuige = Utils.findRequiredViewAsType(source, R.id.fl_guige, "field 'flGuige'", FrameLayout.class);
    target.guigeContainer = Utils.findRequiredViewAsType(source, R.id.guigeContainer, "field 'guigeContainer'", ViewGroup.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", RelativeLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImage'", ImageView.class);
    target.mTvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'mTvSku'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mImageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'mImageAdd'", ImageView.class);
    target.mImageSubtract = Utils.findRequiredViewAsType(source, R.id.image_subtract, "field 'mImageSubtract'", ImageView.class);
  }

  /**
   * Can run only once: target is cleared first, so a second call throws. Nulling the fields lets
   * AddSpecsDialog's callbacks detect the destroyed view through mIvImage.
   */
  @Override
  public void unbind() {
    AddSpecsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flGuige = null;
    target.guigeContainer = null;
    target.ok = null;
    target.mClose = null;
    target.mTvShopName = null;
    target.mIvImage = null;
    target.mTvSku = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mImageAdd = null;
    target.mImageSubtract = null;
  }
}
