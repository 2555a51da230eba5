/*
 * Looks up each view field of AddressSelectNewActivity by id in a root view and assigns it, then
 * routes clicks on img_back to the activity's img_back method. unbind reverses this by nulling the
 * fields, clearing the listener and dropping the target. A second unbind is rejected.
 */
package com.cyveren.yunclient.ui.activity.mall.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;

public class AddressSelectNewActivity_ViewBinding implements Unbinder {
    private AddressSelectNewActivity target;

    private View view2131296993;

    /**
     * With no root view given, the lookup starts at the window's decor view, so setContentView
     * must have run first.
     */
    public AddressSelectNewActivity_ViewBinding(AddressSelectNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressSelectNewActivity_ViewBinding(final AddressSelectNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is absent or has the wrong
        // type, and the quoted field name appears in the error.
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", LinearLayout.class);
        target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
        target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", LinearLayout.class);
        target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
        target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'mRecyclerView3'", RecyclerView.class);
        target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'mLayout3'", LinearLayout.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.mActivityAddressSelect = Utils.findRequiredViewAsType(source, R.id.activity_address_select, "field 'mActivityAddressSelect'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'img_back'");
        // view2131296993 keeps the back view, so unbind can detach its click listener later.
        view2131296993 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls img_back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img_back();
            }
        });
    }

    @Override
    public void unbind() {
        AddressSelectNewActivity target = this.target;
        // target doubles as the bound flag, so a second unbind fails here instead of touching a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView1 = null;
        target.mView1 = null;
        target.mLayout1 = null;
        target.mView2 = null;
        target.mRecyclerView2 = null;
        target.mLayout2 = null;
        target.mView3 = null;
        target.mRecyclerView3 = null;
        target.mLayout3 = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.mActivityAddressSelect = null;

        // Removing the listener drops its reference to the activity held through the captured
        // target.
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
    }
}
