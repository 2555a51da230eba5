/*
 * Hosts a two-tab pager of approval lists. initData builds one Fragment_blcx per title, passing
 * the tab index (0 and 1) to its constructor, and gives the titles and fragments to a pager
 * adapter. It then links the tab strip to the pager, so the tab labels come from list_titles.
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

/**
 * 事务-人资
 */

public class Fragment_shiwu_R extends BaseFragment {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    FragmentPagerAdapter_TabLayout_String mFragmentPagerAdapter_tabLayout;
    private ArrayList<String> list_titles = new ArrayList<String>() {
        {
            add("我申请的");
            add("待我办理");
        }
    };

    private ArrayList<Fragment> list_fragments = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        mFragmentPagerAdapter_tabLayout = new FragmentPagerAdapter_TabLayout_String(getChildFragmentManager());
        for (int i = 0; i < list_titles.size(); i++) {
            list_fragments.add(new Fragment_blcx(i));
        }
        mFragmentPagerAdapter_tabLayout.setList_title(list_titles);
        mFragmentPagerAdapter_tabLayout.setList_fragment(list_fragments);
        mViewPager.setAdapter(mFragmentPagerAdapter_tabLayout);
        // Must run after setAdapter, so the tabs are built from the adapter that is already
        // attached.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shiwu_r;
    }
}
