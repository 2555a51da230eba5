/*
 * Shows the account's current phone from AppContext. Tapping submit opens ResetPhoneActivity and
 * finishes this screen, so Back from the next screen skips it.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class ResetPhoneTipActivity extends BaseActivity {

    /**
     * These fields are package-private and unannotated, because ResetPhoneTipActivity_ViewBinding
     * in the same package assigns them directly.
     */
    TextView tip;
    Button submit;
    RelativeLayout activityResetPhoneTip;
    TextView backTitle;
    ImageView image;
    RelativeLayout imgBack;
    RelativeLayout relTitle;
    ImageView tempImg;
    TextView title;
    ImageView titleRightImg;
    TextView titleRightTv;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_reset_phone_tip);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("更换手机号");
        tip.setText("您当前的手机号："+AppContext.getInstance().getPhone());
        submit.setOnClickListener(view -> {
            gotoActivity(ResetPhoneActivity.class);
            finish();
        });
    }
}
