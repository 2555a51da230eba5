/*
 * Wires the loan activity's R.id.submit view to submit() through ButterKnife's debouncing
 * listener, which drops rapid repeat clicks. The one-argument constructor binds against the
 * activity window's decor view. unbind clears the listener and view here, then lets the base
 * binding release its own.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class JieKuanActivity_ViewBinding extends BaseShenPiActionPage_ViewBinding {
    private JieKuanActivity target;

    private View viewSubmit;

    public JieKuanActivity_ViewBinding(JieKuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JieKuanActivity_ViewBinding(final JieKuanActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        super.unbind();
    }
}
