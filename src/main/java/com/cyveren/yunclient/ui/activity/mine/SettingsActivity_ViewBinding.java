/*
 * Connects SettingsActivity to its layout. The constructor finds views by id under the given root,
 * stores seven of them in the activity's fields, and gives eleven clickable views a debouncing
 * listener that forwards every click to target.bindClick. unbind reverses this by clearing the
 * fields and listeners so the views no longer refer to the activity, and it may run only once per
 * binding.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private SettingsActivity target;

    /**
     * Each clickable view is kept here so unbind can later remove its listener.
     */
    private View viewBtnHide;
    private View viewLayoutPrivacy;
    private View viewBrowsingFootprint;
    private View viewLayoutNotification;
    private View viewLayoutAboutUs;
    private View viewLayoutCache;
    private View viewLayoutSecurity;
    private View viewLayoutVersion;
    private View viewLayoutLogout;
    private View viewLayoutYhxy;
    private View viewJb;

    /**
     * Binds against the window's decor view, so every id in the activity's content can be found.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // a different type, so the layout must contain all these ids.
        target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cacheSize, "field 'mCacheSize'", TextView.class);
        target.mVersionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'mVersionCode'", TextView.class);
        target.mTipNewVersion = Utils.findRequiredViewAsType(source, R.id.tipNewVersion, "field 'mTipNewVersion'", TextView.class);
        // The notification row is both the mLayoutNotify field and a click source, so the same
        // view is stored twice.
        view = Utils.findRequiredView(source, R.id.layoutNotification, "field 'mLayoutNotify' and method 'bindClick'");
        target.mLayoutNotify = view;
        viewLayoutNotification = view;
        // DebouncingOnClickListener ignores further clicks until a runnable posted after the first
        // click has run, so a quick double tap reaches bindClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hide, "field 'mBtnHide' and method 'bindClick'");
        // castView checks the found view against Button and throws with the field name if it does
        // not match.
        target.mBtnHide = Utils.castView(view, R.id.btn_hide, "field 'mBtnHide'", Button.class);
        viewBtnHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_browsing_footprint, "field 'll_browsing_footprint' and method 'bindClick'");
        target.ll_browsing_footprint = Utils.castView(view, R.id.ll_browsing_footprint, "field 'll_browsing_footprint'", LinearLayout.class);
        viewBrowsingFootprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jb, "field 'll_jb' and method 'bindClick'");
        target.ll_jb = Utils.castView(view, R.id.ll_jb, "field 'll_jb'", LinearLayout.class);
        viewJb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        // Views bound only for clicks get no activity field, so the description names only the
        // method.
        view = Utils.findRequiredView(source, R.id.layoutCache, "method 'bindClick'");
        viewLayoutCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSecurity, "method 'bindClick'");
        viewLayoutSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAboutUs, "method 'bindClick'");
        viewLayoutAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutVersion, "method 'bindClick'");
        viewLayoutVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutLogout, "method 'bindClick'");
        viewLayoutLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_privacy, "method 'bindClick'");
        viewLayoutPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_yhxy, "method 'bindClick'");
        viewLayoutYhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
        target.mCacheSize = null;
        target.mVersionCode = null;
        target.mTipNewVersion = null;
        target.mLayoutNotify = null;
        target.mBtnHide = null;
        target.ll_browsing_footprint = null;
        target.ll_jb = null;

        // Each listener holds target, so removing them means the views no longer reach the
        // activity.
        viewLayoutNotification.setOnClickListener(null);
        viewLayoutNotification = null;
        viewBtnHide.setOnClickListener(null);
        viewBtnHide = null;
        viewBrowsingFootprint.setOnClickListener(null);
        viewBrowsingFootprint = null;
        viewJb.setOnClickListener(null);
        viewJb = null;
        viewLayoutCache.setOnClickListener(null);
        viewLayoutCache = null;
        viewLayoutSecurity.setOnClickListener(null);
        viewLayoutSecurity = null;
        viewLayoutAboutUs.setOnClickListener(null);
        viewLayoutAboutUs = null;
        viewLayoutVersion.setOnClickListener(null);
        viewLayoutVersion = null;
        viewLayoutLogout.setOnClickListener(null);
        viewLayoutLogout = null;
        viewLayoutPrivacy.setOnClickListener(null);
        viewLayoutPrivacy = null;
        viewLayoutYhxy.setOnClickListener(null);
        viewLayoutYhxy = null;
    }
}
