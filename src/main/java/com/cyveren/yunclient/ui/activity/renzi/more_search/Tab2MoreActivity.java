package com.cyveren.yunclient.ui.activity.renzi.more_search;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * More look-ups; today the designated hospitals.
 */
public class Tab2MoreActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_tab2_more);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("更多查询");
    }

    public void hospital() {
        gotoActivity(HospitalActivity.class);
    }
}
