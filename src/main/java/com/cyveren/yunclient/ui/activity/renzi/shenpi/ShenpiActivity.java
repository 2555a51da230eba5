/*
 * Shows the approval screen with two tabs, pending (待办) and done (已办), each backed by a
 * Fragment_spcx2 built with its tab index. initData creates the fragments, gives the titles and
 * fragments to the pager adapter, and then links the TabLayout to the ViewPager so that tabs and
 * pages stay in step.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.adapter.FragmentPagerAdapter_TabLayout_String;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_spcx2;

import java.util.ArrayList;

/**
 * 功    能： 审批
 */
public class ShenpiActivity extends BaseActivity {
    TabLayout mTabLayout;
    ViewPager mViewPager;

    FragmentPagerAdapter_TabLayout_String mFragmentPagerAdapter_tabLayout;
    private ArrayList<String> list_titles = new ArrayList<String>() {
        {
            add("待办");
            add("已办");
        }
    };
    private ArrayList<Fragment> list_fragments = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_shenpi_r);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("审批");
        mFragmentPagerAdapter_tabLayout = new FragmentPagerAdapter_TabLayout_String(getSupportFragmentManager());

        // One fragment is made per title in the same order, index 0 for pending and 1 for done, so
        // each tab title matches its page.
        for (int i = 0; i < list_titles.size(); i++) {
            list_fragments.add(new Fragment_spcx2(i));
        }
        mFragmentPagerAdapter_tabLayout.setList_title(list_titles);
        mFragmentPagerAdapter_tabLayout.setList_fragment(list_fragments);
        mViewPager.setAdapter(mFragmentPagerAdapter_tabLayout);
        // This must come after setAdapter, because setupWithViewPager builds the tabs from the
        // adapter's pages and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

}
