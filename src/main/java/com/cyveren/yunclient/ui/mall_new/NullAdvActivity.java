/*
 * Shows a fixed layout under the title 云帆商城 专题活动, with no data loading or interaction of its own.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class NullAdvActivity extends BaseActivity{

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_null_adv);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("云帆商城 专题活动");
    }

}
