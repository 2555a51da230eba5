package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

/**
 * Binds recyclerView from the window's decor view; unbind clears it and throws on a second call.
 */
public class RiskStaffActivity_ViewBinding implements Unbinder {
    private RiskStaffActivity target;

    public RiskStaffActivity_ViewBinding(RiskStaffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RiskStaffActivity_ViewBinding(RiskStaffActivity target, View source) {
        this.target = target;

        // Throws if R.id.recyclerView is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RiskStaffActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
