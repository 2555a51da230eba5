/*
 * Shows the 申请成功 screen: it sets the layout and title and has no other logic.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class InvoicingSuccessActivity extends BaseActivity {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invoicing_success);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("申请成功");
    }
}
