/*
 * Connects a DetailTab1Fragment to its inflated layout. The constructor finds each required view
 * by id, checks its type and stores it in the matching field of the fragment. It then gives five
 * views debounced click listeners that all call the fragment's bindClick. unbind reverses this by
 * clearing the fragment's fields and removing the listeners, and it may be called only once. The
 * fragment must keep this object as its Unbinder and call unbind when its view is torn down, or
 * its fields keep pointing at old views.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.MyScrollView;
import com.cyveren.yunclient.widget.QCheckBox;
import com.jude.rollviewpager.RollPagerView;

public class DetailTab1Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats null here as the sign that the
   * bindings are already cleared.
   */
  private DetailTab1Fragment target;
  /**
   * The click targets are kept so that unbind can detach their listeners. Three of them are not
   * stored in any fragment field.
   */
  private View view_jinrudianpu;
  private View view_layout_pingjia;
  private View view_layoutAddr;
  private View view_ll_collection;
  private View view_select_fenlei;

  @UiThread
  public DetailTab1Fragment_ViewBinding(final DetailTab1Fragment target, View source) {
    this.target = target;

    // Reused for each click target below. After the constructor finishes, only the view_* fields
    // keep those references.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has a different class, and the quoted text names the field in that message.
    // Example: a layout without R.id.parent fails at bind time instead of leaving parent null.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", MyScrollView.class);
    target.mRollview = Utils.findRequiredViewAsType(source, R.id.rollview, "field 'mRollview'", RollPagerView.class);
    target.oneImage = Utils.findRequiredViewAsType(source, R.id.oneImage, "field 'oneImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mPjName = Utils.findRequiredViewAsType(source, R.id.pj_name, "field 'mPjName'", TextView.class);
    target.mPjContent = Utils.findRequiredViewAsType(source, R.id.pj_content, "field 'mPjContent'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mSpecialFlag = Utils.findRequiredViewAsType(source, R.id.special_flag, "field 'mSpecialFlag'", TextView.class);
    target.mJdPrice = Utils.findRequiredViewAsType(source, R.id.jd_price, "field 'mJdPrice'", TextView.class);
    target.ll_jd = Utils.findRequiredViewAsType(source, R.id.ll_jd, "field 'll_jd'", LinearLayout.class);
    target.mShoplogo = Utils.findRequiredViewAsType(source, R.id.shoplogo, "field 'mShoplogo'", ImageView.class);
    target.mShopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'mShopname'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mTipEmpty = Utils.findRequiredViewAsType(source, R.id.tip_empty, "field 'mTipEmpty'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mAddrStatus = Utils.findRequiredViewAsType(source, R.id.addr_status, "field 'mAddrStatus'", TextView.class);
    target.mLayoutJXTJ = Utils.findRequiredViewAsType(source, R.id.layoutJXTJ, "field 'mLayoutJXTJ'", RelativeLayout.class);
    target.mTvJobTip = Utils.findRequiredViewAsType(source, R.id.tv_job_tip, "field 'mTvJobTip'", TextView.class);
    target.mPrice88 = Utils.findRequiredViewAsType(source, R.id.price88, "field 'mPrice88'", TextView.class);
    target.mTipTime8 = Utils.findRequiredViewAsType(source, R.id.tip_time8, "field 'mTipTime8'", TextView.class);
    target.mTimeHH8 = Utils.findRequiredViewAsType(source, R.id.timeHH8, "field 'mTimeHH8'", TextView.class);
    target.mTimeMM8 = Utils.findRequiredViewAsType(source, R.id.timeMM8, "field 'mTimeMM8'", TextView.class);
    target.mTimeSS8 = Utils.findRequiredViewAsType(source, R.id.timeSS8, "field 'mTimeSS8'", TextView.class);
    target.mPrice8 = Utils.findRequiredViewAsType(source, R.id.price8, "field 'mPrice8'", TextView.class);
    target.mNumLeft = Utils.findRequiredViewAsType(source, R.id.num_left, "field 'mNumLeft'", TextView.class);
    target.mLayoutActivityPrice = Utils.findRequiredViewAsType(source, R.id.layout_activity_price, "field 'mLayoutActivityPrice'", RelativeLayout.class);
    target.mTipTime = Utils.findRequiredViewAsType(source, R.id.tip_time, "field 'mTipTime'", TextView.class);
    target.mTimeHH = Utils.findRequiredViewAsType(source, R.id.timeHH, "field 'mTimeHH'", TextView.class);
    target.mTimeMM = Utils.findRequiredViewAsType(source, R.id.timeMM, "field 'mTimeMM'", TextView.class);
    target.mTimeSS = Utils.findRequiredViewAsType(source, R.id.timeSS, "field 'mTimeSS'", TextView.class);
    target.mLayoutSpecial = Utils.findRequiredViewAsType(source, R.id.layout_special, "field 'mLayoutSpecial'", RelativeLayout.class);
    target.mMaohao1 = Utils.findRequiredViewAsType(source, R.id.maohao1, "field 'mMaohao1'", TextView.class);
    target.mTipSpecial = Utils.findRequiredViewAsType(source, R.id.tip_special, "field 'mTipSpecial'", TextView.class);
    target.mSpecialFlag5 = Utils.findRequiredViewAsType(source, R.id.special_flag5, "field 'mSpecialFlag5'", TextView.class);
    target.mSpecialPrice = Utils.findRequiredViewAsType(source, R.id.special_price, "field 'mSpecialPrice'", TextView.class);
    target.mPrice55 = Utils.findRequiredViewAsType(source, R.id.price55, "field 'mPrice55'", TextView.class);
    target.ll_flag = Utils.findRequiredViewAsType(source, R.id.ll_flag, "field 'll_flag'", LinearLayout.class);
    target.mFlagLocation = Utils.findRequiredViewAsType(source, R.id.flag_location, "field 'mFlagLocation'", TextView.class);
    target.mTemp12 = Utils.findRequiredViewAsType(source, R.id.temp12, "field 'mTemp12'", TextView.class);
    target.mSpecialPrice5 = Utils.findRequiredViewAsType(source, R.id.special_price5, "field 'mSpecialPrice5'", TextView.class);
    target.price_vip = Utils.findRequiredViewAsType(source, R.id.price_vip, "field 'price_vip'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_vip_money = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tv_vip_money'", TextView.class);
    // cb_collection is typed as the project's QCheckBox, so the view at R.id.cb_collection must be
    // of that class or binding fails.
    target.cb_collection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'cb_collection'", QCheckBox.class);
    target.spec_title = Utils.findRequiredViewAsType(source, R.id.spec_title, "field 'spec_title'", TextView.class);
    target.ll_toReturn = Utils.findRequiredViewAsType(source, R.id.ll_toReturn, "field 'll_toReturn'", LinearLayout.class);
    // For a method-only binding the view is found but not stored in the fragment. The description
    // string names the method in the error message.
    view = Utils.findRequiredView(source, R.id.jinrudianpu, "method 'bindClick'");
    view_jinrudianpu = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run once after the
    // first click, so a fast double tap calls bindClick only once. The gate is shared by all
    // debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets call the same bindClick, which has to branch on the id of the
        // clicked view.
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pingjia, "method 'bindClick'");
    view_layout_pingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // R.id.layoutAddr is both a field and a click target. It is found once, cast into mLayoutAddr,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.layoutAddr, "field 'mLayoutAddr' and method 'bindClick'");
    // castView checks the class of the view that was already found and throws
    // IllegalStateException on a mismatch, naming mLayoutAddr.
    target.mLayoutAddr = Utils.castView(view, R.id.layoutAddr, "field 'mLayoutAddr'", RelativeLayout.class);
    view_layoutAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'bindClick'");
    view_ll_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // Same dual binding as layoutAddr: select_fenlei is stored in mSelectFenlei and also calls
    // bindClick.
    view = Utils.findRequiredView(source, R.id.select_fenlei, "field 'mSelectFenlei' and method 'bindClick'");
    target.mSelectFenlei = Utils.castView(view, R.id.select_fenlei, "field 'mSelectFenlei'", RelativeLayout.class);
    view_select_fenlei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTab1Fragment target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on a later call even if one of
    // the steps below throws.
    this.target = null;

    // Every field set in the constructor is nulled here, including mLayoutAddr and mSelectFenlei
    // from the dual bindings, so the fragment holds no view after unbind.
    target.parent = null;
    target.mRollview = null;
    target.oneImage = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mPjName = null;
    target.mPjContent = null;
    target.mRatingBar = null;
    target.mSpecialFlag = null;
    target.mJdPrice = null;
    target.ll_jd = null;
    target.mShoplogo = null;
    target.mShopname = null;
    target.mNum = null;
    target.mLayoutAddr = null;
    target.mTipEmpty = null;
    target.mAddress = null;
    target.mAddrStatus = null;
    target.mLayoutJXTJ = null;
    target.mTvJobTip = null;
    target.mPrice88 = null;
    target.mTipTime8 = null;
    target.mTimeHH8 = null;
    target.mTimeMM8 = null;
    target.mTimeSS8 = null;
    target.mPrice8 = null;
    target.mNumLeft = null;
    target.mLayoutActivityPrice = null;
    target.mTipTime = null;
    target.mTimeHH = null;
    target.mTimeMM = null;
    target.mTimeSS = null;
    target.mLayoutSpecial = null;
    target.mMaohao1 = null;
    target.mTipSpecial = null;
    target.mSpecialFlag5 = null;
    target.mSpecialPrice = null;
    target.mPrice55 = null;
    target.ll_flag = null;
    target.mFlagLocation = null;
    target.mTemp12 = null;
    target.mSpecialPrice5 = null;
    target.mSelectFenlei = null;
    target.price_vip = null;
    target.tv_money = null;
    target.tv_vip_money = null;
    target.cb_collection = null;
    target.spec_title = null;
    target.ll_toReturn = null;

    // The listeners are detached so the old views can no longer call bindClick on the fragment,
    // and the view references are then dropped.
    view_jinrudianpu.setOnClickListener(null);
    view_jinrudianpu = null;
    view_layout_pingjia.setOnClickListener(null);
    view_layout_pingjia = null;
    view_layoutAddr.setOnClickListener(null);
    view_layoutAddr = null;
    view_ll_collection.setOnClickListener(null);
    view_ll_collection = null;
    view_select_fenlei.setOnClickListener(null);
    view_select_fenlei = null;
  }
}
