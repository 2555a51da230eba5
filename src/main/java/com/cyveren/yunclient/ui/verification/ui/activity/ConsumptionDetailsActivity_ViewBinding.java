/*
 * Fills the ten view fields of the consumption-details screen from a root view and nulls them
 * again on unbind; no click handlers are bound here. The one-argument constructor searches the
 * activity window's decor view, so the content view must be set before the binding is created.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class ConsumptionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null so that any later unbind call can detect
     * it.
     */
    private ConsumptionDetailsActivity target;

    public ConsumptionDetailsActivity_ViewBinding(ConsumptionDetailsActivity target) {
        // Uses the decor view as the root, which holds views only after the content view has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ConsumptionDetailsActivity_ViewBinding(ConsumptionDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes Butterknife fail with the quoted field name, and
        // the fields after it are not bound.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mImageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mImageUser'", ImageView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvBorrowCode = Utils.findRequiredViewAsType(source, R.id.tv_borrow_code, "field 'mTvBorrowCode'", TextView.class);
        target.mTvBorrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_borrow_money, "field 'mTvBorrowMoney'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvRealSurplus = Utils.findRequiredViewAsType(source, R.id.tv_real_surplus, "field 'mTvRealSurplus'", TextView.class);
        target.mTvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'mTvRoute'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsumptionDetailsActivity target = this.target;
        // A second unbind throws here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mTvName = null;
        target.mImageUser = null;
        target.mTvMoney = null;
        target.mTvBorrowCode = null;
        target.mTvBorrowMoney = null;
        target.mTvAmount = null;
        target.mTvRealSurplus = null;
        target.mTvRoute = null;
        target.mTvType = null;
    }
}
