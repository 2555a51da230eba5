/*
 * Activity that shows the activity_suyingcard layout and sets its title to 苏鹰卡 through initTitle,
 * with no other logic.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * 功能:苏鹰卡
 */
public class SuyingCard extends BaseActivity {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_suyingcard);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("苏鹰卡");
    }
}
