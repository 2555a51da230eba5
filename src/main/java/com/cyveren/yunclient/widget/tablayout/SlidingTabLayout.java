/*
 * Horizontal tab strip kept in step with a ViewPager. setViewPager makes one TextView per adapter
 * page, titled by getPageTitle, and registers this view as a page listener. Scroll callbacks
 * update the current tab and offset, scroll the strip to centre that tab, and redraw. onDraw
 * slides an indicator bar between the current and next tab by that offset. onPageSelected
 * recolours the titles, and tapping a title changes the pager's page.
 */
package com.cyveren.yunclient.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;

/**
 * 与 ViewPager 联动的标题栏，标题取自 adapter 的 getPageTitle
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Holds one TextView per page, with child index equal to page position.
     */
    protected LinearLayout mTabsContainer;
    protected ViewPager mViewPager;
    private int mCurrentTab;
    /**
     * Fraction from 0 to 1 of the way from mCurrentTab toward the next tab, as last reported by
     * onPageScrolled.
     */
    private float mCurrentPositionOffset;
    private int mSelectColor;
    private int mUnselectColor = Color.parseColor("#666666");
    private Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mIndicatorHeight;
    /**
     * The indicator has a fixed width, centred under the tab, rather than the tab's width.
     */
    private int mIndicatorWidth;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport lets the weighted tabs stretch across the view when together they are
        // narrower than it.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSelectColor = ContextCompat.getColor(context, R.color.theme_color);
        mIndicatorPaint.setColor(mSelectColor);
        mIndicatorHeight = dp2px(2);
        mIndicatorWidth = dp2px(20);
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        // Removing first stops repeated setViewPager calls from registering this view twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        // The tabs are rebuilt from scratch, so text sizes or colours set on earlier tabs are
        // lost.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        // vp must already have an adapter. Its count is read once here and not tracked afterwards.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp2px(12), 0, dp2px(12), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Wrap-content width with weight 1 shares any spare width among the tabs.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the tab for the page already showing.
        mCurrentTab = vp.getCurrentItem();
        updateTabSelection();
    }

    /**
     * Returns null for an out-of-range position. The cast relies on every child being a TextView,
     * as setViewPager builds them.
     */
    protected TextView getTab(int position) {
        return (TextView) mTabsContainer.getChildAt(position);
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            getTab(i).setTextColor(i == mCurrentTab ? mSelectColor : mUnselectColor);
        }
    }

    protected int dp2px(float dp) {
        // Rounds to nearest like DensityUtil.dip2px, using this view's resources.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page, so mCurrentTab follows a swipe before
        // onPageSelected recolours anything.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the current tab shifted by the swipe fraction: left 300, width 100, offset
            // 0.5 and view width 400 give 300 + 50 - 150 = 200.
            smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Title colours change only here and in setViewPager, not during a swipe.
        mCurrentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        // With no tab at that index, for example before setViewPager, no indicator is drawn.
        if (tab == null) return;
        float left = tab.getLeft(), right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        // Moves both edges toward the next tab by the offset: with offset 0.25, a left edge of 0
        // and a next left of 100 give 25.
        if (next != null && mCurrentPositionOffset > 0) {
            left += (next.getLeft() - left) * mCurrentPositionOffset;
            right += (next.getRight() - right) * mCurrentPositionOffset;
        }
        float center = (left + right) / 2;
        // A bar mIndicatorHeight tall along the bottom edge, centred on the interpolated tab
        // centre.
        canvas.drawRect(center - mIndicatorWidth / 2f, getHeight() - mIndicatorHeight, center + mIndicatorWidth / 2f, getHeight(), mIndicatorPaint);
    }
}
