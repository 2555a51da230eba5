/*
 * Connects AddressSelectNew2Activity's four tab TextViews and its list to the views of its content
 * layout. Each of tv1 to tv4 is stored in its field through castView, which throws if the view is
 * not a TextView. Each is also given a debounced click listener that passes the tapped view to
 * target.bindClick, so that method can switch on its id. unbind() nulls the fields, removes all
 * four listeners, and throws if it is called again.
 */
package com.cyveren.yunclient.ui.activity.mall.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class AddressSelectNew2Activity_ViewBinding implements Unbinder {
    private AddressSelectNew2Activity target;

    /**
     * Held so unbind can remove the listeners from the same views they were set on.
     */
    private View tv1View;
    private View tv2View;
    private View tv3View;
    private View tv4View;

    @UiThread
    public AddressSelectNew2Activity_ViewBinding(AddressSelectNew2Activity target) {
        // Binds against the decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressSelectNew2Activity_ViewBinding(final AddressSelectNew2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the string names the field and the
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'bindClick'");
        target.mTv1 = Utils.castView(view, R.id.tv1, "field 'mTv1'", TextView.class);
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, not a fixed id, so one bindClick serves all four tabs.
                target.bindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'bindClick'");
        target.mTv2 = Utils.castView(view, R.id.tv2, "field 'mTv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'bindClick'");
        target.mTv3 = Utils.castView(view, R.id.tv3, "field 'mTv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv4, "field 'mTv4' and method 'bindClick'");
        target.mTv4 = Utils.castView(view, R.id.tv4, "field 'mTv4'", TextView.class);
        tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        // The list is only stored; no listener is attached here.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressSelectNew2Activity target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTv4 = null;
        target.mRecyclerview = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        tv4View.setOnClickListener(null);
        tv4View = null;
    }
}
