/*
 * Shows the user's cards on two swipeable tabs, one fragment per tab, with a sliding tab strip
 * attached to the pager. Nothing is fetched here; each fragment loads its own list.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.mall.SuyingCard.Fragment_SuyingCard1;
import com.cyveren.yunclient.ui.activity.mall.SuyingCard.Fragment_SuyingCard2;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 查询苏鹰卡: the user's cards in two tabs, usable (status 1) and expired (status 2).
 */
public class SearchSuyingCardActivity extends BaseActivity {

    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewpager;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search_suyingcard);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("查询苏鹰卡");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment_SuyingCard1());
        fragments.add(new Fragment_SuyingCard2());
        // Titles are matched to fragments by position, so the first fragment sits under 可使用 and
        // the second under 已失效. Adding a tab needs both a fragment and a title.
        mViewpager.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), fragments, new String[]{"可使用", "已失效"}));
        mSlidingTabLayout.setViewPager(mViewpager);
    }
}
