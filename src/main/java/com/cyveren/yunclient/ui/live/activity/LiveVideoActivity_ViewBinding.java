/*
 * Connects LiveVideoActivity's two buttons to its OnClick method. The constructor finds each
 * required view inside the source view and keeps a reference to it. It then installs a debouncing
 * listener that forwards the click to the activity. unbind removes both listeners and drops every
 * reference. The one-argument constructor uses the activity's decor view as the source.
 */
package com.cyveren.yunclient.ui.live.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class LiveVideoActivity_ViewBinding implements Unbinder {
    private LiveVideoActivity target;

    private View viewBtnCreateLive;
    private View viewBtnAddLive;

    @UiThread
    public LiveVideoActivity_ViewBinding(LiveVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveVideoActivity_ViewBinding(final LiveVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not in the layout; the description string names
        // the method that needed the view in that error.
        view = Utils.findRequiredView(source, R.id.btn_create_live, "method 'OnClick'");
        viewBtnCreateLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_live, "method 'OnClick'");
        viewBtnAddLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target also serves as the "still bound" flag, so unbind may run only once and a second
        // call throws. Clearing the listeners stops the views from holding references back to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnCreateLive.setOnClickListener(null);
        viewBtnCreateLive = null;
        viewBtnAddLive.setOnClickListener(null);
        viewBtnAddLive = null;
    }
}
