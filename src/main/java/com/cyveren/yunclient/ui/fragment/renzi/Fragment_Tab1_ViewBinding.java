/*
 * Connects Fragment_Tab1's root_search, add and back views to its bindClick method. Each view gets
 * a debounced listener that passes the clicked view, so bindClick can switch on its id. unbind
 * detaches the three listeners and throws if it is called a second time.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Fragment_Tab1_ViewBinding implements Unbinder {
  private Fragment_Tab1 target;

  private View rootSearchView;
  private View addView;
  private View backView;

  public Fragment_Tab1_ViewBinding(final Fragment_Tab1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root_search, "method 'bindClick'");
    rootSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'bindClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'bindClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind finds it null and throws.
    Fragment_Tab1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the listeners and this class's own references are cleared, because this binding assigns
    // no fields on the fragment.
    rootSearchView.setOnClickListener(null);
    rootSearchView = null;
    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
