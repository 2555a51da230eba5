/*
 * Lays out the account-security menu and maps each of its three rows to a screen: password change,
 * the phone reset tip and the device manager.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

/**
 * Account security hub: change password, change phone number, logged-in devices.
 */
public class AccountSecurityActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("账号安全");
        findViewById(R.id.layout_password).setOnClickListener(v -> {
            // Sends the same type 5 that LoginActivity's forgot-password link sends, plus a check
            // value of 1 that only this entry adds.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putInt("check", 1);
            gotoActivity(ModifyPasswordActivity.class, bundle);
        });
        findViewById(R.id.layout_phone).setOnClickListener(v -> gotoActivity(ResetPhoneTipActivity.class));
        findViewById(R.id.layout_device).setOnClickListener(v -> gotoActivity(DeviceManagerActivity.class));
    }
}
