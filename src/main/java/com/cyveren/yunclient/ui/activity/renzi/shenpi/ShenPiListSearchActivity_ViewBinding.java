/*
 * Binds the search screen's recycler view, search box, result area and empty area to the
 * activity's fields, and routes clicks on the cancel view to bindCLick. The cancel view is kept in
 * a field so that unbind can detach its listener; unbind also clears the fields and throws if it
 * is called a second time.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;

public class ShenPiListSearchActivity_ViewBinding implements Unbinder {
  private ShenPiListSearchActivity target;

  private View view2131296539;

  public ShenPiListSearchActivity_ViewBinding(ShenPiListSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenPiListSearchActivity_ViewBinding(final ShenPiListSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", EditTextWithDel.class);
    target.mResult = Utils.findRequiredView(source, R.id.viewResult, "field 'mResult'");
    target.mTip = Utils.findRequiredView(source, R.id.viewEmpty, "field 'mTip'");
    view = Utils.findRequiredView(source, R.id.cancel, "method 'bindCLick'");
    view2131296539 = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, so rapid double taps call bindCLick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindCLick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShenPiListSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mKey = null;
    target.mResult = null;
    target.mTip = null;

    // Detaching the listener stops the cancel view from holding on to the activity through the
    // anonymous class.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
