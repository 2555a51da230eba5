/*
 * Builds the company policy tabs from the server. initData shows a loading dialog and requests the
 * channel list for the current company id. On success it puts an extra entry in front and creates
 * one Fragment_Dynamic per channel. Titles and fragments reach the tab adapter as two lists that
 * match by index, and the TabLayout takes its tabs from the pager.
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

public class Fragment_Company extends BaseFragment {

    private List<PolicyTab.ChannelBean> list_titles = new ArrayList<>();
    TabLayout mTabLayout;

    ViewPager mViewPager;

    FragmentPagerAdapter_TabLayout mFragmentPagerAdapter_tabLayout;
    private List<Fragment> list_fragments = new ArrayList<>();
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_company;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showLoadingDialog();
        getData();
    }

    public void getData() {
        ApiClient.getApis_Renzi().getPolicyTab("1", AppContext.getInstance().getCid(), "").enqueue(new MyCallback<PolicyTab>() {
            @Override
            public void onSuccess(PolicyTab data, String msg) {
                list_titles = data.getChannel();
                // A pseudo-channel with pid "0" goes first, so the first tab requests pid 0 under
                // this label; this changes the list returned by getChannel in place.
                list_titles.add(0, new PolicyTab.ChannelBean("0", "全部"));
                setUpViewPager();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    public void setUpViewPager() {
        // Each fragment gets type "1" and its channel's pid, so fragment i shows the content for
        // title i; the fragment list is added to, never cleared.
        for (int i = 0; i < list_titles.size(); i++) {
            list_fragments.add(new Fragment_Dynamic("1",list_titles.get(i).getPid()));
        }
        mFragmentPagerAdapter_tabLayout = new FragmentPagerAdapter_TabLayout(getChildFragmentManager());
        mFragmentPagerAdapter_tabLayout.setList_title(list_titles);
        mFragmentPagerAdapter_tabLayout.setList_fragment(list_fragments);
        mViewPager.setAdapter(mFragmentPagerAdapter_tabLayout);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
