/*
 * Shows one employee's personnel file as four swipeable pages under a sliding tab strip. The title
 * and the employee id come from the launching intent's "name" and "eid" extras, and each page is a
 * FragmentPersonFile for that id with section number 1 to 4.
 */
package com.cyveren.yunclient.ui.activity.renzi.personnel_statistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class PersonFilesActivity extends BaseActivity {
    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewpager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SimplePagerAdapter mSimplePagerAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_person_files);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If the "name" extra is missing, Java string concatenation makes the title start with
        // "null".
        String name = getIntent().getStringExtra("name");
        initTitle(name + "的人事档案");
        String eid = getIntent().getStringExtra("eid");
        // Cleared first so the list holds exactly four pages even if initData runs again on this
        // instance.
        mFragments.clear();
        mFragments.add(FragmentPersonFile.newInstance(eid, 1));//基础资料
        mFragments.add(FragmentPersonFile.newInstance(eid, 2));//教育履历
        mFragments.add(FragmentPersonFile.newInstance(eid, 3));//工作信息
        mFragments.add(FragmentPersonFile.newInstance(eid, 4));//其它信息
        // The title array must stay in the same order as mFragments, because tab i is labelled for
        // page i.
        mSimplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragments,
                new String[]{"基础资料", "教育履历", "工作信息", "其它信息",});
        mViewpager.setAdapter(mSimplePagerAdapter);
        // The adapter is attached before the tab strip is bound, so the strip sees a pager that
        // already has its pages.
        mSlidingTabLayout.setViewPager(mViewpager);
    }

    @Override
    public int setStatusbarColor() {
        return R.color.white;
    }

}
