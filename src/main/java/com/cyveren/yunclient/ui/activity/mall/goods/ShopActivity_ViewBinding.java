/*
 * Connects ShopActivity's fields to its layout and routes clicks. The constructor finds each
 * required view by id and assigns the typed ones to the activity. It attaches debounced listeners:
 * the four tab texts forward to tabClick, while call, back and edittext forward to bindClick. Each
 * view with a listener is also kept here so unbind can detach it after nulling the activity's
 * fields. unbind may run once per binding.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a later unbind throw.
   */
  private ShopActivity target;

  private View callView;

  private View tab1TvView;

  private View tab2TvView;

  private View tab3TvView;

  private View tab4TvView;

  /**
   * back and edittext have no activity field, so these references are the only way to clear their
   * listeners.
   */
  private View backView;

  private View editTextView;

  /**
   * Uses the decor view as root, so every id must be found in the activity's window.
   */
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // The call button is both a field and a click source; the single lookup is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.call, "field 'mCall' and method 'bindClick'");
    target.mCall = Utils.castView(view, R.id.call, "field 'mCall'", Button.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // mLianxikefu is bound as a field but gets no listener here.
    target.mLianxikefu = Utils.findRequiredViewAsType(source, R.id.lianxikefu, "field 'mLianxikefu'", Button.class);
    // Tab texts go to tabClick rather than bindClick, so tabClick must recognise tab1_tv through
    // tab4_tv.
    view = Utils.findRequiredView(source, R.id.tab1_tv, "field 'mTab1Tv' and method 'tabClick'");
    target.mTab1Tv = Utils.castView(view, R.id.tab1_tv, "field 'mTab1Tv'", TextView.class);
    tab1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_tv, "field 'mTab2Tv' and method 'tabClick'");
    target.mTab2Tv = Utils.castView(view, R.id.tab2_tv, "field 'mTab2Tv'", TextView.class);
    tab2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_tv, "field 'mTab3Tv' and method 'tabClick'");
    target.mTab3Tv = Utils.castView(view, R.id.tab3_tv, "field 'mTab3Tv'", TextView.class);
    tab3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4_tv, "field 'mTab4Tv' and method 'tabClick'");
    target.mTab4Tv = Utils.castView(view, R.id.tab4_tv, "field 'mTab4Tv'", TextView.class);
    tab4TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    // ShopActivity.initData passes mRecyclerView to initAdapter, so binding must happen first.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'bindClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // edittext gets a click listener rather than text handling; ShopActivity.bindClick turns the
    // click into a shop search.
    view = Utils.findRequiredView(source, R.id.edittext, "method 'bindClick'");
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ShopActivity methods such as selected and updateHead find null in these fields.
    target.mLogo = null;
    target.mName = null;
    target.mCall = null;
    target.mLianxikefu = null;
    target.mTab1Tv = null;
    target.mTab2Tv = null;
    target.mTab3Tv = null;
    target.mTab4Tv = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes that capture target.
    callView.setOnClickListener(null);
    callView = null;
    tab1TvView.setOnClickListener(null);
    tab1TvView = null;
    tab2TvView.setOnClickListener(null);
    tab2TvView = null;
    tab3TvView.setOnClickListener(null);
    tab3TvView = null;
    tab4TvView.setOnClickListener(null);
    tab4TvView = null;
    backView.setOnClickListener(null);
    backView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
  }
}
