/*
 * Hooks the submit view of a NewYuYueActivity to its submit method, and later removes that hook.
 * The parent binding is built first from the same root view. unbind clears this class's target and
 * listener before passing on to the parent, so one binding can be cleared only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class NewYuYueActivity_ViewBinding extends BaseNewShenPiActionPage_ViewBinding {
    private NewYuYueActivity target;

    private View view7f090807;

    public NewYuYueActivity_ViewBinding(NewYuYueActivity target) {
        // The one-argument form uses the activity window's decor view as the root in which views
        // are looked up.
        this(target, target.getWindow().getDecorView());
    }

    public NewYuYueActivity_ViewBinding(final NewYuYueActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with the submit id, so a layout
        // without it fails here rather than on a click.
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
