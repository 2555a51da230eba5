/*
 * Binds the package detail screen's list, name text and add button, and makes a tap on the button
 * call the activity's add(). The button is both a field and a click target, found once with its
 * type checked. unbind() nulls the three fields and may run only once.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class PackageDetailActivity_ViewBinding implements Unbinder {
  private PackageDetailActivity target;

  public PackageDetailActivity_ViewBinding(PackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackageDetailActivity_ViewBinding(PackageDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_packagename = Utils.findRequiredViewAsType(source, R.id.tv_packagename, "field 'tv_packagename'", TextView.class);
    // The description names both the field and the method, so a missing or wrongly typed add_btn
    // reports both in its error.
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn' and method 'add'", Button.class);
    // The listener is set through target.addBtn, so it must come after the assignment above.
    // Debouncing keeps a quick double tap from calling add() twice.
    target.addBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    PackageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() fail with an exception.
    this.target = null;

    target.mRecyclerView = null;
    target.tv_packagename = null;
    target.addBtn = null;
  }
}
