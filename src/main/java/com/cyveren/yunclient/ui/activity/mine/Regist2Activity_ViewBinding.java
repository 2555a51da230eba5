/*
 * Binds the views of Regist2Activity into its fields and routes clicks on getCode, back and regist
 * to bindClick through debouncing listeners. It keeps each clicked view so unbind can detach its
 * listener. unbind clears the target's fields and listeners and may be called only once.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class Regist2Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private Regist2Activity target;

    /**
     * These keep the getCode, back and regist views so unbind can remove their listeners.
     */
    private View view2131296847;
    private View view2131296425;
    private View view2131298088;

    /**
     * Uses the activity's decor view as the root, so it must run after the content view is set or
     * the lookups fail.
     */
    public Regist2Activity_ViewBinding(Regist2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public Regist2Activity_ViewBinding(final Regist2Activity target, View source) {
        this.target = target;

        View view;
        // Butterknife's findRequiredView throws if the id is absent, with this description naming
        // the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'bindClick'");
        target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", Button.class);
        view2131296847 = view;
        // The debouncing listener drops rapid repeat clicks before they reach bindClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        target.mYzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'mYzm'", EditText.class);
        target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
        target.mTipYzm = Utils.findRequiredViewAsType(source, R.id.tip_yzm, "field 'mTipYzm'", TextView.class);
        target.mLabelYzm = Utils.findRequiredViewAsType(source, R.id.label_yzm, "field 'mLabelYzm'", TextView.class);
        target.mLabelPass = Utils.findRequiredViewAsType(source, R.id.label_pass, "field 'mLabelPass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'bindClick'");
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist, "method 'bindClick'");
        view2131298088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Regist2Activity target = this.target;
        // A second unbind throws instead of running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so any later call hits the check above.
        this.target = null;

        target.mGetCode = null;
        target.mYzm = null;
        target.mEtPass = null;
        target.mTipYzm = null;
        target.mLabelYzm = null;
        target.mLabelPass = null;

        view2131296847.setOnClickListener(null);
        view2131296847 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131298088.setOnClickListener(null);
        view2131298088 = null;
    }
}
