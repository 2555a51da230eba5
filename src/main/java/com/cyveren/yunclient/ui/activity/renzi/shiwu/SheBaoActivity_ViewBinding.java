/*
 * Wires SheBaoActivity's views into ten activity fields and attaches debounced click listeners to
 * five views. Taps on mtitle, lastMonthImg, nextMonthImg and back go to bindClick(View), which
 * branches on the view id. Taps on title go to title(View). unbind() nulls the fields once and
 * then detaches every listener through the views kept here.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SheBaoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). Null means the binding is already cleared.
   */
  private SheBaoActivity target;

  /**
   * The five stored views exist only so unbind() can remove their listeners.
   */
  private View mTitleView;

  private View lastMonthImgView;

  private View nextMonthImgView;

  private View titleView;

  private View backView;

  public SheBaoActivity_ViewBinding(SheBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SheBaoActivity_ViewBinding(final SheBaoActivity target, View source) {
    this.target = target;

    View view;
    // mtitle is both a field and a click source. bindClick routes it to the month picker by its
    // id.
    view = Utils.findRequiredView(source, R.id.mtitle, "field 'mTitle' and method 'bindClick'");
    target.mTitle = Utils.castView(view, R.id.mtitle, "field 'mTitle'", TextView.class);
    mTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // The two arrow views also go to bindClick, which tells previous from next by id.
    view = Utils.findRequiredView(source, R.id.lastMonthImg, "field 'mLastMonthImg' and method 'bindClick'");
    target.mLastMonthImg = Utils.castView(view, R.id.lastMonthImg, "field 'mLastMonthImg'", ImageView.class);
    lastMonthImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextMonthImg, "field 'mNextMonthImg' and method 'bindClick'");
    target.mNextMonthImg = Utils.castView(view, R.id.nextMonthImg, "field 'mNextMonthImg'", ImageView.class);
    nextMonthImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.danwei, "field 'danwei'", TextView.class);
    target.geren = Utils.findRequiredViewAsType(source, R.id.geren, "field 'geren'", TextView.class);
    target.danweibujiao = Utils.findRequiredViewAsType(source, R.id.danweibujiao, "field 'danweibujiao'", TextView.class);
    target.gerenbujiao = Utils.findRequiredViewAsType(source, R.id.gerenbujiao, "field 'gerenbujiao'", TextView.class);
    // This view gets a click listener but no field, and it calls title(View) rather than
    // bindClick.
    view = Utils.findRequiredView(source, R.id.title, "method 'title'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title(p0);
      }
    });
    // back has no field either. bindClick matches R.id.back and finishes the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'bindClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SheBaoActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLastMonthImg = null;
    target.mNextMonthImg = null;
    target.mLogo = null;
    target.mNickname = null;
    target.date = null;
    target.danwei = null;
    target.geren = null;
    target.danweibujiao = null;
    target.gerenbujiao = null;

    // Listeners are removed after the fields are nulled, using this class's own references to the
    // views.
    mTitleView.setOnClickListener(null);
    mTitleView = null;
    lastMonthImgView.setOnClickListener(null);
    lastMonthImgView = null;
    nextMonthImgView.setOnClickListener(null);
    nextMonthImgView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
