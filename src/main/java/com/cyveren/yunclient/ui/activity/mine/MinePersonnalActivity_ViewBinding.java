/*
 * Connects MinePersonnalActivity to its layout. The constructor looks up each bound view by id and
 * assigns it to the activity's fields. It then attaches click listeners to six rows, which forward
 * to layout1 and layout3 through layout7. The rows are kept so that unbind can detach their
 * listeners. unbind clears every field and listener and can succeed only once; a second call
 * throws IllegalStateException.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

import io.rong.imkit.widget.AsyncImageView;

public class MinePersonnalActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
     */
    private MinePersonnalActivity target;
    /**
     * Row views are held only so that unbind can remove their click listeners.
     */
    private View layout1View;
    private View layout3View;
    private View layout4View;
    private View layout5View;
    private View layout6View;
    private View layout7View;

    public MinePersonnalActivity_ViewBinding(MinePersonnalActivity mActivity) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(mActivity, mActivity.getWindow().getDecorView());
    }

    public MinePersonnalActivity_ViewBinding(final MinePersonnalActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // names the field in its message.
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.mLogo, "field 'mLogo'", AsyncImageView.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
        target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'mPhoneNum'", TextView.class);
        target.mPhoneNumZuo = Utils.findRequiredViewAsType(source, R.id.phoneNum_zuo, "field 'mPhoneNumZuo'", TextView.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
        target.mPartment = Utils.findRequiredViewAsType(source, R.id.partment, "field 'mPartment'", TextView.class);
        target.mZhiwei = Utils.findRequiredViewAsType(source, R.id.zhiwei, "field 'mZhiwei'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout1, "method 'layout1'");
        layout1View = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens only one
        // dialog or picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layout1();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout3, "method 'layout3'");
        layout3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layout3();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout4, "method 'layout4'");
        layout4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only layout4 receives the clicked view, which it passes to the birth-date
                // picker's show.
                target.layout4(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout5, "method 'layout5'");
        layout5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layout5();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout6, "method 'layout6'");
        layout6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layout6();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout7, "method 'layout7'");
        layout7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layout7();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before nulling the field, so the activity's view fields can
        // still be cleared.
        MinePersonnalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLogo = null;
        target.mSex = null;
        target.mDate = null;
        target.mPhoneNum = null;
        target.mPhoneNumZuo = null;
        target.mEmail = null;
        target.mName = null;
        target.mPartment = null;
        target.mZhiwei = null;
        // Removing each listener drops the reference it holds to the activity.
        layout1View.setOnClickListener(null);
        layout1View = null;
        layout3View.setOnClickListener(null);
        layout3View = null;
        layout4View.setOnClickListener(null);
        layout4View = null;
        layout5View.setOnClickListener(null);
        layout5View = null;
        layout6View.setOnClickListener(null);
        layout6View = null;
        layout7View.setOnClickListener(null);
        layout7View = null;
    }
}
