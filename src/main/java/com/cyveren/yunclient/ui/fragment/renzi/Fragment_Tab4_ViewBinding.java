/*
 * Attaches a ButterKnife binder to Fragment_Tab4. The constructor resolves ids in an inflated
 * layout and assigns 26 of the fragment's view fields. On 11 views it installs a debouncing click
 * listener that passes the tapped view to the fragment's bindClick. Two views, sphone and wallet,
 * are both stored in a fragment field and given a listener; the rest are either field-only or
 * listener-only. The binder keeps the target and the 11 clickable views so that unbind can reverse
 * all of it once: fields first, then listeners.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

import io.rong.imkit.widget.AsyncImageView;

public class Fragment_Tab4_ViewBinding implements Unbinder {
  private Fragment_Tab4 target;

  /**
   * These binder-side references exist only so unbind can detach the listeners. sphonevip holds
   * the R.id.sphone view, messageview holds the R.id.message view, and wallet is separate from
   * target.wallet.
   */
  private View wallet;
  private View sphonevip;
  private View fulidou;
  private View suyingcard;
  private View fphone;
  private View good;
  private View fankui;
  private View setting;
  private View adress;
  private View messageview;
  private View layout_top;

  /**
   * Lookups run in source order and stop at the first failure: a missing id or a view of the wrong
   * class makes the Utils call throw, leaving the fragment partly bound.
   */
  public Fragment_Tab4_ViewBinding(final Fragment_Tab4 target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AsyncImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Here the tip field comes from R.id.tv_tip, not R.id.tip.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", RelativeLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", RelativeLayout.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", RelativeLayout.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", RelativeLayout.class);
    target.fulidoumoney = Utils.findRequiredViewAsType(source, R.id.fulidoumoney, "field 'fulidoumoney'", TextView.class);
    target.suyingcardmoney = Utils.findRequiredViewAsType(source, R.id.suyingcardmoney, "field 'suyingcardmoney'", TextView.class);
    // For a view that is both a field and a click target, the view is fetched once untyped.
    // castView then checks that it is a RelativeLayout before assigning the field, and the untyped
    // reference is the one that keeps the listener.
    view = Utils.findRequiredView(source, R.id.sphone, "field 'sphone' and method 'bindClick'");
    target.sphone = Utils.castView(view, R.id.sphone, "field 'sphone'", RelativeLayout.class);
    sphonevip = view;
    // Each listener is a new anonymous DebouncingOnClickListener that captures the final target,
    // so the fragment stays reachable from these views until unbind clears them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mTvComvip = Utils.findRequiredViewAsType(source, R.id.tv_comvip, "field 'mTvComvip'", TextView.class);
    target.mTvComvipTime = Utils.findRequiredViewAsType(source, R.id.tv_comvip_time, "field 'mTvComvipTime'", TextView.class);
    // The four red-tip badges are typed as TextView, so the layout must supply a TextView or a
    // subclass under those ids.
    target.mTab1Redtip = Utils.findRequiredViewAsType(source, R.id.tab1_redtip, "field 'mTab1Redtip'", TextView.class);
    target.mTab2Redtip = Utils.findRequiredViewAsType(source, R.id.tab2_redtip, "field 'mTab2Redtip'", TextView.class);
    target.mTab3Redtip = Utils.findRequiredViewAsType(source, R.id.tab3_redtip, "field 'mTab3Redtip'", TextView.class);
    target.mTab4Redtip = Utils.findRequiredViewAsType(source, R.id.tab4_redtip, "field 'mTab4Redtip'", TextView.class);
    target.mPayLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'mPayLayout'", LinearLayout.class);
    target.mDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.layout_delivery, "field 'mDeliveryLayout'", LinearLayout.class);
    target.mEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.layout_evaluate, "field 'mEvaluateLayout'", LinearLayout.class);
    target.mAfterLayout = Utils.findRequiredViewAsType(source, R.id.layout_after, "field 'mAfterLayout'", LinearLayout.class);
    // setting_salary is only assigned; it gets no listener here.
    target.setting_salary = Utils.findRequiredViewAsType(source, R.id.setting_salary, "field 'setting_salary'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wallet, "field 'wallet' and method 'bindClick'");
    target.wallet = Utils.castView(view, R.id.wallet, "field 'wallet'", RelativeLayout.class);
    // The this prefix marks the binder's own wallet reference, as distinct from target.wallet
    // assigned just above; both point at the same view.
    this.wallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.rollview = Utils.findRequiredViewAsType(source, R.id.rollview, "field 'rollview'", RollPagerView.class);
    target.mNsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_utils, "field 'mNsRecyclerView'", NoScrollRecyclerView.class);
    target.rl_curriculum = Utils.findRequiredViewAsType(source, R.id.rl_curriculum, "field 'rl_curriculum'", RelativeLayout.class);
    target.rl_signup = Utils.findRequiredViewAsType(source, R.id.rl_signup, "field 'rl_signup'", RelativeLayout.class);
    // From here on, views are bound for clicks only: the fragment gets no field for them and
    // receives only the clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.fulidou, "method 'bindClick'");
    fulidou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suyingcard, "method 'bindClick'");
    suyingcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fphone, "method 'bindClick'");
    fphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good, "method 'bindClick'");
    good = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui, "method 'bindClick'");
    fankui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'bindClick'");
    setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adress, "method 'bindClick'");
    adress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'bindClick'");
    messageview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top, "method 'bindClick'");
    layout_top = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the fields are cleared, so a repeated unbind
    // throws IllegalStateException rather than touching an already unbound fragment.
    Fragment_Tab4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 fields set in the constructor are reset, so the fragment holds no view references
    // afterward, and fragment code that runs later sees null.
    target.logo = null;
    target.name = null;
    target.tip = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.fulidoumoney = null;
    target.suyingcardmoney = null;
    target.sphone = null;
    target.mTvComvip = null;
    target.mTvComvipTime = null;
    target.mTab1Redtip = null;
    target.mTab2Redtip = null;
    target.mTab3Redtip = null;
    target.mTab4Redtip = null;
    target.mPayLayout = null;
    target.mDeliveryLayout = null;
    target.mEvaluateLayout = null;
    target.mAfterLayout = null;
    target.setting_salary = null;
    target.wallet = null;
    target.rollview = null;
    target.mNsRecyclerView = null;
    target.rl_curriculum = null;
    target.rl_signup = null;

    // Each of the 11 clickable views loses its listener and is then dropped. sphone and wallet are
    // released twice in effect: once as target fields above and once here as binder fields.
    sphonevip.setOnClickListener(null);
    sphonevip = null;
    wallet.setOnClickListener(null);
    wallet = null;
    fulidou.setOnClickListener(null);
    fulidou = null;
    suyingcard.setOnClickListener(null);
    suyingcard = null;
    fphone.setOnClickListener(null);
    fphone = null;
    good.setOnClickListener(null);
    good = null;
    fankui.setOnClickListener(null);
    fankui = null;
    setting.setOnClickListener(null);
    setting = null;
    adress.setOnClickListener(null);
    adress = null;
    messageview.setOnClickListener(null);
    messageview = null;
    layout_top.setOnClickListener(null);
    layout_top = null;
  }
}
