/*
 * Wires a ProductListActivity to its layout. The constructor looks up each required view by id and
 * stores the typed views in the activity's fields. It attaches debounced click listeners that all
 * forward to the activity's bindClick. Views that only receive a listener are also kept in this
 * object's private fields so unbind can detach them later. unbind reverses both steps, nulling the
 * activity fields and clearing the listeners, and may be called only once per binding.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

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

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ProductListActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view also lives in target.mBack.
   */
  private View backView;

  private View icRoundRectView;

  /**
   * tab1_ll, tab2_ll, tab3_ll and img_delete have no activity field, so these references are the
   * only handle for clearing their listeners.
   */
  private View tab1LlView;

  private View tab2LlView;

  private View tab3LlView;

  private View imgDeleteView;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's content tree.
   */
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view is
    // not of the given class, so the layout and the field types must stay in step.
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEdittext'", EditTextWithDel.class);
    target.mTab1Tv = Utils.findRequiredViewAsType(source, R.id.tab1_tv, "field 'mTab1Tv'", TextView.class);
    target.mTab2Tv = Utils.findRequiredViewAsType(source, R.id.tab2_tv, "field 'mTab2Tv'", TextView.class);
    target.mTab3Tv = Utils.findRequiredViewAsType(source, R.id.tab3_tv, "field 'mTab3Tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mActivityMallSearch = Utils.findRequiredViewAsType(source, R.id.activity_mall_search, "field 'mActivityMallSearch'", LinearLayout.class);
    target.mWordFlowLayout = Utils.findRequiredViewAsType(source, R.id.wordFlowLayout, "field 'mWordFlowLayout'", TagFlowLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tabFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mLayoutSearchTip = Utils.findRequiredViewAsType(source, R.id.layout_search_tip, "field 'mLayoutSearchTip'", LinearLayout.class);
    // When one view needs both a field and a listener, it is looked up once and then cast. The
    // same reference serves the field, the stored view and the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'bindClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a rapid repeat tap instead of calling bindClick twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // bindClick receives the clicked view, so it must tell back, ic_round_rect, the three tab
        // containers and img_delete apart by id.
        target.bindClick(p0);
      }
    });
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_round_rect, "field 'mIcRoundRect' and method 'bindClick'");
    target.mIcRoundRect = Utils.castView(view, R.id.ic_round_rect, "field 'mIcRoundRect'", ImageView.class);
    icRoundRectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.image_tab1 = Utils.findRequiredViewAsType(source, R.id.image_tab1, "field 'image_tab1'", ImageView.class);
    target.image_tab3 = Utils.findRequiredViewAsType(source, R.id.image_tab3, "field 'image_tab3'", ImageView.class);
    // The three tab containers get only a listener; the texts and images inside them are bound
    // separately as mTab1Tv to mTab3Tv, image_tab1 and image_tab3.
    view = Utils.findRequiredView(source, R.id.tab1_ll, "method 'bindClick'");
    tab1LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_ll, "method 'bindClick'");
    tab2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_ll, "method 'bindClick'");
    tab3LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'bindClick'");
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above catches any repeated call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; activity code that reads
    // these fields after unbind gets null.
    target.mEdittext = null;
    target.mTab1Tv = null;
    target.mTab2Tv = null;
    target.mTab3Tv = null;
    target.mRecyclerView = null;
    target.mActivityMallSearch = null;
    target.mWordFlowLayout = null;
    target.mTagFlowLayout = null;
    target.mLayoutSearchTip = null;
    target.mBack = null;
    target.mLayoutResult = null;
    target.mIcRoundRect = null;
    target.image_tab1 = null;
    target.image_tab3 = null;

    // Listeners are removed from the stored views so the anonymous listeners, which capture
    // target, no longer reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    icRoundRectView.setOnClickListener(null);
    icRoundRectView = null;
    tab1LlView.setOnClickListener(null);
    tab1LlView = null;
    tab2LlView.setOnClickListener(null);
    tab2LlView = null;
    tab3LlView.setOnClickListener(null);
    tab3LlView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
