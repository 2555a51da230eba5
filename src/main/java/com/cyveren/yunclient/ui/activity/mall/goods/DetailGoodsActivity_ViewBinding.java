/*
 * Wires the activity's views. It looks up each required view by id, stores four of them in the
 * activity's fields, and gives five views debouncing click listeners that all call bindClick.
 * unbind clears the fields and listeners and may run only once.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DetailGoodsActivity_ViewBinding implements Unbinder {
  private DetailGoodsActivity target;

  private View backView;
  private View addCartView;
  private View gouwucheView;
  private View kefuView;
  private View jindianView;

  public DetailGoodsActivity_ViewBinding(DetailGoodsActivity target) {
    // Binds against the window's decor view, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DetailGoodsActivity_ViewBinding(final DetailGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'bindClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself after the current
    // one, so a double tap reaches bindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.addCart, "field 'mAddCart' and method 'bindClick'");
    target.mAddCart = Utils.castView(view, R.id.addCart, "field 'mAddCart'", TextView.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.gouwuche, "field 'gouwuche' and method 'bindClick'");
    target.gouwuche = Utils.castView(view, R.id.gouwuche, "field 'gouwuche'", TextView.class);
    gouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // kefu and jindian get only a click listener; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.kefu, "method 'bindClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jindian, "method 'bindClick'");
    jindianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailGoodsActivity target = this.target;
    // A second call throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTabLayout = null;
    target.mAddCart = null;
    target.mViewPager = null;
    target.gouwuche = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // callbacks.
    backView.setOnClickListener(null);
    backView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    gouwucheView.setOnClickListener(null);
    gouwucheView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    jindianView.setOnClickListener(null);
    jindianView = null;
  }
}
