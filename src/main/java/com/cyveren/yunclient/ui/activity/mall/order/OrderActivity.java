/*
 * Shows the user's orders as six tabs, each an OrderFragment built with a status code, and lets
 * other screens ask a tab to reload through EventBus. initData registers for events, builds the
 * tabs and opens the tab given by the "page" extra, and onDestroy unregisters.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.event.ChangeOrderIndex;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.mall.OrderFragment;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity {

    private SimplePagerAdapter mSimplePagerAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void initData(Bundle bundle) {
        EventBus.getDefault().register(this);
        int intExtra = getIntent().getIntExtra("page", 0);
        initTitle("我的订单");
        mFragments.clear();
        // Tab order differs from code order: the codes run 0, 1, 2, 4, 5, 3 against the six
        // titles, so tab index and status code agree only for the first three tabs.
        mFragments.add(OrderFragment.newInstance("0"));
        mFragments.add(OrderFragment.newInstance("1"));
        mFragments.add(OrderFragment.newInstance("2"));
        mFragments.add(OrderFragment.newInstance("4"));
        mFragments.add(OrderFragment.newInstance("5"));
        mFragments.add(OrderFragment.newInstance("3"));
        mSimplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragments, new String[]{"全部", "待付款", "待发货", "待收货", "待评价", "已取消"});
        mViewpager.setAdapter(mSimplePagerAdapter);
        mSlidingTabLayout.setViewPager(mViewpager);
        mViewpager.setCurrentItem(intExtra, true);
    }

    /**
     * event.getPage() is a tab index, not a status code; e.g. page 4 refreshes the fragment built
     * with "5", which is the fifth tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(ChangeOrderIndex event) {
        ((OrderFragment) mFragments.get(event.getPage())).refresh();
    }

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewpager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
