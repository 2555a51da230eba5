/*
 * Connects the expense list screen's create layout and recycler view to the activity's fields, and
 * sends tv_create clicks to the activity's OnClick, which starts the create check. unbind nulls
 * both fields and removes the listener; a second call throws.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ExpenseManagementActivity_ViewBinding implements Unbinder {
    private ExpenseManagementActivity target;

    /**
     * Keeps tv_create's view so unbind can remove its click listener.
     */
    private View view2131298632;

    public ExpenseManagementActivity_ViewBinding(ExpenseManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExpenseManagementActivity_ViewBinding(final ExpenseManagementActivity target, View source) {
        this.target = target;

        target.mLayoutCreate = Utils.findRequiredViewAsType(source, R.id.layout_create, "field 'mLayoutCreate'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecyclerView'", RecyclerView.class);
        // tv_create is bound only for clicks; the activity has no field for it.
        view2131298632 = Utils.findRequiredView(source, R.id.tv_create, "method 'OnClick'");
        view2131298632.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExpenseManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutCreate = null;
        target.mRecyclerView = null;

        // Removing the listener frees the anonymous listener, which holds the captured activity.
        view2131298632.setOnClickListener(null);
        view2131298632 = null;
    }
}
