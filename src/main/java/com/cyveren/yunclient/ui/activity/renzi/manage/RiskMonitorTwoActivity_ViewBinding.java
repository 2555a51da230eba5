/*
 * Butterknife view binding for RiskMonitorTwoActivity. The constructor looks up each view field of
 * the activity by id and hooks three clickable views to its onClick; unbind clears those fields
 * and detaches the listeners. Binding must run after the content view is set, since every lookup
 * is required.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;

public class RiskMonitorTwoActivity_ViewBinding implements Unbinder {
    private RiskMonitorTwoActivity target;

    private View view2131296993;
    private View view2131297438;
    private View view2131298832;

    /**
     * Binds against the activity's decor view, so the whole window hierarchy is searched.
     */
    public RiskMonitorTwoActivity_ViewBinding(RiskMonitorTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RiskMonitorTwoActivity_ViewBinding(final RiskMonitorTwoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type. A layout change that drops one of these ids therefore fails here at bind
        // time rather than later.
        target.image_rotate = Utils.findRequiredViewAsType(source, R.id.image_rotate, "field 'image_rotate'", ImageView.class);
        target.img_cirle = Utils.findRequiredViewAsType(source, R.id.img_cirle, "field 'img_cirle'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.ll_security = Utils.findRequiredViewAsType(source, R.id.ll_security, "field 'll_security'", LinearLayout.class);
        target.tv_riskStaff = Utils.findRequiredViewAsType(source, R.id.tv_riskStaff, "field 'tv_riskStaff'", TextView.class);
        target.tv_risk_spot = Utils.findRequiredViewAsType(source, R.id.tv_risk_spot, "field 'tv_risk_spot'", TextView.class);
        // Each clickable view is kept in its own field so unbind can remove its listener again.
        // DebouncingOnClickListener drops rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_riskStaff goes to the same onClick as the other views, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.ll_riskStaff, "method 'onClick'");
        view2131297438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_testing, "method 'onClick'");
        view2131298832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RiskMonitorTwoActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_rotate = null;
        target.img_cirle = null;
        target.recyclerView = null;
        target.rl_top = null;
        target.img_icon = null;
        target.tv_hint = null;
        target.ll_security = null;
        target.tv_riskStaff = null;
        target.tv_risk_spot = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
        view2131297438.setOnClickListener(null);
        view2131297438 = null;
        view2131298832.setOnClickListener(null);
        view2131298832 = null;
    }
}
