/*
 * Shows attendance appeals on two swipeable tabs. initData builds one list fragment per status
 * type and gives them, with matching titles, to a pager adapter on the child fragment manager. It
 * then links the tab strip to the pager.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class FragmentAppeal extends BaseFragment {

    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewpager;
    private SimplePagerAdapter mSimplePagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static FragmentAppeal newInstance() {
        return new FragmentAppeal();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_appeal;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mFragments.add(FragmentAppealIn.newInstance(1));
        mFragments.add(FragmentAppealIn.newInstance(2));
        // Titles pair with fragments by index, so the first title labels type 1 and the second
        // labels type 2.
        mSimplePagerAdapter = new SimplePagerAdapter(getChildFragmentManager(), mFragments, new String[]{"审批中", "已审批"});
        mViewpager.setAdapter(mSimplePagerAdapter);
        mSlidingTabLayout.setViewPager(mViewpager);

    }
}
