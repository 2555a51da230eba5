/*
 * Hooks the submit view of a QingjiaFragment to its submit method, on top of the parent fragment
 * binding. Only the two-argument constructor exists, so the caller must supply the fragment's root
 * view. unbind works once, clearing the target and listener before the parent unbinds.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class QingjiaFragment_ViewBinding extends BaseShenPiActionPageFragment_ViewBinding {
    private QingjiaFragment target;

    private View view7f090807;

    public QingjiaFragment_ViewBinding(final QingjiaFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the root view has no submit view.
        view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
        view7f090807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f090807.setOnClickListener(null);
        view7f090807 = null;

        super.unbind();
    }
}
