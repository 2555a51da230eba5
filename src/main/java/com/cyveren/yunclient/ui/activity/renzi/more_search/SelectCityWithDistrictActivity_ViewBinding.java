/*
 * Binds SelectCityWithDistrictActivity's two lists, index bar, hint text, two plain views and two
 * linear layouts from its layout, and clears them on unbind. Each lookup throws if its id is
 * missing or has the wrong type, so the layout must contain all eight ids.
 */
package com.cyveren.yunclient.ui.activity.renzi.more_search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;

public class SelectCityWithDistrictActivity_ViewBinding implements Unbinder {
    private SelectCityWithDistrictActivity target;

    @UiThread
    public SelectCityWithDistrictActivity_ViewBinding(SelectCityWithDistrictActivity target) {
        // Searches the activity's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityWithDistrictActivity_ViewBinding(SelectCityWithDistrictActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'mRecyclerViewRight'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        // view1 and view2 are bound as plain View, so a view of any type with these ids is
        // accepted.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
        target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
        target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectCityWithDistrictActivity target = this.target;
        // unbind may run only once. A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer refers to the views after unbind.
        target.mRecyclerView = null;
        target.mRecyclerViewRight = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.mView1 = null;
        target.mLayout1 = null;
        target.mView2 = null;
        target.mLayout2 = null;
    }
}
