/*
 * Titles the electronic-account intro screen and makes its open button start OpenAccountActivity;
 * nothing else is loaded or checked here.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * Ping An electronic account introduction; opening leads to OpenAccountActivity.
 */
public class OpenPingAnBankActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_open_pingan_bank);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("平安银行电子账户");
        // No result is awaited, and this screen is not finished, so it stays on the back stack.
        findViewById(R.id.btn_open).setOnClickListener(v -> gotoActivity(OpenAccountActivity.class));
    }
}
