/*
 * Binds the product detail screen's views into CompanyGoodDetailActivity's fields and sends taps
 * on the two tab views to its tab1 and tab2 methods. The constructor resolves every id under a
 * root view and throws if one is missing or has the wrong type. unbind clears those fields,
 * detaches both tab listeners and may run only once.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.x5.X5WebView;

public class CompanyGoodDetailActivity_ViewBinding implements Unbinder {
  private CompanyGoodDetailActivity target;

  private View tab2View;

  private View tab1View;

  @UiThread
  public CompanyGoodDetailActivity_ViewBinding(CompanyGoodDetailActivity target) {
    // Uses the window's decor view, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyGoodDetailActivity_ViewBinding(final CompanyGoodDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRollview = Utils.findRequiredViewAsType(source, R.id.rollview, "field 'mRollview'", RollPagerView.class);
    target.oneImage = Utils.findRequiredViewAsType(source, R.id.oneImage, "field 'oneImage'", ImageView.class);
    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Each tab view is fetched untyped first so that the same view can be cast into its field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tab2, "field 'mTab2' and method 'tab2'");
    target.mTab2 = Utils.castView(view, R.id.tab2, "field 'mTab2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A tab press reloads the shared web view with that tab's HTML through the activity's
        // method.
        target.tab2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "field 'mTab1' and method 'tab1'");
    target.mTab1 = Utils.castView(view, R.id.tab1, "field 'mTab1'", TextView.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1();
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.selectFenlei = Utils.findRequiredViewAsType(source, R.id.select_fenlei, "field 'selectFenlei'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyGoodDetailActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRollview = null;
    target.oneImage = null;
    target.tv_guige = null;
    target.tv_name = null;
    target.mTab2 = null;
    target.mTab1 = null;
    target.webview = null;
    target.selectFenlei = null;

    // Clearing the listeners drops their hold on the activity, which each one captured as target.
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
  }
}
