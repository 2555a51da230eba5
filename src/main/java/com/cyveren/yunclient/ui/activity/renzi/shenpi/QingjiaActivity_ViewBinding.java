/*
 * Hooks the submit view of a QingjiaActivity to its submit method, after the parent binding has
 * set up the shared page views. unbind throws on a second call, then clears the target and the
 * click listener before the parent unbinds its own views.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class QingjiaActivity_ViewBinding extends BaseShenPiActionPage_ViewBinding {
    private QingjiaActivity target;

    private View view7f090807;

    public QingjiaActivity_ViewBinding(QingjiaActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public QingjiaActivity_ViewBinding(final QingjiaActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the submit view, so a missing view fails at
        // bind time.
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
