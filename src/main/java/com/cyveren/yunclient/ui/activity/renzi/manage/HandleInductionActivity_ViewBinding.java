/*
 * Binds the activity's RecyclerView field and two clickable views from a root view, and forwards
 * both clicks to the activity's single onClick. The two view fields keep references so that unbind
 * can detach their listeners. unbind clears the activity field and both listeners. It can run only
 * once per binding, because a second call throws.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class HandleInductionActivity_ViewBinding implements Unbinder {
    private HandleInductionActivity target;
    private View view2131297439;
    private View view2131297389;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout has to be inflated
     * before this runs or the required-view lookups throw.
     */
    public HandleInductionActivity_ViewBinding(HandleInductionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HandleInductionActivity_ViewBinding(final HandleInductionActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_scan_code, "method 'onClick'");
        view2131297439 = view;
        // Both views forward to the same target.onClick with the clicked view as argument, so the
        // receiver must tell them apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_to, "method 'onClick'");
        view2131297389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HandleInductionActivity target = this.target;
        // target is nulled first, so a repeated unbind fails here before touching fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view2131297439.setOnClickListener(null);
        view2131297439 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;
    }
}
