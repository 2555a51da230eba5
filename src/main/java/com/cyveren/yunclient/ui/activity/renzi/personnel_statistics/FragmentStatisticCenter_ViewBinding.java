/*
 * Connects FragmentStatisticCenter to its inflated layout using ButterKnife. The constructor finds
 * each required view by id, stores it in the fragment's fields, and sends clicks on the four
 * filter views to bindClick through a debouncing listener. unbind reverses this by nulling the
 * fragment's fields and removing the click listeners, and it may run only once per binding.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;

public class FragmentStatisticCenter_ViewBinding implements Unbinder {
  private FragmentStatisticCenter target;

  /**
   * These are kept so unbind can remove the listeners the constructor installed.
   */
  private View filter1View;
  private View filter2View;
  private View filter3View;
  private View filter4View;

  public FragmentStatisticCenter_ViewBinding(final FragmentStatisticCenter target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes this lookup throw, so the layout must contain
    // every id bound here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'mTextView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter1, "method 'bindClick'");
    filter1View = view;
    // All four filters call the same bindClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter2, "method 'bindClick'");
    filter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter3, "method 'bindClick'");
    filter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter4, "method 'bindClick'");
    filter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentStatisticCenter target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;

    // Clearing the listeners drops their references to the fragment.
    filter1View.setOnClickListener(null);
    filter1View = null;
    filter2View.setOnClickListener(null);
    filter2View = null;
    filter3View.setOnClickListener(null);
    filter3View = null;
    filter4View.setOnClickListener(null);
    filter4View = null;
  }
}
