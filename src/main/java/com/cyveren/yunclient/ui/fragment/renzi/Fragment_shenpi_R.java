/*
 * Hosts two tabs, "待办" and "已办", each showing a Fragment_spcx2 built with its tab index, 0 or 1.
 * initData fills the pager adapter with titles and pages, sets it on the ViewPager, then links the
 * TabLayout to that pager.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.adapter.FragmentPagerAdapter_TabLayout_String;
import com.cyveren.yunclient.ui.base.BaseFragment;

import java.util.ArrayList;

public class Fragment_shenpi_R extends BaseFragment {
    TabLayout mTabLayout;
    ViewPager mViewPager;


    private ArrayList<String> list_titles = new ArrayList<String>() {{
        add("待办");
        add("已办");

    }};

    private ArrayList<Fragment> list_fragments = new ArrayList<>();
    FragmentPagerAdapter_TabLayout_String mFragmentPagerAdapter_tabLayout;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        mFragmentPagerAdapter_tabLayout = new FragmentPagerAdapter_TabLayout_String(getChildFragmentManager());

        for (int i = 0; i < list_titles.size(); i++) {
            list_fragments.add(new Fragment_spcx2(i));
        }
        mFragmentPagerAdapter_tabLayout.setList_title(list_titles);
        mFragmentPagerAdapter_tabLayout.setList_fragment(list_fragments);
        mViewPager.setAdapter(mFragmentPagerAdapter_tabLayout);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // already be set on the pager.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shenpi_r;
    }


}
