/*
 * Builds a tabbed pager of channels. initData shows a loading dialog and requests the channel
 * list. On success, an extra leading channel is prepended, one Fragment_Dynamic is created for
 * each channel, and the titles and pages are handed to a FragmentPagerAdapter_TabLayout. The tabs
 * are tied to the pager only after the adapter is set, so their labels come from that adapter.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.PolicyTab;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.adapter.FragmentPagerAdapter_TabLayout;
import com.cyveren.yunclient.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Policy extends BaseFragment {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    FragmentPagerAdapter_TabLayout mFragmentPagerAdapter_tabLayout;

    /**
     * Replaced wholesale by the response's channel list on success. Index i here matches page i in
     * list_fragments.
     */
    private List<PolicyTab.ChannelBean> list_titles = new ArrayList<>();
    private List<Fragment> list_fragments = new ArrayList<>();


    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoadingDialog();
        getData();
    }

    public void getData() {
        ApiClient.getApis_Renzi().getPolicyTab("2", AppContext.getInstance().getCid(), "").enqueue(new MyCallback<PolicyTab>() {
            @Override
            public void onSuccess(PolicyTab responseData, String msg) {
                list_titles = responseData.getChannel();
                // Inserts a channel with pid "0" at index 0, so the first tab and first page
                // belong to it and every server channel shifts right by one. For example, two
                // server channels give three tabs.
                list_titles.add(0,new PolicyTab.ChannelBean("0","全部"));
                setUpViewPager();
                // The dialog is dismissed here, only after the pager has been built.
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    public void setUpViewPager() {
        for (int i = 0; i < list_titles.size(); i++) {
            // One page per title, created in the same order as list_titles. Each page gets its
            // channel's pid.
            Fragment_Dynamic fragment = new Fragment_Dynamic("2", list_titles.get(i).getPid());
            list_fragments.add(fragment);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mFragmentPagerAdapter_tabLayout = new FragmentPagerAdapter_TabLayout(getChildFragmentManager());
        mFragmentPagerAdapter_tabLayout.setList_title(list_titles);
        mFragmentPagerAdapter_tabLayout.setList_fragment(list_fragments);
        mViewPager.setAdapter(mFragmentPagerAdapter_tabLayout);
        //关联ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_policy;
    }

}
