package com.cyveren.yunclient.ui.activity.renzi.more_search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import butterknife.internal.DebouncingOnClickListener;

public class Tab2MoreActivity_ViewBinding implements Unbinder {
  private Tab2MoreActivity target;
  private View viewHospital;

  @UiThread
  public Tab2MoreActivity_ViewBinding(Tab2MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tab2MoreActivity_ViewBinding(final Tab2MoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hospital, "method 'hospital'");
    viewHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hospital();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewHospital.setOnClickListener(null);
    viewHospital = null;
  }
}
