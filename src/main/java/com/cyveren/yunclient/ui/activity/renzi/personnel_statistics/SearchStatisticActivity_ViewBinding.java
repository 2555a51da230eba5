/*
 * Wires SearchStatisticActivity's views and its cancel click to their layout ids, and unbind
 * reverses that. Fields are filled by lookup in the source view, and the cancel view is kept in
 * view2131296539 so unbind can remove its listener.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;

public class SearchStatisticActivity_ViewBinding implements Unbinder {
  private SearchStatisticActivity target;

  private View view2131296539;

  /**
   * Uses the window's decor view as the root, so lookups search the whole screen.
   */
  public SearchStatisticActivity_ViewBinding(SearchStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchStatisticActivity_ViewBinding(final SearchStatisticActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, naming the field in
    // its message.
    target.mEtKey = Utils.findRequiredViewAsType(source, R.id.etKey, "field 'mEtKey'", EditTextWithDel.class);
    target.mRootTipSearch = Utils.findRequiredViewAsType(source, R.id.root_tip_search, "field 'mRootTipSearch'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'bindClick'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchStatisticActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKey = null;
    target.mRootTipSearch = null;
    target.mRecyclerview = null;

    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
