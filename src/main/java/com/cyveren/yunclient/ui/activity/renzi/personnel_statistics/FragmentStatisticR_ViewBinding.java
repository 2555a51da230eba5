/*
 * Connects FragmentStatisticR to its inflated layout. The constructor looks up six required views
 * by id and stores them in the fragment's fields, then routes clicks on the four filter views to
 * the fragment's bindClick. Each filter view is also kept in a field so that unbind can detach its
 * listener. unbind clears the fragment's fields and listeners and may run only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;

public class FragmentStatisticR_ViewBinding implements Unbinder {
  private FragmentStatisticR target;

  private View view2131296792;

  private View view2131296793;

  private View view2131296794;

  private View view2131296795;

  @UiThread
  public FragmentStatisticR_ViewBinding(final FragmentStatisticR target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'mTextView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter1, "method 'bindClick'");
    view2131296792 = view;
    // The debouncing listener keeps quick repeated taps from calling bindClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter2, "method 'bindClick'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter3, "method 'bindClick'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter4, "method 'bindClick'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy because the field is nulled first, so a second call hits the check and
    // throws IllegalStateException.
    FragmentStatisticR target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released once the layout is gone.
    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;

    // Removing the listeners stops the filter views from holding on to the fragment.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
  }
}
