/*
 * Shows 开单记录 as two pages: MyBillFragment under 我开具的 and AllBillFragment under 全部. Titles are
 * matched to fragments by array index.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;

import java.util.ArrayList;

//开单记录
public class BillRecordActivity extends BaseActivity {
    /**
     * Both views are filled in by BillRecordActivity_ViewBinding and must be bound before initData
     * uses them.
     */
    ViewPager mViewpager;
    XTabLayout mTabLayout;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.ac_bill_record);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("开单记录");
        // Fragments are appended to the field list, so each initData call adds another pair.
        mFragments.add(new MyBillFragment());
        mFragments.add(new AllBillFragment());
        mViewpager.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), mFragments, new String[]{"我开具的", "全部"}));
        mTabLayout.setupWithViewPager(mViewpager);
    }
}
