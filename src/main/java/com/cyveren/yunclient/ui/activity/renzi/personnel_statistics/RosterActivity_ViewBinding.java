/*
 * Connects RosterActivity to its layout. The constructor finds the nav view, the drawer and both
 * tabs and stores them in the activity's fields. It also wires the back and search views to
 * bindClick through debouncing listeners, which drop repeat clicks that arrive too quickly. The
 * two clicked views are kept so unbind can remove their listeners. unbind clears the fields and
 * listeners; a second call throws IllegalStateException.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.renzi.HomeMenuView;

public class RosterActivity_ViewBinding implements Unbinder {
  private RosterActivity target;

  private View view2131296425;

  private View view2131298186;

  @UiThread
  public RosterActivity_ViewBinding(RosterActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RosterActivity_ViewBinding(final RosterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The string
    // names the field in that error message.
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", HomeMenuView.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", HomeMenuView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'bindClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views share bindClick, which switches on the clicked view's id.
        target.bindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'bindClick'");
    view2131298186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else is released, so the check above catches any later
    // call.
    this.target = null;

    target.mNavView = null;
    target.mDrawerLayout = null;
    target.mTab1 = null;
    target.mTab2 = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131298186.setOnClickListener(null);
    view2131298186 = null;
  }
}
