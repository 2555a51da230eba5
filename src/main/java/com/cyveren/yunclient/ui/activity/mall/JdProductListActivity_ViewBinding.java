/*
 * Binds the activity's views and click handlers to its layout, and releases them in unbind. Each
 * constructor finds views under a root and stores them in the activity's fields. Clicks on back,
 * the layout toggle, the three tabs and the delete icon go to bindClick through debouncing
 * listeners. The clicked views are also kept here, so unbind can detach those listeners before
 * dropping its own references.
 */
package com.cyveren.yunclient.ui.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.widget.flowlayout.TagFlowLayout;

public class JdProductListActivity_ViewBinding implements Unbinder {
  private JdProductListActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View mBackClick;
  private View mIcRoundRectClick;
  private View mTab1LlClick;
  private View mTab2LlClick;
  private View mTab3LlClick;
  private View mImgDeleteClick;

  /**
   * Uses the window's decor view as the root, so every id must be in the activity's content view.
   */
  @UiThread
  public JdProductListActivity_ViewBinding(JdProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong type,
   * and the description string names the field in that error. Binding must therefore run after the
   * layout has been set.
   */
  @UiThread
  public JdProductListActivity_ViewBinding(final JdProductListActivity target, View source) {
    this.target = target;

    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEdittext'", EditTextWithDel.class);
    target.mTab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'mTab1Tv'", TextView.class);
    target.mTab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'mTab2Tv'", TextView.class);
    target.mTab3Tv = Utils.findRequiredViewAsType(source, R.id.tab3_tv, "field 'mTab3Tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mActivityMallSearch = Utils.findRequiredViewAsType(source, R.id.activity_mall_search, "field 'mActivityMallSearch'", LinearLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tabFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mLayoutSearchTip = Utils.findRequiredViewAsType(source, R.id.layout_search_tip, "field 'mLayoutSearchTip'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'bindClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackClick = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap runs bindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_round_rect, "field 'mIcRoundRect' and method 'bindClick'");
    target.mIcRoundRect = Utils.castView(view, R.id.ic_round_rect, "field 'mIcRoundRect'", ImageView.class);
    mIcRoundRectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.image_tab1 = Utils.findRequiredViewAsType(source, R.id.image_tab1, "field 'image_tab1'", ImageView.class);
    target.image_tab3 = Utils.findRequiredViewAsType(source, R.id.image_tab3, "field 'image_tab3'", ImageView.class);
    target.mWordFlowLayout = Utils.findRequiredViewAsType(source, R.id.wordFlowLayout, "field 'mWordFlowLayout'", TagFlowLayout.class);
    // The tab and delete views are bound only to the method; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tab1_ll, "method 'bindClick'");
    mTab1LlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_ll, "method 'bindClick'");
    mTab2LlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_ll, "method 'bindClick'");
    mTab3LlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'bindClick'");
    mImgDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws. It then nulls every bound field and removes each
   * click listener, so the views stop calling into the activity once it is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    JdProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdittext = null;
    target.mTab1Tv = null;
    target.mTab2Tv = null;
    target.mTab3Tv = null;
    target.mRecyclerView = null;
    target.mActivityMallSearch = null;
    target.mTagFlowLayout = null;
    target.mLayoutSearchTip = null;
    target.mBack = null;
    target.mLayoutResult = null;
    target.mIcRoundRect = null;
    target.image_tab1 = null;
    target.image_tab3 = null;
    target.mWordFlowLayout = null;

    mBackClick.setOnClickListener(null);
    mBackClick = null;
    mIcRoundRectClick.setOnClickListener(null);
    mIcRoundRectClick = null;
    mTab1LlClick.setOnClickListener(null);
    mTab1LlClick = null;
    mTab2LlClick.setOnClickListener(null);
    mTab2LlClick = null;
    mTab3LlClick.setOnClickListener(null);
    mTab3LlClick = null;
    mImgDeleteClick.setOnClickListener(null);
    mImgDeleteClick = null;
  }
}
