/*
 * Binds the apply-shift-swap screen's views in the Butter Knife style. Each required view is found
 * under the given root and assigned to the activity's fields, and the submit button is wired to
 * bindClick through a debouncing listener. unbind clears the fields and the click listener, and a
 * second call throws.
 */
package com.cyveren.yunclient.ui.activity.renzi.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.MenuItem;
import com.cyveren.yunclient.ui.view.SwitchButton;

public class ApplyScheduleActivity_ViewBinding implements Unbinder {
    private ApplyScheduleActivity target;

    /**
     * Keeps the submit view so unbind can remove its click listener.
     */
    private View view2131298311;

    @UiThread
    public ApplyScheduleActivity_ViewBinding(ApplyScheduleActivity target) {
        // Binds against the window's decor view, so it must run after the activity's content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyScheduleActivity_ViewBinding(final ApplyScheduleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and its
        // message names the field.
        target.mMenuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'mMenuName'", MenuItem.class);
        target.mMenuNameSchedule = Utils.findRequiredViewAsType(source, R.id.menuNameSchedule, "field 'mMenuNameSchedule'", MenuItem.class);
        target.mMenuDate = Utils.findRequiredViewAsType(source, R.id.menuDate, "field 'mMenuDate'", MenuItem.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mSwitch'", SwitchButton.class);
        target.mMenuDate2 = Utils.findRequiredViewAsType(source, R.id.menuDate2, "field 'mMenuDate2'", MenuItem.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);

        target.mRecy_chaorongren = Utils.findRequiredViewAsType(source, R.id.chaosongren, "field 'mRecy_chaorongren'", RecyclerView.class);  //抄送人

        View view;
        view = Utils.findRequiredView(source, R.id.submit, "method 'bindClick'");
        view2131298311 = view;
        // The debouncing listener ignores repeated taps that arrive close together, so one burst
        // of taps submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.bindClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyScheduleActivity target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMenuName = null;
        target.mMenuNameSchedule = null;
        target.mMenuDate = null;
        target.mSwitch = null;
        target.mMenuDate2 = null;
        target.mContent = null;
        target.mRecyclerviewPic = null;
        target.mRecy_chaorongren = null;     //抄送人

        view2131298311.setOnClickListener(null);
        view2131298311 = null;
    }
}
