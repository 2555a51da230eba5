/*
 * Butterknife binding for SelectDepartActivity. It finds the list, the index bar and its hint text
 * by id in the decor view, throws at bind time if any is absent, and clears them in unbind.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;

public class SelectDepartActivity_ViewBinding implements Unbinder {
    private SelectDepartActivity target;

    public SelectDepartActivity_ViewBinding(SelectDepartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectDepartActivity_ViewBinding(SelectDepartActivity target, View source) {
        this.target = target;

        // The field is named mRecyclerView but the layout id is recyclerView; the quoted string
        // names the field for the error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectDepartActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
    }
}
