/*
 * Binds DetailActivity's view fields to views in its layout and clears them again in ButterKnife's
 * generated-binder style. The one-argument constructor searches the activity window's decor view,
 * and the two-argument constructor assigns every field from the given root view. unbind nulls the
 * same fields and can be called only once per binding.
 */
package com.cyveren.yunclient.ui.activity.renzi.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * cleared.
     */
    private DetailActivity target;

    @UiThread
    public DetailActivity_ViewBinding(DetailActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailActivity_ViewBinding(DetailActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class makes binding fail
        // with a message that uses the quoted field name. The view ids and classes must match
        // activity_detail and the field types declared in DetailActivity.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
        target.mTempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'mTempImg'", ImageView.class);
        target.mBackTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'mBackTitle'", TextView.class);
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
        target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleRightImg'", ImageView.class);
        target.mRelTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'mRelTitle'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mGray = Utils.findRequiredViewAsType(source, R.id.gray, "field 'mGray'", Button.class);
        target.mPifuyijian = Utils.findRequiredViewAsType(source, R.id.pifuyijian, "field 'mPifuyijian'", Button.class);
        target.mBohui = Utils.findRequiredViewAsType(source, R.id.bohui, "field 'mBohui'", Button.class);
        target.mZhuanjiaoshenpi = Utils.findRequiredViewAsType(source, R.id.zhuanjiaoshenpi, "field 'mZhuanjiaoshenpi'", Button.class);
        target.mDaishenpi = Utils.findRequiredViewAsType(source, R.id.daishenpi, "field 'mDaishenpi'", LinearLayout.class);
        target.mZhuanjiaotaren = Utils.findRequiredViewAsType(source, R.id.zhuanjiaotaren, "field 'mZhuanjiaotaren'", Button.class);
        target.mKaishibanli = Utils.findRequiredViewAsType(source, R.id.kaishibanli, "field 'mKaishibanli'", Button.class);
        target.mDaibanli = Utils.findRequiredViewAsType(source, R.id.daibanli, "field 'mDaibanli'", LinearLayout.class);
        target.mChexiaoshenpi = Utils.findRequiredViewAsType(source, R.id.chexiaoshenpi, "field 'mChexiaoshenpi'", Button.class);
        target.mCuiban = Utils.findRequiredViewAsType(source, R.id.cuiban, "field 'mCuiban'", Button.class);
        target.mLayoutChe = Utils.findRequiredViewAsType(source, R.id.layout_che, "field 'mLayoutChe'", LinearLayout.class);
        target.mActivityDetail = Utils.findRequiredViewAsType(source, R.id.activity_detail, "field 'mActivityDetail'", LinearLayout.class);
        target.mChexiaoshenqing = Utils.findRequiredViewAsType(source, R.id.chexiaoshenqing, "field 'mChexiaoshenqing'", Button.class);
        target.mCuibanShiwu = Utils.findRequiredViewAsType(source, R.id.cuiban_shiwu, "field 'mCuibanShiwu'", Button.class);
        target.mLayoutCheShenqing = Utils.findRequiredViewAsType(source, R.id.layout_che_shenqing, "field 'mLayoutCheShenqing'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailActivity target = this.target;
        // A second unbind throws instead of silently passing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binder no longer holds the activity
        // after unbinding.
        this.target = null;

        // Each field assigned in the constructor is set back to null here; a field added to one
        // list must be added to the other.
        target.mLayout = null;
        target.mTempImg = null;
        target.mBackTitle = null;
        target.mImgBack = null;
        target.mTitle = null;
        target.mTitleRightTv = null;
        target.mTitleRightImg = null;
        target.mRelTitle = null;
        target.mRecyclerView = null;
        target.mGray = null;
        target.mPifuyijian = null;
        target.mBohui = null;
        target.mZhuanjiaoshenpi = null;
        target.mDaishenpi = null;
        target.mZhuanjiaotaren = null;
        target.mKaishibanli = null;
        target.mDaibanli = null;
        target.mChexiaoshenpi = null;
        target.mCuiban = null;
        target.mLayoutChe = null;
        target.mActivityDetail = null;
        target.mChexiaoshenqing = null;
        target.mCuibanShiwu = null;
        target.mLayoutCheShenqing = null;
    }
}
