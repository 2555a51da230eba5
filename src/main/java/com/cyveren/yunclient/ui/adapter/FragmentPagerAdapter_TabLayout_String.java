/*
 * Pages a list of fragments under plain string titles, matched by index. Both lists are supplied
 * through setters after construction.
 */
package com.cyveren.yunclient.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPagerAdapter_TabLayout_String extends FragmentPagerAdapter {
    private List<Fragment> list_fragment;
    private List<String> list_title;

    public FragmentPagerAdapter_TabLayout_String(FragmentManager fm) {
        super(fm);
    }

    public void setList_fragment(List<Fragment> list_fragment) {
        this.list_fragment = list_fragment;
    }

    public void setList_title(List<String> list_title) {
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        // Zero pages until setList_fragment has been called.
        return list_fragment == null ? 0 : list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must be set and cover every fragment index; for example, three fragments
        // need three titles.
        return list_title.get(position);
    }
}
