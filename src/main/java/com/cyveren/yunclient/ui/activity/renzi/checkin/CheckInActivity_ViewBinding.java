/*
 * Binds the three HomeMenuView tabs of CheckInActivity by id under the given root, which by
 * default is the window's decor view. unbind clears them, and a second call to unbind throws
 * IllegalStateException.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.renzi.HomeMenuView;

public class CheckInActivity_ViewBinding implements Unbinder {
    private CheckInActivity target;

    public CheckInActivity_ViewBinding(CheckInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckInActivity_ViewBinding(CheckInActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a layout lacking tab1, tab2 or tab3 fails here at bind time
        // rather than later.
        target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", HomeMenuView.class);
        target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", HomeMenuView.class);
        target.mTab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'mTab3'", HomeMenuView.class);
    }

    @Override
    public void unbind() {
        CheckInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab1 = null;
        target.mTab2 = null;
        target.mTab3 = null;
    }
}
