/*
 * Activity that only shows the test_activity layout and does no work in initData.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class TestBannerActivity extends BaseActivity{
    @Override
    protected void setContentView() {
        setContentView(R.layout.test_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
