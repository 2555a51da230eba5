/*
 * Connects AddConsumptionActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor finds every required view under a root and stores it in the activity's fields. It
 * gives eight of those views a debouncing listener, and all eight call the single
 * target.OnClick(v). It also keeps the eight clickable views itself so that unbind can detach
 * their listeners. unbind nulls the activity's view fields and removes those listeners, and it may
 * run only once.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AddConsumptionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private AddConsumptionActivity target;

  /**
   * Keeps the views that got listeners, since unbind needs them after the activity's fields are
   * nulled; layout_type and btn_save have no activity field, so these are the only references to
   * them.
   */
  private View tvOriginView;
  private View tvDestinationView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View imageSelectView;
  private View borrowNumberLayoutView;
  private View layoutTypeView;
  private View btnSaveView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or a
   * required lookup throws.
   */
  public AddConsumptionActivity_ViewBinding(AddConsumptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener captures it. All lookups are required:
   * ButterKnife's Utils throws IllegalStateException, quoting the description string, when an id
   * is absent, and the typed variants also throw when the view has another class.
   */
  public AddConsumptionActivity_ViewBinding(final AddConsumptionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up, cast into the activity field, kept in a member
    // for unbind, then given its listener.
    View view;
    target.mActivity = Utils.findRequiredView(source, R.id.activity, "field 'mActivity'");
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mHotelNameLayout = Utils.findRequiredViewAsType(source, R.id.layout_hotel_name, "field 'mHotelNameLayout'", RelativeLayout.class);
    target.mEtHotelName = Utils.findRequiredViewAsType(source, R.id.et_hotel_name, "field 'mEtHotelName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_origin, "field 'mTvOrigin' and method 'OnClick'");
    target.mTvOrigin = Utils.castView(view, R.id.tv_origin, "field 'mTvOrigin'", TextView.class);
    tvOriginView = view;
    // ButterKnife's debouncing listener ignores a click that follows the previous one too quickly,
    // so a double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views forward to this one method, so OnClick has to branch on the id
        // of v.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination, "field 'mTvDestination' and method 'OnClick'");
    target.mTvDestination = Utils.castView(view, R.id.tv_destination, "field 'mTvDestination'", TextView.class);
    tvDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvTimeStart' and method 'OnClick'");
    target.mTvTimeStart = Utils.castView(view, R.id.tv_start_time, "field 'mTvTimeStart'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvTimeEdn' and method 'OnClick'");
    target.mTvTimeEdn = Utils.castView(view, R.id.tv_end_time, "field 'mTvTimeEdn'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Input and display views get fields but no listeners, so unbind only nulls them.
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mTvAllowances = Utils.findRequiredViewAsType(source, R.id.tv_allowances, "field 'mTvAllowances'", TextView.class);
    target.mTvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'mTvTraffic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_select, "field 'mImageSelect' and method 'OnClick'");
    target.mImageSelect = Utils.castView(view, R.id.image_select, "field 'mImageSelect'", ImageView.class);
    imageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_borrow_number, "field 'mBorrowNumberLayout' and method 'OnClick'");
    target.mBorrowNumberLayout = Utils.castView(view, R.id.layout_borrow_number, "field 'mBorrowNumberLayout'", RelativeLayout.class);
    borrowNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvBoorrowNumber = Utils.findRequiredViewAsType(source, R.id.tv_borrow_number, "field 'mTvBoorrowNumber'", TextView.class);
    target.mTvBoorrowAmount = Utils.findRequiredViewAsType(source, R.id.tv_borrow_money, "field 'mTvBoorrowAmount'", TextView.class);
    target.mTvAmout = Utils.findRequiredViewAsType(source, R.id.tv_amout, "field 'mTvAmout'", TextView.class);
    target.mTvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'mTvActualAmount'", TextView.class);
    target.mTripLayout = Utils.findRequiredViewAsType(source, R.id.layout_trip, "field 'mTripLayout'", LinearLayout.class);
    target.mSwitchTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_switch_type, "field 'mSwitchTypeLayout'", LinearLayout.class);
    target.mBorrowLayout = Utils.findRequiredViewAsType(source, R.id.layout_borrow, "field 'mBorrowLayout'", LinearLayout.class);
    // Bound only for clicks: the activity has no field for this view, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'OnClick'");
    layoutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'OnClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still clear the
    // activity's fields.
    AddConsumptionActivity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches one of these views gets a NullPointerException.
    target.mActivity = null;
    target.mTvType = null;
    target.mHotelNameLayout = null;
    target.mEtHotelName = null;
    target.mTvOrigin = null;
    target.mTvDestination = null;
    target.mTvTimeStart = null;
    target.mTvTimeEdn = null;
    target.mEtMoney = null;
    target.mTvAllowances = null;
    target.mTvTraffic = null;
    target.mImageSelect = null;
    target.mBorrowNumberLayout = null;
    target.mTvBoorrowNumber = null;
    target.mTvBoorrowAmount = null;
    target.mTvAmout = null;
    target.mTvActualAmount = null;
    target.mTripLayout = null;
    target.mSwitchTypeLayout = null;
    target.mBorrowLayout = null;

    // These members are non-null here because the constructor either set all eight or threw;
    // removing the listeners lets the views drop the anonymous objects that hold the activity.
    tvOriginView.setOnClickListener(null);
    tvOriginView = null;
    tvDestinationView.setOnClickListener(null);
    tvDestinationView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    imageSelectView.setOnClickListener(null);
    imageSelectView = null;
    borrowNumberLayoutView.setOnClickListener(null);
    borrowNumberLayoutView = null;
    layoutTypeView.setOnClickListener(null);
    layoutTypeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
