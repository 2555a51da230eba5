/*
 * Shows the fulidou rules layout under the title "福利豆规则", with no logic beyond setting up the
 * view.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class FulidouRuleActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.ac_fulidou_rule);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("福利豆规则");
    }
}
