/*
 * Builds each page on demand through the subclass's getView, records it in mViewList at its
 * position, and attaches it to the pager. getCount is simply getRealCount, so no extra looping
 * positions are added here.
 */
package com.cyveren.yunclient.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose pages come from getView; keeps the page views built so far by position.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    protected ViewPager mViewPager;
    private List<View> mViewList = new ArrayList<>();

    public LoopPagerAdapter(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    public List<View> getViewList() {
        return mViewList;
    }

    @Override
    public int getCount() {
        return getRealCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        // Pads with nulls up to the position so set() cannot go out of range; building page 3
        // first leaves indices 0 to 2 null.
        while (mViewList.size() <= position) {
            mViewList.add(null);
        }
        mViewList.set(position, view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is detached but its mViewList entry stays.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as changed, so notifyDataSetChanged rebuilds all visible pages
        // through getView.
        return POSITION_NONE;
    }
}
