/*
 * Appeal screen with two tabs, pending and approved, each showing a FragmentAppealIn page in a
 * ViewPager whose tab strip is a SlidingTabLayout. initData fills the page list, wraps it in a
 * SimplePagerAdapter with the tab titles, and then attaches the pager to the tab strip.
 */
package com.cyveren.yunclient.ui.fragment.renzi.checkin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.ui.fragment.renzi.FragmentAppealIn;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

// 签到-申诉
public class CheckRightFragment extends BaseFragment{
    public static CheckRightFragment newInstance() {
        return new CheckRightFragment();
    }

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private SimplePagerAdapter mSimplePagerAdapter;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_right;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Arguments 1 and 2 pair with the titles 审批中 and 已审批 by list position, so the page list
        // and the title array must keep the same order.
        mFragments.add(FragmentAppealIn.newInstance(1));
        mFragments.add(FragmentAppealIn.newInstance(2));
        mSimplePagerAdapter = new SimplePagerAdapter(getChildFragmentManager(), mFragments, new String[]{"审批中","已审批"});
        mViewpager.setAdapter(mSimplePagerAdapter);
        mSlidingTabLayout.setViewPager(mViewpager);
    }
}
