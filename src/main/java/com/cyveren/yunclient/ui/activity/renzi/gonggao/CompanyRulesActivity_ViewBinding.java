/*
 * Binds the list screen's views: it looks up the recycler and title views under the given root and
 * routes clicks on the title, back, previous and next views to bindClick through debouncing
 * listeners. unbind detaches all of them.
 */
package com.cyveren.yunclient.ui.activity.renzi.gonggao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CompanyRulesActivity_ViewBinding implements Unbinder {
  private CompanyRulesActivity target;

  private View xtitleView;
  private View imgBackView;
  private View lastMonthImgView;
  private View nextMonthImgView;

  public CompanyRulesActivity_ViewBinding(CompanyRulesActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyRulesActivity_ViewBinding(final CompanyRulesActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fails with this description if the id is absent; the same view supplies both the xtitle
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.mtitle, "field 'xtitle' and method 'bindClick'");
    target.xtitle = Utils.castView(view, R.id.mtitle, "field 'xtitle'", TextView.class);
    xtitleView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'bindClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastMonthImg, "method 'bindClick'");
    lastMonthImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextMonthImg, "method 'bindClick'");
    nextMonthImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyRulesActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xtitle = null;

    // Clearing the listeners drops the views' references to the activity.
    xtitleView.setOnClickListener(null);
    xtitleView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    lastMonthImgView.setOnClickListener(null);
    lastMonthImgView = null;
    nextMonthImgView.setOnClickListener(null);
    nextMonthImgView = null;
  }
}
