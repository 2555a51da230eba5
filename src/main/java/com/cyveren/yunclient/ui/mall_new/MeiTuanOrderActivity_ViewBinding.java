/*
 * Binds seven views of MeiTuanOrderActivity to its fields by id, with no click handlers, and sets
 * those fields back to null in unbind. Each lookup is required and type-checked, so a missing id
 * or a wrong widget class fails as soon as binding runs.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class MeiTuanOrderActivity_ViewBinding implements Unbinder {
    private MeiTuanOrderActivity target;

    public MeiTuanOrderActivity_ViewBinding(MeiTuanOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * switchCompat is looked up as android.widget.Switch, so the layout's view for that id must be
     * that class or a subclass of it. suyingcard is looked up as a RelativeLayout, so it must be a
     * RelativeLayout or subclass.
     */
    public MeiTuanOrderActivity_ViewBinding(MeiTuanOrderActivity target, View source) {
        this.target = target;

        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'switchCompat'", Switch.class);
        target.shijizhifu = Utils.findRequiredViewAsType(source, R.id.shijizhifu, "field 'shijizhifu'", TextView.class);
        target.ordermonty = Utils.findRequiredViewAsType(source, R.id.ordermonty, "field 'ordermonty'", TextView.class);
        target.suyingcard = Utils.findRequiredViewAsType(source, R.id.suyingcard, "field 'suyingcard'", RelativeLayout.class);
        target.sykmoney = Utils.findRequiredViewAsType(source, R.id.sykmoney, "field 'sykmoney'", TextView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    }

    @Override
    public void unbind() {
        MeiTuanOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind call throws instead of silently running
        // again.
        this.target = null;

        target.money = null;
        target.switchCompat = null;
        target.shijizhifu = null;
        target.ordermonty = null;
        target.suyingcard = null;
        target.sykmoney = null;
        target.confirm = null;
    }
}
