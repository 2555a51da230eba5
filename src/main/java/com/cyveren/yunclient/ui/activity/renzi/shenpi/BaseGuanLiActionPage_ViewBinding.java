/*
 * Binds the page's view fields by id from a given root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which throws if a view is missing or of the wrong class.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.util.ContainsEmojiEditText;

public class BaseGuanLiActionPage_ViewBinding implements Unbinder {
    private BaseGuanLiActionPage target;

    public BaseGuanLiActionPage_ViewBinding(BaseGuanLiActionPage target) {
        // Uses the whole window as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BaseGuanLiActionPage_ViewBinding(BaseGuanLiActionPage target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ContainsEmojiEditText.class);
        target.mRecyclerviewPic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'mRecyclerviewPic'", RecyclerView.class);
        target.mRecy_chaorongren = Utils.findRequiredViewAsType(source, R.id.chaosongren, "field 'mRecy_chaorongren'", RecyclerView.class);
        target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'mLayoutType'", RelativeLayout.class);
        target.mLayoutTimeEnd = Utils.findRequiredViewAsType(source, R.id.layout_time_end, "field 'mLayoutTimeEnd'", RelativeLayout.class);
        target.mTvChaosong = Utils.findRequiredViewAsType(source, R.id.tvchaosong, "field 'mTvChaosong'", TextView.class);
        target.mChaosong = Utils.findRequiredViewAsType(source, R.id.chaosong, "field 'mChaosong'", RecyclerView.class);
        // The name and time_end ids must exist in the layout for every subclass that is bound
        // through this class.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseGuanLiActionPage target = this.target;
        // A second unbind fails here, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the page's references to its views after unbinding.
        target.mContent = null;
        target.mRecyclerviewPic = null;
        target.mRecy_chaorongren = null;
        target.mLayoutType = null;
        target.mLayoutTimeEnd = null;
        target.mTvChaosong = null;
        target.mChaosong = null;
        target.name = null;
        target.timeEnd = null;
    }
}
