/*
 * Connects CheckConfirmActivity to its layout. The two-argument constructor looks up each required
 * view by id under the given root and writes it into the activity's fields. It also gives the
 * action button a DebouncingOnClickListener that forwards to bindClick. unbind reverses this once
 * by nulling the fields and detaching the listener.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class CheckConfirmActivity_ViewBinding implements Unbinder {
    private CheckConfirmActivity target;
    private View mActionView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    public CheckConfirmActivity_ViewBinding(CheckConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckConfirmActivity_ViewBinding(final CheckConfirmActivity target, View source) {
        this.target = target;

        target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
        target.mText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // Looked up as a plain View first so the same reference can be kept in mActionView for
        // unbind, then cast to Button for the field.
        view = Utils.findRequiredView(source, R.id.action, "field 'mAction' and method 'bindClick'");
        target.mAction = Utils.castView(view, R.id.action, "field 'mAction'", Button.class);
        mActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckConfirmActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText1 = null;
        target.mText2 = null;
        target.mDesc = null;
        target.mRecyclerView = null;
        target.mAction = null;

        // The listener is removed through the kept view because target.mAction has already been
        // nulled above.
        mActionView.setOnClickListener(null);
        mActionView = null;
    }
}
