/*
 * Connects NewsSearchActivity to its layout. The constructor looks up each view by ID, stores it
 * in the activity's fields, and routes clicks on the back and delete views to bindClick. unbind
 * later clears those fields and listeners, and it can run only once per binding. The views are
 * looked up under the window's decor view, so the activity's content view must already be set.
 */
package com.cyveren.yunclient.ui.activity.mall.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.widget.flowlayout.TagFlowLayout;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  private View backView;

  private View imgDeleteView;

  /**
   * Uses the window's decor view as the search root, so this constructor only works once the
   * layout is in place.
   */
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsSearchActivity_ViewBinding(final NewsSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has a different type, naming the quoted
    // field in the message.
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEdittext'", EditTextWithDel.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mActivityMallSearch = Utils.findRequiredViewAsType(source, R.id.activity_mall_search, "field 'mActivityMallSearch'", LinearLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tabFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mLayoutSearchTip = Utils.findRequiredViewAsType(source, R.id.layout_search_tip, "field 'mLayoutSearchTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'bindClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'mLayoutResult'", LinearLayout.class);
    // The delete view has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'bindClick'");
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewsSearchActivity target = this.target;
    // A second call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdittext = null;
    target.mRecyclerView = null;
    target.mActivityMallSearch = null;
    target.mTagFlowLayout = null;
    target.mLayoutSearchTip = null;
    target.mBack = null;
    target.mLayoutResult = null;

    // Listeners are removed so that these views no longer call bindClick on the released activity.
    backView.setOnClickListener(null);
    backView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
