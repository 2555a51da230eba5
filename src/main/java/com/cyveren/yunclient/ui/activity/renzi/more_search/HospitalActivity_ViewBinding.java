/*
 * Binds HospitalActivity's search bar and list from its layout and routes taps on the search bar
 * to root_search. The clicked view is kept in a field so unbind can remove the listener, which
 * otherwise keeps a reference to the activity.
 */
package com.cyveren.yunclient.ui.activity.renzi.more_search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class HospitalActivity_ViewBinding implements Unbinder {
    private HospitalActivity target;

    private View viewRootSearch;

    @UiThread
    public HospitalActivity_ViewBinding(HospitalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalActivity_ViewBinding(final HospitalActivity target, View source) {
        this.target = target;

        View view;
        // The search bar is looked up once and used both for the field and for the click handler.
        view = Utils.findRequiredView(source, R.id.root_search, "field 'mRootSearch' and method 'root_search'");
        target.mRootSearch = Utils.castView(view, R.id.root_search, "field 'mRootSearch'", RelativeLayout.class);
        viewRootSearch = view;
        // The debouncing wrapper ignores further clicks until the main thread has processed the
        // previous one, so a quick double tap triggers root_search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.root_search();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HospitalActivity target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootSearch = null;
        target.mRecyclerView = null;

        // The listener is detached before the view reference is dropped, so the view no longer
        // points back at the activity.
        viewRootSearch.setOnClickListener(null);
        viewRootSearch = null;
    }
}
