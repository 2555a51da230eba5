/*
 * Connects GongjijinActivity's views to its fields and click handlers through ButterKnife helpers.
 * The title, the two month arrows and back all call bindClick, which switches on the clicked
 * view's id. The view with id title calls the separate title method instead. Each clickable view
 * is remembered in a field so unbind can clear its listener; unbind nulls the activity's view
 * fields and works only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;

public class GongjijinActivity_ViewBinding implements Unbinder {

    private GongjijinActivity target;

    private View view2131297564;
    private View view2131297156;
    private View view2131297599;

    private View view2131298458;

    private View view2131296993;


    /**
     * Binds against the activity's decor view, so ids anywhere in its window resolve.
     */
    public GongjijinActivity_ViewBinding(GongjijinActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public GongjijinActivity_ViewBinding(final GongjijinActivity target, View source) {
        this.target = target;

        View view;
        // mtitle is both stored as the title text field and made clickable; R.id.mtitle and
        // R.id.title are different ids with different handlers.
        view = Utils.findRequiredView(source, R.id.mtitle, "field 'mTitle' and method 'bindClick'");
        target.mTitle = Utils.castView(view, R.id.mtitle, "field 'mTitle'", TextView.class);
        view2131297564 = view;
        // The debouncing listener ignores a second click posted while the first is still
        // dispatching, so a fast double tap on an arrow does not move the month twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lastMonthImg, "field 'mLastMonthImg' and method 'bindClick'");
        target.mLastMonthImg = Utils.castView(view, R.id.lastMonthImg, "field 'mLastMonthImg'", ImageView.class);
        view2131297156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextMonthImg, "field 'mNextMonthImg' and method 'bindClick'");
        target.mNextMonthImg = Utils.castView(view, R.id.nextMonthImg, "field 'mNextMonthImg'", ImageView.class);
        view2131297599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });

        // These views are only read or written by the activity, so they get no listeners; a
        // missing id throws at bind time.
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.danwei = Utils.findRequiredViewAsType(source, R.id.danwei, "field 'danwei'", TextView.class);
        target.geren = Utils.findRequiredViewAsType(source, R.id.geren, "field 'geren'", TextView.class);
        target.danweibujiao = Utils.findRequiredViewAsType(source, R.id.danweibujiao, "field 'danweibujiao'", TextView.class);
        target.gerenbujiao = Utils.findRequiredViewAsType(source, R.id.gerenbujiao, "field 'gerenbujiao'", TextView.class);

        // No field stores this view; only its click route to title is kept.
        view = Utils.findRequiredView(source, R.id.title, "method 'title'");
        view2131298458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.title(p0);
            }
        });
        // Back goes through bindClick, whose switch finishes the activity for this id.
        view = Utils.findRequiredView(source, R.id.back, "method 'bindClick'");
        view2131296993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });

    }

    /**
     * Throws on a second call because target is cleared on the first; removing the listeners lets
     * the views drop their reference to the activity.
     */
    @Override
    public void unbind() {
        GongjijinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mLastMonthImg = null;
        target.mNextMonthImg = null;
        target.mLogo = null;
        target.mNickname = null;
        target.date = null;
        target.danwei = null;
        target.geren = null;
        target.danweibujiao = null;
        target.gerenbujiao = null;

        view2131297564.setOnClickListener(null);
        view2131297564 = null;
        view2131297156.setOnClickListener(null);
        view2131297156 = null;
        view2131297599.setOnClickListener(null);
        view2131297599 = null;

        view2131298458.setOnClickListener(null);
        view2131298458 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
    }
}
