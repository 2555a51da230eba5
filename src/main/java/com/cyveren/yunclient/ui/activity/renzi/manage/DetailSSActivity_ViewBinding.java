/*
 * Binds DetailSSActivity's view fields to layout views by id through ButterKnife's Utils, and
 * connects the month label, the two arrows and the back view to the activity's click methods. Each
 * lookup throws if the id is missing or has the wrong type, so the activity's layout must be set
 * before a binding is built. The view fields keep each clicked view so that unbind can remove its
 * listener. unbind nulls the activity's fields and can succeed only once.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.view.MenuItem;
import com.cyveren.yunclient.ui.view.ScrollviewWithRecycler;

public class DetailSSActivity_ViewBinding implements Unbinder {
    private DetailSSActivity target;
    /**
     * Views that received listeners: view2131296643 is the month label, view2131297155 the
     * last-month arrow, view2131297598 the next-month arrow and view2131296425 the back view.
     */
    private View view2131296643;

    private View view2131297155;

    private View view2131297598;

    private View view2131296425;
    @UiThread
    public DetailSSActivity_ViewBinding(DetailSSActivity target) {
        // Uses the activity's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailSSActivity_ViewBinding(final DetailSSActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the view is not found.
        target.mScrollviewWithRecycler = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollviewWithRecycler'", ScrollviewWithRecycler.class);
        View view;
        // The month label is both a field and a click target, so it is fetched once and then cast.
        view = Utils.findRequiredView(source, R.id.currentMonth, "field 'mCurrentMonth' and method 'currentMonthClick'");
        target.mCurrentMonth = Utils.castView(view, R.id.currentMonth, "field 'mCurrentMonth'", TextView.class);
        view2131296643 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open the
        // picker or change the month twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // The clicked view is passed on because currentMonthClick shows the date popup
                // against it.
                target.currentMonthClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lastMonth, "field 'mLastMonth' and method 'lastMonthImg'");
        target.mLastMonth = Utils.castView(view, R.id.lastMonth, "field 'mLastMonth'", ImageView.class);
        view2131297155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.lastMonthImg();
            }
        });

        view = Utils.findRequiredView(source, R.id.nextMonth, "field 'mNextMonth' and method 'nextMonthImg'");
        target.mNextMonth = Utils.castView(view, R.id.nextMonth, "field 'mNextMonth'", ImageView.class);
        view2131297598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.nextMonthImg();
            }
        });

        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        target.mItem1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'mItem1'", MenuItem.class);
        target.mLayoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'mLayoutMoney'", LinearLayout.class);
        target.mXinziyuefen = Utils.findRequiredViewAsType(source, R.id.xinziyuefen, "field 'mXinziyuefen'", MenuItem.class);
        target.mShifagongzi = Utils.findRequiredViewAsType(source, R.id.shifagongzi, "field 'mShifagongzi'", MenuItem.class);

        target.mTitleRV = Utils.findRequiredViewAsType(source, R.id.titleRV, "field 'mTitleRV'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", RelativeLayout.class);
        // The back view is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        DetailSSActivity target = this.target;
        // A second unbind throws, because target is nulled just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollviewWithRecycler = null;
        target.mCurrentMonth = null;
        target.mLastMonth = null;
        target.mNextMonth = null;
        target.mMoney = null;
        target.mItem1 = null;
        target.mLayoutMoney = null;
        target.mXinziyuefen = null;
        target.mShifagongzi = null;
        target.mTitleRV = null;
        target.mRecyclerview = null;
        target.mHeadView = null;

        // Removing the listeners stops the views from holding onto the activity after unbinding.
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131297155.setOnClickListener(null);
        view2131297155 = null;
        view2131297598.setOnClickListener(null);
        view2131297598 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;

    }
}
