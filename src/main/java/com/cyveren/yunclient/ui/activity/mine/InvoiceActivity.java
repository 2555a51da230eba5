/*
 * Shows the invoice list as five InvoiceFragment pages in a ViewPager, with a SlidingTabLayout
 * strip above it.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.mall.InvoiceFragment;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class InvoiceActivity extends BaseActivity {
    private static final String TAG = InvoiceActivity.class.getSimpleName();

    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mViewpager;
    private SimplePagerAdapter mSimplePagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invoice);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("订单发票申请");
        mSlidingTabLayout = findViewById(R.id.slidingTabLayout);
        mViewpager = findViewById(R.id.viewpager);
        // Clearing first keeps the list at exactly five pages even if initData runs again on the
        // same instance.
        mFragments.clear();
        // The status argument of each page lines up by index with the titles below: "-1" is 全部,
        // "0" 待开票, "1" 审核中, "2" 已开票 and "3" 已驳回.
        mFragments.add(InvoiceFragment.newInstance("-1"));
        mFragments.add(InvoiceFragment.newInstance("0"));
        mFragments.add(InvoiceFragment.newInstance("1"));
        mFragments.add(InvoiceFragment.newInstance("2"));
        mFragments.add(InvoiceFragment.newInstance("3"));
        mSimplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragments,
                new String[]{"全部", "待开票", "审核中", "已开票", "已驳回"});
        mViewpager.setAdapter(mSimplePagerAdapter);
        // The strip takes its tabs from the pager, so it is attached only after the adapter is
        // set.
        mSlidingTabLayout.setViewPager(mViewpager);
        mViewpager.setCurrentItem(0, true);
    }
}
