/*
 * Binds the card search screen's sliding tab strip and view pager to the activity's fields, found
 * from the window's decor view by default. unbind() nulls both and throws if called twice.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.v4.view.ViewPager;
import android.view.View;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SearchSuyingCardActivity_ViewBinding implements Unbinder {
  private SearchSuyingCardActivity target;

  public SearchSuyingCardActivity_ViewBinding(SearchSuyingCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSuyingCardActivity_ViewBinding(SearchSuyingCardActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class, for example a pager swapped for a different widget
    // in the layout, throws here.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchSuyingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewpager = null;
  }
}
