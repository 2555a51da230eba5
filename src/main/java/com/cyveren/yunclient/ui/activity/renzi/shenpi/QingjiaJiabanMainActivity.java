/*
 * Builds a two-tab pager titled 请假加班. The first tab hosts QingjiaFragment and the second
 * JiaBanFragment. It uses FragmentPagerAdapter_TabLayout_String, with the title and fragment lists
 * paired by index.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.adapter.FragmentPagerAdapter_TabLayout_String;
import com.cyveren.yunclient.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 请假/加班: the leave and overtime forms as two tabs.
 */
public class QingjiaJiabanMainActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_qingjia_jiaban_main);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("请假加班");
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("请假");
        titles.add("加班");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new QingjiaFragment());
        fragments.add(new JiaBanFragment());
        FragmentPagerAdapter_TabLayout_String adapter = new FragmentPagerAdapter_TabLayout_String(getSupportFragmentManager());
        // Both lists are handed over before setAdapter, since the pager reads the count when the
        // adapter is attached. Titles must keep the same order as the fragments.
        adapter.setList_title(titles);
        adapter.setList_fragment(fragments);
        viewPager.setAdapter(adapter);
        // Linking after setAdapter lets the tab bar build one tab per page from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}
