/*
 * Wires a Fragment_New_Main_Activity to its inflated layout. The constructor looks up each id
 * under the source view, stores typed views into the fragment's fields, and attaches debounced
 * click listeners that forward to the fragment's handler methods. It keeps its own reference to
 * every view that gets a listener, so unbind can detach the listener later, even for views the
 * fragment holds no field for. The constructor must run after the layout exists, because every
 * lookup is required. unbind may run only once per instance, and afterwards the fragment's bound
 * fields are null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class Fragment_New_Main_Activity_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private Fragment_New_Main_Activity target;

  /**
   * One reference for each view that got a click listener. These are kept only so unbind can clear
   * that listener, and nothing else in this class reads them.
   */
  private View scanView;
  private View conferenceLayoutView;
  private View gongzitiaoView;
  private View layoutRosterView;
  private View layoutCostView;
  private View layoutPersonnelView;
  private View layoutSocialView;
  private View gzzdView;
  private View daibanView;
  private View dgsqView;
  private View syqView;
  private View bxsqView;
  private View jksqView;
  private View wdjqView;
  private View grxxView;
  private View paibanView;
  private View sbzyView;
  private View kjzmView;
  private View datqView;
  private View gjjtqView;
  private View shenpiView;
  private View tongxunluView;
  private View gonggaoView;
  private View titleRightImgView;
  private View kaoqingView;
  private View personalTaxView;
  private View jiabanqingjiaView;
  private View myagreementView;
  private View shebaoView;
  private View gongjijinView;

  /**
   * source is the root of the fragment's inflated layout, and every lookup below searches under
   * it. Utils.findRequiredView throws if an id is absent, and the message names the field or
   * method from the description string. A layout missing any of these ids therefore fails here,
   * not at first use.
   */
  public Fragment_New_Main_Activity_ViewBinding(final Fragment_New_Main_Activity target,
      View source) {
    this.target = target;

    // Views bound only as fields get no listener and no reference in this class, so unbind only
    // nulls the fragment's field for them.
    target.mRollview = Utils.findRequiredViewAsType(source, R.id.rollview, "field 'mRollview'", RollPagerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // A scratch variable reused by every listener block. Each block copies it into its own field
    // before the next reassignment, because unbind needs every one of them.
    View view;
    // scan is both a field and a click target, so the view is found once and then cast with
    // castView instead of being looked up a second time. castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'scan'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    scanView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // only re-enables it on a later main-thread post. A second click on any bound view before that
    // post runs is ignored, and doClick runs only for the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    target.redTip = Utils.findRequiredViewAsType(source, R.id.NotificationTip, "field 'redTip'", TextView.class);
    target.kfHead = Utils.findRequiredViewAsType(source, R.id.kf_head, "field 'kfHead'", CircleImageView.class);
    target.kfName = Utils.findRequiredViewAsType(source, R.id.kf_name, "field 'kfName'", TextView.class);
    target.kfPhone = Utils.findRequiredViewAsType(source, R.id.kf_phone, "field 'kfPhone'", TextView.class);
    target.kfCall = Utils.findRequiredViewAsType(source, R.id.kf_call, "field 'kfCall'", TextView.class);
    target.itemKefu = Utils.findRequiredViewAsType(source, R.id.item_kefu, "field 'itemKefu'", RelativeLayout.class);
    target.viewKefu = Utils.findRequiredViewAsType(source, R.id.view_kefu, "field 'viewKefu'", LinearLayout.class);
    // Forwards to the fragment's lower-case onClick with the clicked view. This is a different
    // method from the OnClick used by the four layout_* views below.
    view = Utils.findRequiredView(source, R.id.layout_conference, "field 'mConferenceLayout' and method 'onClick'");
    target.mConferenceLayout = Utils.castView(view, R.id.layout_conference, "field 'mConferenceLayout'", RelativeLayout.class);
    conferenceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_live_video, "field 'mLayoutVideo'", LinearLayout.class);
    target.mManageLayout = Utils.findRequiredViewAsType(source, R.id.layout_manage, "field 'mManageLayout'", RelativeLayout.class);
    target.mSalaryImage = Utils.findRequiredViewAsType(source, R.id.image_salary, "field 'mSalaryImage'", ImageView.class);
    target.mEaaImage = Utils.findRequiredViewAsType(source, R.id.image_eaa, "field 'mEaaImage'", ImageView.class);
    target.mAnnouncementImage = Utils.findRequiredViewAsType(source, R.id.image_announcement, "field 'mAnnouncementImage'", ImageView.class);
    target.mMessageImage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'mMessageImage'", ImageView.class);
    target.mContractImage = Utils.findRequiredViewAsType(source, R.id.image_contract, "field 'mContractImage'", ImageView.class);
    // gongzitiao is both a RelativeLayout field and the trigger for gogtz, which takes no
    // argument.
    view = Utils.findRequiredView(source, R.id.gongzitiao, "field 'gongzitiao' and method 'gogtz'");
    target.gongzitiao = Utils.castView(view, R.id.gongzitiao, "field 'gongzitiao'", RelativeLayout.class);
    gongzitiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gogtz();
      }
    });
    // layout_roster, layout_cost, layout_personnel and layout_social all forward to the same
    // OnClick with the clicked view, so OnClick has to tell them apart by view id. None of these
    // four has a field on the fragment.
    view = Utils.findRequiredView(source, R.id.layout_roster, "method 'OnClick'");
    layoutRosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cost, "method 'OnClick'");
    layoutCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personnel, "method 'OnClick'");
    layoutPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_social, "method 'OnClick'");
    layoutSocialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here to the end of the constructor, each view is bound only to a no-argument handler.
    // The clicked view is not passed, so within this class each of these handlers is reached from
    // exactly one id.
    view = Utils.findRequiredView(source, R.id.gzzd, "method 'gzzd'");
    gzzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gzzd();
      }
    });
    view = Utils.findRequiredView(source, R.id.daiban, "method 'godaiban'");
    daibanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.godaiban();
      }
    });
    view = Utils.findRequiredView(source, R.id.dgsq, "method 'godgsq'");
    dgsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.godgsq();
      }
    });
    view = Utils.findRequiredView(source, R.id.syq, "method 'syqzz'");
    syqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syqzz();
      }
    });
    view = Utils.findRequiredView(source, R.id.bxsq, "method 'gobxsq'");
    bxsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobxsq();
      }
    });
    view = Utils.findRequiredView(source, R.id.jksq, "method 'gojksq'");
    jksqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gojksq();
      }
    });
    view = Utils.findRequiredView(source, R.id.wdjq, "method 'gowdjq'");
    wdjqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gowdjq();
      }
    });
    view = Utils.findRequiredView(source, R.id.grxx, "method 'gogrxx'");
    grxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gogrxx();
      }
    });
    view = Utils.findRequiredView(source, R.id.paiban, "method 'paiban'");
    paibanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paiban();
      }
    });
    view = Utils.findRequiredView(source, R.id.sbzy, "method 'gosbzy'");
    sbzyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosbzy();
      }
    });
    view = Utils.findRequiredView(source, R.id.kjzm, "method 'gokjzm'");
    kjzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gokjzm();
      }
    });
    view = Utils.findRequiredView(source, R.id.datq, "method 'godatq'");
    datqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.godatq();
      }
    });
    view = Utils.findRequiredView(source, R.id.gjjtq, "method 'gogjjtq'");
    gjjtqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gogjjtq();
      }
    });
    view = Utils.findRequiredView(source, R.id.shenpi, "method 'goshenpi'");
    shenpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goshenpi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tongxunlu, "method 'gotxl'");
    tongxunluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotxl();
      }
    });
    view = Utils.findRequiredView(source, R.id.gonggao, "method 'gogonggao'");
    gonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gogonggao();
      }
    });
    // Forwards to a fragment method that has the same name as the view's id field.
    view = Utils.findRequiredView(source, R.id.title_right_img, "method 'title_right_img'");
    titleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_right_img();
      }
    });
    view = Utils.findRequiredView(source, R.id.kaoqing, "method 'gocheck'");
    kaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gocheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_tax, "method 'gotax'");
    personalTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotax();
      }
    });
    view = Utils.findRequiredView(source, R.id.jiabanqingjia, "method 'gojbqj'");
    jiabanqingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gojbqj();
      }
    });
    view = Utils.findRequiredView(source, R.id.myagreement, "method 'goagreement'");
    myagreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goagreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.shebao, "method 'gosb'");
    shebaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosb();
      }
    });
    view = Utils.findRequiredView(source, R.id.gongjijin, "method 'gogjj'");
    gongjijinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gogjj();
      }
    });
  }

  /**
   * target is read into a local first and this.target is cleared before anything else. A second
   * call therefore hits the null check and throws instead of clearing everything again.
   */
  @Override
  public void unbind() {
    Fragment_New_Main_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor assigned on the fragment, so the fragment no
    // longer refers to the view hierarchy. Fragment code that touches these fields after unbind
    // sees null.
    target.mRollview = null;
    target.title = null;
    target.ivArrow = null;
    target.scan = null;
    target.redTip = null;
    target.kfHead = null;
    target.kfName = null;
    target.kfPhone = null;
    target.kfCall = null;
    target.itemKefu = null;
    target.viewKefu = null;
    target.mConferenceLayout = null;
    target.mLayoutVideo = null;
    target.mManageLayout = null;
    target.mSalaryImage = null;
    target.mEaaImage = null;
    target.mAnnouncementImage = null;
    target.mMessageImage = null;
    target.mContractImage = null;
    target.gongzitiao = null;

    // Each listener is detached before the view reference is dropped. The anonymous listeners
    // capture the fragment as target, so a listener left on a view would keep the fragment
    // reachable from that view.
    scanView.setOnClickListener(null);
    scanView = null;
    conferenceLayoutView.setOnClickListener(null);
    conferenceLayoutView = null;
    gongzitiaoView.setOnClickListener(null);
    gongzitiaoView = null;
    layoutRosterView.setOnClickListener(null);
    layoutRosterView = null;
    layoutCostView.setOnClickListener(null);
    layoutCostView = null;
    layoutPersonnelView.setOnClickListener(null);
    layoutPersonnelView = null;
    layoutSocialView.setOnClickListener(null);
    layoutSocialView = null;
    gzzdView.setOnClickListener(null);
    gzzdView = null;
    daibanView.setOnClickListener(null);
    daibanView = null;
    dgsqView.setOnClickListener(null);
    dgsqView = null;
    syqView.setOnClickListener(null);
    syqView = null;
    bxsqView.setOnClickListener(null);
    bxsqView = null;
    jksqView.setOnClickListener(null);
    jksqView = null;
    wdjqView.setOnClickListener(null);
    wdjqView = null;
    grxxView.setOnClickListener(null);
    grxxView = null;
    paibanView.setOnClickListener(null);
    paibanView = null;
    sbzyView.setOnClickListener(null);
    sbzyView = null;
    kjzmView.setOnClickListener(null);
    kjzmView = null;
    datqView.setOnClickListener(null);
    datqView = null;
    gjjtqView.setOnClickListener(null);
    gjjtqView = null;
    shenpiView.setOnClickListener(null);
    shenpiView = null;
    tongxunluView.setOnClickListener(null);
    tongxunluView = null;
    gonggaoView.setOnClickListener(null);
    gonggaoView = null;
    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
    kaoqingView.setOnClickListener(null);
    kaoqingView = null;
    personalTaxView.setOnClickListener(null);
    personalTaxView = null;
    jiabanqingjiaView.setOnClickListener(null);
    jiabanqingjiaView = null;
    myagreementView.setOnClickListener(null);
    myagreementView = null;
    shebaoView.setOnClickListener(null);
    shebaoView = null;
    gongjijinView.setOnClickListener(null);
    gongjijinView = null;
  }
}
