/*
 * Shows the enterprise health value screen. setContentView() only sets the title, and the layout
 * is inflated in the overridden setContentView(View), which ignores its argument.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.os.Bundle;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * 名 称：企业健康值页
 */
public class CompanyHealthyActivity extends BaseActivity {
    @Override
    protected void setContentView() {
        initTitle("企业健康值");
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.activity_companyhealthy);
    }

    /**
     * Nothing is loaded, so the screen shows only the static layout.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
