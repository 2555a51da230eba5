/*
 * Wires the overtime fragment's R.id.submit view to submit() through ButterKnife's debouncing
 * listener, which drops rapid repeat clicks. The base binding is set up first and torn down last.
 * unbind clears this class's own listener and view before delegating.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class JiaBanFragment_ViewBinding extends BaseShenPiActionPageFragment_ViewBinding {
    private JiaBanFragment target;

    private View viewSubmit;

    public JiaBanFragment_ViewBinding(final JiaBanFragment target, View source) {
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
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        super.unbind();
    }
}
