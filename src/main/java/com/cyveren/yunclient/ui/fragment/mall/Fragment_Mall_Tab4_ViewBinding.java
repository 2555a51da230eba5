/*
 * Wires Fragment_Mall_Tab4's layout to the fragment. The constructor finds thirteen clickable
 * views by id and gives each one a debounced listener that passes the clicked view to bindClick(),
 * which tells them apart by id. Three of these views (backRenzi, layoutSettings, fulidou) and nine
 * display-only views are also stored in fragment fields. unbind() nulls those twelve fields, then
 * removes all thirteen listeners, and it throws if called again.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Fragment_Mall_Tab4_ViewBinding implements Unbinder {
  private Fragment_Mall_Tab4 target;

  /**
   * One reference is kept here for each clickable view, including the ten the fragment has no
   * field for, so that unbind() can still reach them to remove their listeners.
   */
  private View mBackRenziView;
  private View mLayoutSettingsView;
  private View mLayoutFulidouView;
  private View mXiaoxiView;
  private View mLayoutAddrView;
  private View mLayoutCompayView;
  private View mLayoutKefuView;
  private View mMyorderView;
  private View mTab1View;
  private View mTab2View;
  private View mLayoutSuyingCardView;
  private View mTab3View;
  private View mTab4View;

  public Fragment_Mall_Tab4_ViewBinding(final Fragment_Mall_Tab4 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is missing
    // from source or the view has the wrong type, and no field after the failing one is assigned.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mTab1Redtip = Utils.findRequiredViewAsType(source, R.id.tab1_redtip, "field 'mTab1Redtip'", ImageView.class);
    target.mTab2Redtip = Utils.findRequiredViewAsType(source, R.id.tab2_redtip, "field 'mTab2Redtip'", ImageView.class);
    target.mTab3Redtip = Utils.findRequiredViewAsType(source, R.id.tab3_redtip, "field 'mTab3Redtip'", ImageView.class);
    target.mTab4Redtip = Utils.findRequiredViewAsType(source, R.id.tab4_redtip, "field 'mTab4Redtip'", ImageView.class);
    target.red_round = Utils.findRequiredViewAsType(source, R.id.red_round, "field 'red_round'", ImageView.class);
    // mBackRenzi is stored as a plain View because the fragment only toggles its visibility in
    // onResume(), and the same view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.backRenzi, "field 'mBackRenzi' and method 'bindClick'");
    target.mBackRenzi = view;
    mBackRenziView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable runs, so
    // a fast double tap reaches bindClick() only once. p0 is the clicked view, and bindClick()
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSettings, "field 'mLayoutSettings' and method 'bindClick'");
    target.mLayoutSettings = view;
    mLayoutSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // The fragment field mLayoutFulidou is bound to R.id.fulidou, the same id that bindClick()
    // matches to open FulidouActivity.
    view = Utils.findRequiredView(source, R.id.fulidou, "field 'mLayoutFulidou' and method 'bindClick'");
    target.mLayoutFulidou = view;
    mLayoutFulidouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // From here on, views are bound only for clicks: no fragment field receives them, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.xiaoxi, "method 'bindClick'");
    mXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddr, "method 'bindClick'");
    mLayoutAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCompay, "method 'bindClick'");
    mLayoutCompayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // A tap here leads bindClick() to request the service number and dial it.
    view = Utils.findRequiredView(source, R.id.layoutKefu, "method 'bindClick'");
    mLayoutKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myorder, "method 'bindClick'");
    mMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "method 'bindClick'");
    mTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'bindClick'");
    mTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSuyingCard, "method 'bindClick'");
    mLayoutSuyingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'bindClick'");
    mTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // tab4 is routed like the other tabs, but bindClick() sends it to a separate activity rather
    // than to an order page.
    view = Utils.findRequiredView(source, R.id.tab4, "method 'bindClick'");
    mTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Mall_Tab4 target = this.target;
    // After the first unbind() target is null, so a repeat call throws here instead of touching
    // references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mNickname = null;
    target.mPhone = null;
    target.mMoney = null;
    target.mTab1Redtip = null;
    target.mTab2Redtip = null;
    target.mTab3Redtip = null;
    target.mTab4Redtip = null;
    target.red_round = null;
    target.mBackRenzi = null;
    target.mLayoutSettings = null;
    target.mLayoutFulidou = null;

    // The fields are nulled before the listeners are detached. Each listener captures target, so
    // leaving any one of them set would keep the fragment reachable from its view.
    mBackRenziView.setOnClickListener(null);
    mBackRenziView = null;
    mLayoutSettingsView.setOnClickListener(null);
    mLayoutSettingsView = null;
    mLayoutFulidouView.setOnClickListener(null);
    mLayoutFulidouView = null;
    mXiaoxiView.setOnClickListener(null);
    mXiaoxiView = null;
    mLayoutAddrView.setOnClickListener(null);
    mLayoutAddrView = null;
    mLayoutCompayView.setOnClickListener(null);
    mLayoutCompayView = null;
    mLayoutKefuView.setOnClickListener(null);
    mLayoutKefuView = null;
    mMyorderView.setOnClickListener(null);
    mMyorderView = null;
    mTab1View.setOnClickListener(null);
    mTab1View = null;
    mTab2View.setOnClickListener(null);
    mTab2View = null;
    mLayoutSuyingCardView.setOnClickListener(null);
    mLayoutSuyingCardView = null;
    mTab3View.setOnClickListener(null);
    mTab3View = null;
    mTab4View.setOnClickListener(null);
    mTab4View = null;
  }
}
