/*
 * Fills PersonListActivity's mRecyclerview from the view with id recyclerview when constructed and
 * clears it on unbind, so the field is only valid between the two calls.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

/**
 * Binds the list of PersonListActivity by id.
 */
public class PersonListActivity_ViewBinding implements Unbinder {
    private PersonListActivity target;

    public PersonListActivity_ViewBinding(PersonListActivity target) {
        // Defaults the search root to the window's decor view, which needs the content view
        // already set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonListActivity_ViewBinding(PersonListActivity target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonListActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
    }
}
