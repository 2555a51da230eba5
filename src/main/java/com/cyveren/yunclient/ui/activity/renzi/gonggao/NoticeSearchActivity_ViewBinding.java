/*
 * Binds NoticeSearchActivity's view fields to their layout ids and sends clicks on tv_finish and
 * img_delete to its onClick through a debouncing listener. The constructor fills every field at
 * once; unbind detaches both click listeners and nulls the fields, and can run only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.gonggao;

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

public class NoticeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as released.
   */
  private NoticeSearchActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296998;

  private View view2131298666;

  public NoticeSearchActivity_ViewBinding(NoticeSearchActivity target) {
    // This form looks the views up under the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSearchActivity_ViewBinding(final NoticeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditTextWithDel.class);
    // tv_finish is bound both as a field and as a click source, and onClick closes the screen for
    // its id.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", ImageView.class);
    view2131298666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layout_search_tip = Utils.findRequiredViewAsType(source, R.id.layout_search_tip, "field 'layout_search_tip'", LinearLayout.class);
    target.ll_search_result = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'll_search_result'", LinearLayout.class);
    target.tabFlowLayout = Utils.findRequiredViewAsType(source, R.id.tabFlowLayout, "field 'tabFlowLayout'", TagFlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mWordFlowLayout = Utils.findRequiredViewAsType(source, R.id.WordFlowLayout, "field 'mWordFlowLayout'", TagFlowLayout.class);
    // img_delete is bound only for its click, which opens the delete-history dialog.
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onClick'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeSearchActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;
    target.tv_finish = null;
    target.layout_search_tip = null;
    target.ll_search_result = null;
    target.tabFlowLayout = null;
    target.mRecyclerView = null;
    target.mWordFlowLayout = null;

    view2131298666.setOnClickListener(null);
    view2131298666 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
  }
}
