/*
 * Shows the after-sales query screen as a TabLayout backed by a ViewPager holding one tab, "售后查询",
 * with a single FragmentShouhouR. The activity subscribes to ChangeShouhou events between initData
 * and onDestroy. Each event moves the pager to the requested page and asks that fragment to
 * refresh.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.event.ChangeShouhou;
import com.cyveren.yunclient.ui.adapter.FragmentPagerAdapter_TabLayout_String;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.mall.FragmentShouhouR;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

@SuppressWarnings("SpellCheckingInspection")
public class ShouhouActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    FragmentPagerAdapter_TabLayout_String mFragmentPagerAdapter_tabLayout;
    private List<String> list_titles = new ArrayList<>();
    private List<Fragment> list_fragments = new ArrayList<>();
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shouhou);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so close only receives events while this
        // activity is alive.
        EventBus.getDefault().register(this);
        list_titles.clear();
        list_titles.add("售后查询");
        setUpViewPager();
    }

    /**
     * Both lists are cleared before they are refilled, so calling this again rebuilds one title
     * and one fragment instead of appending duplicates. Titles and fragments are matched by index
     * in the adapter.
     */
    public void setUpViewPager(){
        list_fragments.clear();
        list_fragments.add(new FragmentShouhouR());
        mFragmentPagerAdapter_tabLayout = new FragmentPagerAdapter_TabLayout_String(getSupportFragmentManager());
        mFragmentPagerAdapter_tabLayout.setList_title(list_titles);
        mFragmentPagerAdapter_tabLayout.setList_fragment(list_fragments);
        mViewPager.setAdapter(mFragmentPagerAdapter_tabLayout);
        mTabLayout.setupWithViewPager(mViewPager);

    }
    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's page indexes list_fragments directly, so it must name an existing page; with the
     * single fragment built here, only 0 is in range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(ChangeShouhou po){
        mViewPager.setCurrentItem(po.getPage(),true);
        ((FragmentShouhouR)list_fragments.get(po.getPage())).refresh();
    }

}
