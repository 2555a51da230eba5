/*
 * Connects SelectPelpleToChatActivity to its layout in the ButterKnife style. The constructor
 * finds the recycler list and the count text under the given root view and stores them on the
 * activity. It also puts debouncing click listeners on the search area and the submit button, and
 * both forward to bindClick. unbind undoes all of this exactly once and throws if it is called
 * again.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SelectPelpleToChatActivity_ViewBinding implements Unbinder {
    private SelectPelpleToChatActivity target;

    /**
     * These two fields exist only so unbind can remove the listeners it set: the first holds the
     * root_search view, the second holds the submit view.
     */
    private View view7f0800b7;
    private View view7f0801d2;

    public SelectPelpleToChatActivity_ViewBinding(SelectPelpleToChatActivity target) {
        // The window's decor view is the search root, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SelectPelpleToChatActivity_ViewBinding(final SelectPelpleToChatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has the wrong type, and the
        // quoted string names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNums'", TextView.class);
        view = Utils.findRequiredView(source, R.id.root_search, "method 'bindClick'");
        view7f0800b7 = view;
        // Both listeners call the same bindClick, so only the view passed in tells the two buttons
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'bindClick'");
        view7f0801d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPelpleToChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind fail at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mNums = null;

        view7f0800b7.setOnClickListener(null);
        view7f0800b7 = null;
        view7f0801d2.setOnClickListener(null);
        view7f0801d2 = null;
    }
}
