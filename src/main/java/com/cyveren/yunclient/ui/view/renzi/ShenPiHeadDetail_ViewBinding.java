/*
 * Connects each annotated view field of ShenPiHeadDetail to its child view from the inflated
 * layout, and clears those fields again on unbind. ButterKnife.bind(this) in
 * ShenPiHeadDetail.initView leads to the constructor here, so binding happens once per inflation.
 * findRequiredViewAsType fails with an exception that names the field if a view id is missing or
 * has the wrong class, so the layout must contain all eleven ids with matching types.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ShenPiHeadDetail_ViewBinding implements Unbinder {
    private ShenPiHeadDetail target;

    @UiThread
    public ShenPiHeadDetail_ViewBinding(ShenPiHeadDetail target) {
        // With no separate source, the views are looked up inside the target itself, which holds
        // the inflated layout.
        this(target, target);
    }

    @UiThread
    public ShenPiHeadDetail_ViewBinding(ShenPiHeadDetail target, View source) {
        // The target is kept so that unbind can later null out the same fields.
        this.target = target;

        target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.txt_left = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txt_left'", TextView.class);
        target.txt_right = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txt_right'", TextView.class);
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", RadioGroup.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        target.mYes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'mYes'", RadioButton.class);
        target.mNo = Utils.findRequiredViewAsType(source, R.id.no, "field 'mNo'", RadioButton.class);
        target.mSeeDetail = Utils.findRequiredViewAsType(source, R.id.seeDetail, "field 'mSeeDetail'", Button.class);
        target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
        target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShenPiHeadDetail target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call fails at the check above.
        this.target = null;

        target.mLogo = null;
        target.mName = null;
        target.txt_left = null;
        target.txt_right = null;
        target.mGroup = null;
        target.mContent = null;
        target.mYes = null;
        target.mNo = null;
        target.mSeeDetail = null;
        target.layout4 = null;
        target.layout3 = null;
    }
}
