/*
 * Hosts the contract list as four tabs (all, pending, pending company signature, signed), each
 * backed by its own Fragment_Agreement page in a ViewPager. setContentView binds the views and
 * builds the pager, then links the TabLayout to it and replaces each tab with a custom title view.
 * The selected tab's title is kept in the theme colour and the others in the tab colour. initData
 * can jump to a page chosen by the "flag" extra.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AgreementDetail extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles by position. There must be at least as many entries as pages, since getView
     * indexes it for every tab.
     */
    String[] title = {"全部", "待签署", "待企业签署", "已签署"};
    private int tag = 0;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main_agreement);
        // tabs and viewpager must be bound before setupViewPager uses them; onCreate binds again
        // afterwards.
        ButterKnife.bind(this);


        setupViewPager();
    }

    private void setupViewPager() {

        setupViewPager(viewpager);
        // setupWithViewPager creates one tab per adapter page. It must run after the adapter is
        // set and before getView gives those tabs custom views.
        tabs.setupWithViewPager(viewpager);
        getView();
        // Selecting and reselecting both recolour every title. Unselecting needs nothing, because
        // the following selection recolours all tabs.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);


            }
        });
    }

    /**
     * Each tab gets a freshly inflated title view. Tab 0 is then coloured as selected, because it
     * is the page shown first.
     */
    private void getView() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            //为每个tab加载widget_choose_icon_tab_bg布局
            View view = LayoutInflater.from(this).inflate(R.layout.widget_choose_icon_tab_bg, null);
            TextView titleTextView = view.findViewById(R.id.choose_icon_tab_tv);
            titleTextView.setText(title[i]);
            //把带标题的自定义视图设置到tab上
            tabs.getTabAt(i).setCustomView(view);
        }
        TextView titleTextView = tabs.getTabAt(0).getCustomView().findViewById(R.id.choose_icon_tab_tv);
        titleTextView.setTextColor(getResources().getColor(R.color.theme_color));
    }

    /**
     * Relies on every tab having the custom view from getView; for a tab without one,
     * getCustomView would return null and this method would throw.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                TextView titleTextView = tabs.getTabAt(i).getCustomView().findViewById(R.id.choose_icon_tab_tv);
                titleTextView.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                TextView titleTextView = tabs.getTabAt(i).getCustomView().findViewById(R.id.choose_icon_tab_tv);
                titleTextView.setTextColor(getResources().getColor(R.color.tab_title_color));
            }
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        AgreementDetail.ViewPagerAdapter adapter = new AgreementDetail.ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFrag(new Fragment_Agreement1(), title[0]);
        adapter.addFrag(new Fragment_Agreement2(), title[1]);
        adapter.addFrag(new Fragment_Agreement3(), title[2]);
        adapter.addFrag(new Fragment_Agreement4(), title[3]);
        viewPager.setAdapter(adapter);

    }

    /**
     * Keeps fragments and titles in two parallel lists that addFrag appends to together, so index
     * i in each list belongs to the same page.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("合同列表");

        // flag 1 opens the pending page (index 1) and flag 2 opens the signed page (index 3). Any
        // other value, including a missing extra, stays on page 0.
        int intExtra = getIntent().getIntExtra("flag", 0);
        tag = intExtra;
        if (tag == 1) {
            viewpager.setCurrentItem(1);
        } else if (tag == 2) {
            viewpager.setCurrentItem(3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
