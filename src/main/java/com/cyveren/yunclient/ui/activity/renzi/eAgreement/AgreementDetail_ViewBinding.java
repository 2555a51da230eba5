/*
 * Binds AgreementDetail's tabs (a TabLayout) and viewpager (a ViewPager) fields by id and nulls
 * them on unbind; no click handlers are wired.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyveren.yunclient.R;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

public class AgreementDetail_ViewBinding implements Unbinder {
  private AgreementDetail target;

  @UiThread
  public AgreementDetail_ViewBinding(AgreementDetail target) {
    // Uses the window's decor view as the search root, so both ids must be in the content view
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementDetail_ViewBinding(final AgreementDetail target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
  }
}
