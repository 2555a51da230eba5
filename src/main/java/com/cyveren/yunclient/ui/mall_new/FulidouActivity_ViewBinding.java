/*
 * Connects FulidouActivity to its layout: it looks up the tab strip, pager, balance text, swipe
 * layout and rule text, and routes clicks on the rule text and the exchange button to
 * duihuan(View). unbind clears every field and listener it set and marks itself cleared, so a
 * second unbind throws.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

public class FulidouActivity_ViewBinding implements Unbinder {
  private FulidouActivity target;

  private View view2131298795;

  private View view2131296710;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public FulidouActivity_ViewBinding(FulidouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FulidouActivity_ViewBinding(final FulidouActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has a different
    // type.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mMoneyFulidou = Utils.findRequiredViewAsType(source, R.id.moneyFulidou, "field 'mMoneyFulidou'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // tv_rule is both a bound field and a click source; the view is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tv_rule' and method 'duihuan'");
    target.tv_rule = Utils.castView(view, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    view2131298795 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.duihuan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuan, "method 'duihuan'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.duihuan(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FulidouActivity target = this.target;
    // The target is nulled first, so calling unbind twice reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewpager = null;
    target.mMoneyFulidou = null;
    target.mSwipeRefresh = null;
    target.tv_rule = null;

    view2131298795.setOnClickListener(null);
    view2131298795 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
  }
}
