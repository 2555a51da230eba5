/*
 * Finds the views of ModifyPasswordActivity's layout, stores them in the activity's fields, and
 * sends clicks from six of them to its OnClick method; unbind later clears those fields and
 * listeners. Each lookup goes through butterknife's Utils, which fails when a required id is
 * missing or the view has the wrong type, and each click listener is butterknife's debouncing
 * wrapper.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;
    /**
     * Kept only so unbind can remove the click listeners; three of these views have no field on
     * the activity.
     */
    private View viewTvSqtk;
    private View viewTvYhxy;
    private View viewImgOffOn;
    private View viewBtnRegist;
    private View viewTvAcceptMessage;
    private View viewBtnCode;

    /**
     * Searches the window's decor view, so the activity's content view must already be set before
     * this constructor runs.
     */
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * For each clickable id the view is found once, cast into the activity field when there is
     * one, remembered here, and given a listener that forwards to OnClick.
     */
    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.check_b = Utils.findRequiredViewAsType(source, R.id.check_b, "field 'check_b'", CheckBox.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // The description string names both the field and the method, and appears in the failure
        // message if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'OnClick'");
        target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
        viewBtnCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_regist, "field 'mBtnRegist' and method 'OnClick'");
        target.mBtnRegist = Utils.castView(view, R.id.btn_regist, "field 'mBtnRegist'", Button.class);
        viewBtnRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_off_on, "field 'img_off_on' and method 'OnClick'");
        target.img_off_on = Utils.castView(view, R.id.img_off_on, "field 'img_off_on'", ImageView.class);
        viewImgOffOn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // These three views only get a click listener; OnClick tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_sqtk, "method 'OnClick'");
        viewTvSqtk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'OnClick'");
        viewTvYhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accept_message, "method 'OnClick'");
        viewTvAcceptMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views bound above.
        target.check_b = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mBtnCode = null;
        target.mEtPass = null;
        target.mBtnRegist = null;
        target.mTvRemind = null;
        target.img_off_on = null;

        // Removing each listener breaks the view's link back to the activity through the anonymous
        // listener.
        viewBtnCode.setOnClickListener(null);
        viewBtnCode = null;
        viewBtnRegist.setOnClickListener(null);
        viewBtnRegist = null;
        viewImgOffOn.setOnClickListener(null);
        viewImgOffOn = null;
        viewTvSqtk.setOnClickListener(null);
        viewTvSqtk = null;
        viewTvYhxy.setOnClickListener(null);
        viewTvYhxy = null;
        viewTvAcceptMessage.setOnClickListener(null);
        viewTvAcceptMessage = null;
    }
}
