/*
 * Connects Fragment_Mall_Tab3's layout to the fragment. The constructor finds each view by id in
 * the root view and stores it in a fragment field. For four of those views it also installs
 * debounced click listeners that call next(), backRenzi(), back() and OnClick(). unbind() reverses
 * this by nulling the fields and detaching the four listeners, and it may run only once per
 * binding.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Fragment_Mall_Tab3_ViewBinding implements Unbinder {
  private Fragment_Mall_Tab3 target;

  /**
   * The four views below carry click listeners, and they are kept here because the fragment's own
   * fields are nulled before the listeners are removed in unbind().
   */
  private View mNextView;
  private View mBackRenziView;
  private View mImgBackView;
  private View mTvCompileView;

  public Fragment_Mall_Tab3_ViewBinding(final Fragment_Mall_Tab3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if R.id.next is
    // missing from source, and castView then throws if the found view is not a Button.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'next'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.mTotalmoney = Utils.findRequiredViewAsType(source, R.id.totalmoney, "field 'mTotalmoney'", TextView.class);
    target.mCheckAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'mCheckAll'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backRenzi, "field 'mBackRenzi' and method 'backRenzi'");
    target.mBackRenzi = Utils.castView(view, R.id.backRenzi, "field 'mBackRenzi'", TextView.class);
    mBackRenziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backRenzi();
      }
    });
    // mImg_back holds the RelativeLayout found under R.id.img_back, and its clicks call back().
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImg_back' and method 'back'");
    target.mImg_back = Utils.castView(view, R.id.img_back, "field 'mImg_back'", RelativeLayout.class);
    mImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    // Clicks on the tv_compile text view call the fragment's OnClick(), which takes no arguments.
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'mTvCompile' and method 'OnClick'");
    target.mTvCompile = Utils.castView(view, R.id.tv_compile, "field 'mTvCompile'", TextView.class);
    mTvCompileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    // mSumLayout is bound from R.id.layout_sum, so the field name and the id differ.
    target.mSumLayout = Utils.findRequiredViewAsType(source, R.id.layout_sum, "field 'mSumLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Mall_Tab3 target = this.target;
    // Guards against a second unbind(), since target is null once the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
    target.mTotalmoney = null;
    target.mCheckAll = null;
    target.mRecyclerView = null;
    target.mBackRenzi = null;
    target.mImg_back = null;
    target.layout_bottom = null;
    target.layout_title = null;
    target.mTvCompile = null;
    target.mSumLayout = null;

    // Each listener is an anonymous class holding target, so clearing them stops the views from
    // keeping the fragment alive.
    mNextView.setOnClickListener(null);
    mNextView = null;
    mBackRenziView.setOnClickListener(null);
    mBackRenziView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
    mTvCompileView.setOnClickListener(null);
    mTvCompileView = null;
  }
}
