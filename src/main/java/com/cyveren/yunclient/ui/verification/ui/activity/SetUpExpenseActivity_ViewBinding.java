/*
 * Binds the SetUpExpenseActivity layout's views into the activity's fields and routes clicks from
 * three of them to the activity's OnClick. unbind undoes both steps. The one-argument constructor
 * uses the window's decor view as the lookup root. The two-argument constructor does every lookup
 * against the given source view and fails if an id is missing or has the wrong type. The three
 * clickable views are kept in fields so unbind can take their listeners off, and unbind may run
 * only once per binding.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class SetUpExpenseActivity_ViewBinding implements Unbinder {
  private SetUpExpenseActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the two fields below serve the same
   * purpose for their views.
   */
  private View viewPaylistAdd;

  private View viewOk;

  private View viewLayoutAddPay;

  public SetUpExpenseActivity_ViewBinding(SetUpExpenseActivity target) {
    // Searches under the activity's decor view, so the activity's content view must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpExpenseActivity_ViewBinding(final SetUpExpenseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id or if the view is of another
    // type; the quoted string names the field in that error.
    target.mEtTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'mEtTheme'", EditText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", ContainsEmojiEditText.class);
    target.mImageAddPay = Utils.findRequiredViewAsType(source, R.id.image_add_pay, "field 'mImageAddPay'", ImageView.class);
    target.mTvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'mTvTimeStart'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
    target.mRecy_chaorongren = Utils.findRequiredViewAsType(source, R.id.chaosongren, "field 'mRecy_chaorongren'", RecyclerView.class);
    target.mChaosong = Utils.findRequiredViewAsType(source, R.id.chaosong, "field 'mChaosong'", RecyclerView.class);
    target.mRecyclerPayList = Utils.findRequiredViewAsType(source, R.id.recycler_pay_list, "field 'mRecyclerPayList'", RecyclerView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mSumLayout = Utils.findRequiredViewAsType(source, R.id.layout_sum, "field 'mSumLayout'", RelativeLayout.class);
    target.mTvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'mTvTotalSum'", TextView.class);
    // The three views below all call the same target.OnClick, which has to tell them apart by view
    // id; the debouncing listener ignores a second click that arrives in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_paylist_add, "method 'OnClick'");
    viewPaylistAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_pay, "method 'OnClick'");
    viewLayoutAddPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'OnClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the activity's fields are nulled.
    SetUpExpenseActivity target = this.target;
    // Only the first unbind succeeds; any later call fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTheme = null;
    target.mTvName = null;
    target.mEtContent = null;
    target.mImageAddPay = null;
    target.mTvTimeStart = null;
    target.mTvDepartment = null;
    target.mRecyclerviewPic = null;
    target.mRecy_chaorongren = null;
    target.mChaosong = null;
    target.mRecyclerPayList = null;
    target.mTvLimit = null;
    target.mSumLayout = null;
    target.mTvTotalSum = null;

    // Both the listener and the stored reference are cleared, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    viewPaylistAdd.setOnClickListener(null);
    viewPaylistAdd = null;
    viewLayoutAddPay.setOnClickListener(null);
    viewLayoutAddPay = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
