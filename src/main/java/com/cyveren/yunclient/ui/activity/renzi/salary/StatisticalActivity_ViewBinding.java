/*
 * Connects StatisticalActivity to its layout with ButterKnife helpers: the constructor looks up
 * each required view by id, stores it in the activity's fields, and sends clicks on the start
 * label, end label and delete icon to OnClick through debouncing listeners. unbind reverses this
 * by clearing the fields and detaching the three click listeners, and it may run only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class StatisticalActivity_ViewBinding implements Unbinder {
    private StatisticalActivity target;
    /**
     * The three clickable views are kept here so unbind can remove their listeners.
     */
    private View viewTvStartTime;
    private View viewTvEndTime;
    private View viewImageDelete;

    @UiThread
    public StatisticalActivity_ViewBinding(StatisticalActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticalActivity_ViewBinding(StatisticalActivity target, View source) {
        this.target = target;
        View view;
        // The lookup throws if the layout has no view with this id; the description string names
        // the field and method in the error.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'OnClick'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        viewTvStartTime = view;
        // The debouncing listener drops rapid repeat clicks before passing the view on to OnClick,
        // which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'OnClick'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        viewTvEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'mUserLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_salary, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
        // The underline views are bound as plain View because only their background colour is
        // changed.
        target.mLineView = Utils.findRequiredView(source, R.id.view_line1, "field 'mLineView'");
        target.mGrayLineView = Utils.findRequiredView(source, R.id.view_line2, "field 'mGrayLineView'");
        // The delete icon has no field on the activity; it is looked up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.image_delete, "method 'OnClick'");
        viewImageDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticalActivity target = this.target;
        // A second unbind fails here because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mUserLayout = null;
        target.mRecyclerView = null;
        target.mTvTotalAmount = null;
        target.mTvUserName = null;
        target.mTvMark = null;
        target.mLineView = null;
        target.mGrayLineView = null;
        // Each listener is removed so the views stop referring to the activity through it.
        viewTvStartTime.setOnClickListener(null);
        viewTvStartTime = null;
        viewTvEndTime.setOnClickListener(null);
        viewTvEndTime = null;
        viewImageDelete.setOnClickListener(null);
        viewImageDelete = null;
    }
}
