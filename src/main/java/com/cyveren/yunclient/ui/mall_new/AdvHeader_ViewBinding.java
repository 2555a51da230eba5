/*
 * Connects the view fields of AdvHeader to the views of its inflated layout and later disconnects
 * them. Each field is looked up by resource id inside a source view and cast to the field's type.
 * The one-argument constructor uses the header itself as that source, which is how
 * ButterKnife.bind(this) in AdvHeader reaches it. unbind reverses the work only once, setting
 * every field back to null.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;

public class AdvHeader_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which also uses it as the sign that the bindings are still live.
   */
  private AdvHeader target;

  public AdvHeader_ViewBinding(AdvHeader target) {
    // The header is its own source, since its layout was inflated into itself.
    this(target, target);
  }

  public AdvHeader_ViewBinding(AdvHeader target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class raises an exception that
    // names the field from the quoted text, so the layout must contain all twenty ids.
    target.advImg = Utils.findRequiredViewAsType(source, R.id.adv_img, "field 'advImg'", ImageView.class);
    target.rollview = Utils.findRequiredViewAsType(source, R.id.rollview, "field 'rollview'", RollPagerView.class);
    target.rlAdv = Utils.findRequiredViewAsType(source, R.id.rl_adv, "field 'rlAdv'", RelativeLayout.class);
    target.rlRv = Utils.findRequiredViewAsType(source, R.id.rl_rv, "field 'rlRv'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.goodName1 = Utils.findRequiredViewAsType(source, R.id.good_name1, "field 'goodName1'", TextView.class);
    target.goodName2 = Utils.findRequiredViewAsType(source, R.id.good_name2, "field 'goodName2'", TextView.class);
    target.goodName3 = Utils.findRequiredViewAsType(source, R.id.good_name3, "field 'goodName3'", TextView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.goodPrice1 = Utils.findRequiredViewAsType(source, R.id.good_price1, "field 'goodPrice1'", TextView.class);
    target.goodImage1 = Utils.findRequiredViewAsType(source, R.id.good_image1, "field 'goodImage1'", ImageView.class);
    target.buyNow1 = Utils.findRequiredViewAsType(source, R.id.buy_now1, "field 'buyNow1'", TextView.class);
    target.goodPrice2 = Utils.findRequiredViewAsType(source, R.id.good_price2, "field 'goodPrice2'", TextView.class);
    target.goodImage2 = Utils.findRequiredViewAsType(source, R.id.good_image2, "field 'goodImage2'", ImageView.class);
    target.buyNow2 = Utils.findRequiredViewAsType(source, R.id.buy_now2, "field 'buyNow2'", TextView.class);
    target.goodPrice3 = Utils.findRequiredViewAsType(source, R.id.good_price3, "field 'goodPrice3'", TextView.class);
    target.goodImage3 = Utils.findRequiredViewAsType(source, R.id.good_image3, "field 'goodImage3'", ImageView.class);
    target.buyNow3 = Utils.findRequiredViewAsType(source, R.id.buy_now3, "field 'buyNow3'", TextView.class);
    // These two ids are good_type1_iv and good_type2_iv, which are not formed the same way as the
    // field names.
    target.goodTypeIv1 = Utils.findRequiredViewAsType(source, R.id.good_type1_iv, "field 'goodTypeIv1'", ImageView.class);
    target.goodTypeIv2 = Utils.findRequiredViewAsType(source, R.id.good_type2_iv, "field 'goodTypeIv2'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvHeader target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call is caught by the check above.
    this.target = null;

    // Dropping the view references lets the header's children be released even while this binder
    // object is still held.
    target.advImg = null;
    target.rollview = null;
    target.rlAdv = null;
    target.rlRv = null;
    target.rlMain = null;
    target.goodName1 = null;
    target.goodName2 = null;
    target.goodName3 = null;
    target.llType1 = null;
    target.goodPrice1 = null;
    target.goodImage1 = null;
    target.buyNow1 = null;
    target.goodPrice2 = null;
    target.goodImage2 = null;
    target.buyNow2 = null;
    target.goodPrice3 = null;
    target.goodImage3 = null;
    target.buyNow3 = null;
    target.goodTypeIv1 = null;
    target.goodTypeIv2 = null;
  }
}
