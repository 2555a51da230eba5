/*
 * Connects the tab's layout to Fragment_Mall_Tab1. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and routes clicks on the left, cart and service views to
 * bindClick. Those three views are also kept here, so unbind can remove their listeners after it
 * nulls the fragment's fields. A binding can be unbound only once.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class Fragment_Mall_Tab1_ViewBinding implements Unbinder {
  private Fragment_Mall_Tab1 target;

  /**
   * These three fields hold the clickable views so unbind can detach their listeners; they are
   * null after unbind.
   */
  private View view2131297355;

  private View view2131296554;

  private View view2131297123;

  /**
   * The Utils.findRequired calls throw when an id is absent from source or has another type, so
   * the layout must contain all nine views.
   */
  public Fragment_Mall_Tab1_ViewBinding(final Fragment_Mall_Tab1 target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'mLeft' and method 'bindClick'");
    target.mLeft = Utils.castView(view, R.id.left, "field 'mLeft'", RelativeLayout.class);
    view2131297355 = view;
    // ButterKnife's DebouncingOnClickListener suppresses a second click that arrives right after
    // the first, before calling bindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ContainsEmojiEditText.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", RelativeLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mTitlebar'", LinearLayout.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mNoCidView = Utils.findRequiredView(source, R.id.noCidView, "field 'mNoCidView'");
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'bindClick'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", RelativeLayout.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'bindClick'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", RelativeLayout.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Mall_Tab1 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLeft = null;
    target.mEtSearch = null;
    target.mRight = null;
    target.mTitlebar = null;
    target.mImgLeft = null;
    target.mNoCidView = null;
    target.cart = null;
    target.kefu = null;

    // Removing the listeners drops their references back to the fragment.
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
  }
}
