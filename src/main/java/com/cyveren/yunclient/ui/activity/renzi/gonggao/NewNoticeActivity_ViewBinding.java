/*
 * Binds NewNoticeActivity's NewSlidingTabLayout (id slidingTabLayout), its ViewPager (id vp) and
 * an ImageView (id test_image). It also sends debounced clicks on ll_search to target.onClick
 * along with the clicked view. The ll_search view has no field of its own, so viewLlSearch keeps
 * it until unbind detaches the listener.
 */
package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import butterknife.internal.DebouncingOnClickListener;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import com.cyveren.yunclient.widget.tablayout.NewSlidingTabLayout;

public class NewNoticeActivity_ViewBinding implements Unbinder {
  private NewNoticeActivity target;
  private View viewLlSearch;

  @UiThread
  public NewNoticeActivity_ViewBinding(NewNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewNoticeActivity_ViewBinding(final NewNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", NewSlidingTabLayout.class);
    // The field name differs from its id: mViewpager is looked up by vp.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewpager'", ViewPager.class);
    target.testImage = Utils.findRequiredViewAsType(source, R.id.test_image, "field 'testImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is always the ll_search view, so an onClick that switches on the view id receives
        // only R.id.ll_search from this binding.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewpager = null;
    target.testImage = null;

    // The three fields are nulled first, and then the listener is removed so the view stops
    // holding the anonymous class that captures the activity.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
