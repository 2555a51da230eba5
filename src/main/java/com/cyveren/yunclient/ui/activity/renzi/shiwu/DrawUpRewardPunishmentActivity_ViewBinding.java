/*
 * Wires DrawUpRewardPunishmentActivity's views to its fields and its click handler through
 * ButterKnife helpers. The constructor looks up each view by resource id under a root view and
 * casts it into the matching target field. Clicks on type, tv_apply and submit all go to the
 * single target.onClick, which tells them apart by the clicked view. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners; unbind works at most
 * once, and afterwards the activity's view fields are null.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class DrawUpRewardPunishmentActivity_ViewBinding implements Unbinder {
    private DrawUpRewardPunishmentActivity target;
    private View view2131298888;
    private View view2131298547;
    private View view2131298311;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
     * the activity's view tree.
     */
    public DrawUpRewardPunishmentActivity_ViewBinding(DrawUpRewardPunishmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DrawUpRewardPunishmentActivity_ViewBinding(final DrawUpRewardPunishmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so a layout missing any bound id fails
        // here rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.type, "field 'tType' and method 'onClick'");
        target.tType = Utils.castView(view, R.id.type, "field 'tType'", TextView.class);
        view2131298888 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being dispatched, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClick'");
        target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
        view2131298547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_apply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
        target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
        target.mGuanLian = Utils.findRequiredViewAsType(source, R.id.recycler_relation_staff, "field 'mGuanLian'", RecyclerView.class);
        target.mShenpiren = Utils.findRequiredViewAsType(source, R.id.shenpiren, "field 'mShenpiren'", RecyclerView.class);
        target.mChaosong = Utils.findRequiredViewAsType(source, R.id.chaosong, "field 'mChaosong'", RecyclerView.class);
        target.mActivity = Utils.findRequiredViewAsType(source, R.id.activity, "field 'mActivity'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ContainsEmojiEditText.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        // Submit is bound only for its click: no activity field holds it, just this binding's own
        // reference.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view2131298311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing target first makes a second call throw instead of nulling the fields twice; the
     * listeners are removed so the stored views no longer point back to the activity.
     */
    @Override
    public void unbind() {
        DrawUpRewardPunishmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tType = null;
        target.tv_apply = null;
        target.ll_apply = null;
        target.mRecyclerviewPic = null;
        target.mGuanLian = null;
        target.mShenpiren = null;
        target.mChaosong = null;
        target.mActivity = null;
        target.content = null;
        target.et_money = null;
        target.tv_hint = null;

        view2131298888.setOnClickListener(null);
        view2131298888 = null;
        view2131298547.setOnClickListener(null);
        view2131298547 = null;
        view2131298311.setOnClickListener(null);
        view2131298311 = null;
    }
}
