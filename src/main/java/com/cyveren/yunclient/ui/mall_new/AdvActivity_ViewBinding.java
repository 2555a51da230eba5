/*
 * Connects each @BindView field of AdvActivity to its view and later disconnects them. Both
 * constructors look up all 27 ids in a root view, with the one-argument form using the activity's
 * decor view, and assign each view, cast to its field's type, into the activity. unbind clears the
 * stored target first and then sets every one of those fields back to null, so a second call finds
 * no target and throws.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.RadiuImageView;

public class AdvActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated call is
   * detected.
   */
  private AdvActivity target;

  @UiThread
  public AdvActivity_ViewBinding(AdvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing from source or its view is not of the
   * given class. The quoted field name is used in that error message.
   */
  @UiThread
  public AdvActivity_ViewBinding(AdvActivity target, View source) {
    this.target = target;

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
    target.goodTypeIv1 = Utils.findRequiredViewAsType(source, R.id.good_type1_iv, "field 'goodTypeIv1'", RadiuImageView.class);
    target.goodTypeIv2 = Utils.findRequiredViewAsType(source, R.id.good_type2_iv, "field 'goodTypeIv2'", RadiuImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goodsRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlBlock1 = Utils.findRequiredViewAsType(source, R.id.rl_block1, "field 'rlBlock1'", RelativeLayout.class);
    target.rlBlock2 = Utils.findRequiredViewAsType(source, R.id.rl_block2, "field 'rlBlock2'", RelativeLayout.class);
    target.rlBlock3 = Utils.findRequiredViewAsType(source, R.id.rl_block3, "field 'rlBlock3'", RelativeLayout.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.money3 = Utils.findRequiredViewAsType(source, R.id.money3, "field 'money3'", TextView.class);
  }

  /**
   * Runs at most once per binding: the target reference is cleared before the fields, so any later
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field of the activity is null, so code that reads one of them after
    // unbind gets null.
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
    target.recyclerView = null;
    target.rlBlock1 = null;
    target.rlBlock2 = null;
    target.rlBlock3 = null;
    target.money1 = null;
    target.money2 = null;
    target.money3 = null;
  }
}
