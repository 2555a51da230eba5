/*
 * Binds a MyApplicationActivity's title, list and content views. It routes clicks on
 * title_right_tv and iv_backclose to the activity's onClick through debouncing listeners, and
 * keeps both clickable views so unbind can detach them. unbind clears the five view fields,
 * removes both listeners and then drops the held views.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.NoScrollNoAnimatorRecyclerView;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

public class MyApplicationActivity_ViewBinding implements Unbinder {
  private MyApplicationActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewTitleRightTv;

  private View viewIvBackclose;

  @UiThread
  public MyApplicationActivity_ViewBinding(MyApplicationActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplicationActivity_ViewBinding(final MyApplicationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // title_right_tv serves both as a field and as a click source, so it is found once as a plain
    // View and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onClick'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    viewTitleRightTv = view;
    // Repeat clicks that arrive while an earlier click is still being handled are dropped before
    // they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.my_recycler = Utils.findRequiredViewAsType(source, R.id.my_recycler, "field 'my_recycler'", NoScrollRecyclerView.class);
    target.all_recycler = Utils.findRequiredViewAsType(source, R.id.all_recycler, "field 'all_recycler'", NoScrollNoAnimatorRecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // iv_backclose is never stored on the activity; only its click is wired, and onClick must tell
    // it from title_right_tv by the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_backclose, "method 'onClick'");
    viewIvBackclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.title_right_tv = null;
    target.my_recycler = null;
    target.all_recycler = null;
    target.ll_content = null;

    // Removing the listeners is what breaks the view-to-activity reference; if this step were left
    // out, the listeners would still point at the activity.
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
    viewIvBackclose.setOnClickListener(null);
    viewIvBackclose = null;
  }
}
