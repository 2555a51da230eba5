/*
 * Binds the views of a MallHeader to the header's fields and routes clicks on eleven views to its
 * bindClick method, in the form ButterKnife expects of an Unbinder. The constructor looks up every
 * id under the source view, storing each clickable view in its own field and giving it a
 * debouncing listener. unbind reverses this by clearing the header's fields and detaching every
 * listener. unbind may run only once per binding.
 */
package com.cyveren.yunclient.ui.view.mall;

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

public class MallHeader_ViewBinding implements Unbinder {
  /**
   * This is the header being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MallHeader target;

  /**
   * This and the following ten view fields each hold one clickable view, so that unbind can later
   * remove its listener. The four goods views are kept only in these fields because the header has
   * no field for them.
   */
  private View view2131296983;

  private View view2131296984;

  private View view2131296987;

  private View view2131296988;

  private View view2131296611;

  private View view2131296455;

  private View view2131296457;

  private View view2131296874;

  private View view2131296875;

  private View view2131296876;

  private View view2131296877;

  /**
   * Uses the header itself as the view searched for ids; that compiles only because MallHeader is
   * a View.
   */
  public MallHeader_ViewBinding(MallHeader target) {
    this(target, target);
  }

  /**
   * Each findRequiredView call throws IllegalStateException when the id is absent, and each
   * castView call throws it on a class mismatch. The description string is used in that message.
   * The layout must therefore contain every id below with the listed view class.
   */
  public MallHeader_ViewBinding(final MallHeader target, View source) {
    this.target = target;

    // One local is reused for each clickable view. The same reference is cast into the header
    // field and also stored for unbind.
    View view;
    target.personalBlock = Utils.findRequiredViewAsType(source, R.id.personal_block, "field 'personalBlock'", LinearLayout.class);
    target.ComBlock = Utils.findRequiredViewAsType(source, R.id.ComBlock, "field 'ComBlock'", LinearLayout.class);
    target.image0 = Utils.findRequiredViewAsType(source, R.id.image0, "field 'image0'", ImageView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.mRollview = Utils.findRequiredViewAsType(source, R.id.rollview, "field 'mRollview'", RollPagerView.class);
    target.mRollviewSpecial = Utils.findRequiredViewAsType(source, R.id.rollviewSpecial, "field 'mRollviewSpecial'", RollPagerView.class);
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
    target.mImg11 = Utils.findRequiredViewAsType(source, R.id.img11, "field 'mImg11'", ImageView.class);
    // For views that are both a field and a click target, the plain View is looked up once. That
    // single lookup serves the cast field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.img2, "field 'mImg2' and method 'bindClick'");
    target.mImg2 = Utils.castView(view, R.id.img2, "field 'mImg2'", ImageView.class);
    view2131296983 = view;
    // DebouncingOnClickListener ignores further clicks until a task posted to the main thread
    // re-enables it, so a quick double tap reaches bindClick only once. The clicked view is passed
    // along so bindClick can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img22, "field 'mImg22' and method 'bindClick'");
    target.mImg22 = Utils.castView(view, R.id.img22, "field 'mImg22'", ImageView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", ImageView.class);
    target.mImg33 = Utils.findRequiredViewAsType(source, R.id.img33, "field 'mImg33'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img4, "field 'mImg4' and method 'bindClick'");
    target.mImg4 = Utils.castView(view, R.id.img4, "field 'mImg4'", ImageView.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img44, "field 'mImg44' and method 'bindClick'");
    target.mImg44 = Utils.castView(view, R.id.img44, "field 'mImg44'", ImageView.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // The cancel target is a LinearLayout, unlike the image views above; the class given to
    // castView must match what the layout declares.
    view = Utils.findRequiredView(source, R.id.click_cancle, "field 'cancle' and method 'bindClick'");
    target.cancle = Utils.castView(view, R.id.click_cancle, "field 'cancle'", LinearLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.expiredbean = Utils.findRequiredViewAsType(source, R.id.expiredbean, "field 'expiredbean'", LinearLayout.class);
    target.bean = Utils.findRequiredViewAsType(source, R.id.tv_expiredbean, "field 'bean'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    // block1 and block3 get click handling, while block2 and block4 below are bound as fields with
    // no listener attached here.
    view = Utils.findRequiredView(source, R.id.block1, "field 'block1' and method 'bindClick'");
    target.block1 = Utils.castView(view, R.id.block1, "field 'block1'", RelativeLayout.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'text22'", TextView.class);
    target.block2 = Utils.findRequiredViewAsType(source, R.id.block2, "field 'block2'", RelativeLayout.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text33 = Utils.findRequiredViewAsType(source, R.id.text33, "field 'text33'", TextView.class);
    view = Utils.findRequiredView(source, R.id.block3, "field 'block3' and method 'bindClick'");
    target.block3 = Utils.castView(view, R.id.block3, "field 'block3'", RelativeLayout.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text44 = Utils.findRequiredViewAsType(source, R.id.text44, "field 'text44'", TextView.class);
    target.block4 = Utils.findRequiredViewAsType(source, R.id.block4, "field 'block4'", RelativeLayout.class);
    // The goods views have no header field. They are looked up only to attach the listener, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.goods0, "method 'bindClick'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods1, "method 'bindClick'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods2, "method 'bindClick'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods3, "method 'bindClick'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  /**
   * The target reference is cleared first so that a second call throws. Then each header field is
   * nulled so the header stops holding its views, and finally every listener is detached.
   */
  @Override
  public void unbind() {
    MallHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalBlock = null;
    target.ComBlock = null;
    target.image0 = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.mRollview = null;
    target.mRollviewSpecial = null;
    target.mImg1 = null;
    target.mImg11 = null;
    target.mImg2 = null;
    target.mImg22 = null;
    target.mImg3 = null;
    target.mImg33 = null;
    target.mImg4 = null;
    target.mImg44 = null;
    target.cancle = null;
    target.expiredbean = null;
    target.bean = null;
    target.text1 = null;
    target.text11 = null;
    target.block1 = null;
    target.text2 = null;
    target.text22 = null;
    target.block2 = null;
    target.text3 = null;
    target.text33 = null;
    target.block3 = null;
    target.text4 = null;
    target.text44 = null;
    target.block4 = null;

    // Each anonymous listener captures target. Removing the listeners before dropping the
    // references stops the views from keeping the header reachable through them.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
  }
}
