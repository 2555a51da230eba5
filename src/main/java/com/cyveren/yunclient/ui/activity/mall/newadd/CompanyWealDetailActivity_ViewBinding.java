/*
 * Fills CompanyWealDetailActivity's list, package-name text and add button, and sends button taps
 * to add(). unbind clears the fields and the listener, and may run only once.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CompanyWealDetailActivity_ViewBinding implements Unbinder {
  private CompanyWealDetailActivity target;

  /**
   * Holds the add_btn view so that unbind can detach its listener after addBtn is cleared.
   */
  private View view2131230762;

  @UiThread
  public CompanyWealDetailActivity_ViewBinding(CompanyWealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyWealDetailActivity_ViewBinding(final CompanyWealDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_packagename = Utils.findRequiredViewAsType(source, R.id.tv_packagename, "field 'tv_packagename'", TextView.class);
    // The same add_btn view is used both as the addBtn field and as the click source.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'add'");
    // castView throws if add_btn is not a Button.
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    view2131230762 = view;
    // Rapid repeat taps are dropped, so add() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyWealDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_packagename = null;
    target.addBtn = null;

    // The listener is cleared through the kept view, because target.addBtn is already null at this
    // point.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
  }
}
