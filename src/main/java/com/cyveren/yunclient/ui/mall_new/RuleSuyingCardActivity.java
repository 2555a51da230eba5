/*
 * Shows a static rules layout under a fixed title; nothing is loaded, bound or clickable.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * A static screen: the Suying card rule layout.
 */
public class RuleSuyingCardActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.ac_suyingcard_rule);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("苏鹰卡规则");
    }
}
