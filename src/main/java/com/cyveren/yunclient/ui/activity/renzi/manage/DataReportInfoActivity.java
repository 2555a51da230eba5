/*
 * Shows one month's data report as three tabs, each a fragment created from the same time string.
 * initData first looks for a push payload, taken from the intent's data URI or else from the
 * JMessageExtra extra. If ExampleUtil.handleOpenClick parses that payload, time, year and month
 * come from the payload's time. Otherwise initData reads the time, year and month extras sent by
 * DataReportActivity. The fragments are then placed in the ViewPager, and setupWithViewPager
 * creates the tabs from the page titles.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.androidkun.xtablayout.XTabLayout;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.push.ExampleUtil;
import com.cyveren.yunclient.ui.activity.renzi.manage.fragment.AttendanceStatisticsFragment;
import com.cyveren.yunclient.ui.activity.renzi.manage.fragment.CostStatisticsFragment;
import com.cyveren.yunclient.ui.activity.renzi.manage.fragment.MainPersonnelStatisticsFragment;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;

import java.util.ArrayList;

public class DataReportInfoActivity extends BaseActivity {
    ViewPager mViewpager;

    XTabLayout mTabLayout;


    /**
     * time has the form year, hyphen, month and is what each fragment receives; year already ends
     * in 年, month is the bare month, and both are used only in the title.
     */
    private String time, year, month, data;

    private String[] mTitles = {
            "人事统计", "考勤统计", "成本统计"
    };

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SimplePagerAdapter mSimplePagerAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_data_report_info);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        // The extra is read only when the intent carried no data URI.
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null)
            data = getIntent().getExtras().getString("JMessageExtra");
        if (!TextUtils.isEmpty(data) && ExampleUtil.handleOpenClick(data) != null) {
            time = ExampleUtil.handleOpenClick(data).getTime();
            // Splitting on the hyphen gives the parts, so YYYY-03 yields year YYYY年 and month 03;
            // on this path month keeps its leading zero, unlike the value DataReportActivity
            // sends.
            String years[] = time.split("-");
            year = years[0] + "年";
            month = years[1];
        } else {
            time = getIntent().getStringExtra("time");
            year = intent.getStringExtra("year");
            month = intent.getStringExtra("month");
        }
        initTitle("数据报告-" + year + month + "月");

        mTabLayout.setTabTextColors(getResources().getColor(R.color.m666666), getResources().getColor(R.color.colorAccent));

        //设置底部滑块的颜色
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));


        // The fragment order must match mTitles, because getPageTitle indexes mTitles by the same
        // position.
        mFragments.add(MainPersonnelStatisticsFragment.newInstance(time));  //人事统计
        mFragments.add(AttendanceStatisticsFragment.newInstance(time)); //考勤统计
        mFragments.add(CostStatisticsFragment.newInstance(time));  //成本统计

        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Parcelable saveState() {
                return null;
            }
        });
        mTabLayout.setupWithViewPager(mViewpager);
    }

}
