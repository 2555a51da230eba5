/*
 * Fills the personnel statistics activity's two HomeMenuView tabs, its navigation panel and its
 * drawer from the window, then nulls them all on unbind. Construction must happen after the
 * content view is set, since each lookup fails when its id is missing.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import com.cyveren.yunclient.ui.view.renzi.HomeMenuView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class MainPersonStatisticActivity_ViewBinding implements Unbinder {
  private MainPersonStatisticActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content
   * hierarchy can be found.
   */
  public MainPersonStatisticActivity_ViewBinding(MainPersonStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainPersonStatisticActivity_ViewBinding(MainPersonStatisticActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the requested class,
    // so a layout change surfaces here at bind time.
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", HomeMenuView.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", HomeMenuView.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavView'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MainPersonStatisticActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab1 = null;
    target.mTab2 = null;
    target.mNavView = null;
    target.mDrawerLayout = null;
  }
}
