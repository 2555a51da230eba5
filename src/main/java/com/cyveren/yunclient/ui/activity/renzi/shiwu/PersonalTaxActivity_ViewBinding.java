/*
 * Connects PersonalTaxActivity's fields and click handlers to views found in a view tree. The
 * title text, the two arrows, the logo, the nickname and the recycler view are assigned to
 * activity fields. Clicks on the arrows and the close button go to bindClick, and clicks on the
 * title view go to title. The clickable views are kept so unbind can detach their listeners.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PersonalTaxActivity_ViewBinding implements Unbinder {
  private PersonalTaxActivity target;

  /**
   * Held only so unbind can remove the click listeners it set here.
   */
  private View lastMonthImgView;
  private View nextMonthImgView;
  private View titleView;
  private View finishView;

  @UiThread
  public PersonalTaxActivity_ViewBinding(PersonalTaxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalTaxActivity_ViewBinding(final PersonalTaxActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'mTitle'", TextView.class);
    View view;
    // findRequiredView fails when the view is absent; the description names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.lastMonthImg, "field 'mLastMonthImg' and method 'bindClick'");
    target.mLastMonthImg = Utils.castView(view, R.id.lastMonthImg, "field 'mLastMonthImg'", ImageView.class);
    lastMonthImgView = view;
    // The debouncing listener drops clicks that come too close together, so a double tap does not
    // step the year twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextMonthImg, "field 'mNextMonthImg' and method 'bindClick'");
    target.mNextMonthImg = Utils.castView(view, R.id.nextMonthImg, "field 'mNextMonthImg'", ImageView.class);
    nextMonthImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131298055, "field 'mRecyclerView'", RecyclerView.class);
    // The title view gets only a click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.title, "method 'title'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.title(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_finish, "method 'bindClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalTaxActivity target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLastMonthImg = null;
    target.mNextMonthImg = null;
    target.mLogo = null;
    target.mNickname = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views stop holding references back to the activity.
    lastMonthImgView.setOnClickListener(null);
    lastMonthImgView = null;
    nextMonthImgView.setOnClickListener(null);
    nextMonthImgView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
