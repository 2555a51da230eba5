/*
 * Binds Fragment_Tab2's RecyclerView, SwipeRefreshLayout and search field, and routes taps on the
 * field to et_search through a debouncing listener. unbind nulls those fields and removes the
 * listener. A second call to unbind throws IllegalStateException.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class Fragment_Tab2_ViewBinding implements Unbinder {
  private Fragment_Tab2 target;

  private View etSearchView;

  @UiThread
  public Fragment_Tab2_ViewBinding(final Fragment_Tab2 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click method, so the view is first found as a plain
    // View and then cast for the field.
    View view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'et_search'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ContainsEmojiEditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Tab2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.etSearch = null;

    // The listener goes on the saved view, not on target.etSearch, which was already nulled above.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
