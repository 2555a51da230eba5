/*
 * Shows the expense-claim screen by inflating its layout; initData does nothing, so the screen has
 * no behaviour beyond that layout.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * 报销
 */
public class BaoXiaoActivity extends BaseActivity {


    @Override
    protected void setContentView() {
        setContentView(R.layout.baoxiao_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
