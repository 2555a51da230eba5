/*
 * Shows the place and time from the "place" and "time" intent extras, each after a fixed label, on
 * the check-in success screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.os.Bundle;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

import butterknife.BindView;

public class CheckSuccessActivity extends BaseActivity {
    @BindView(R.id.place)
    TextView mPlace;
    @BindView(R.id.time)
    TextView mTime;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_check_success);
    }

    @Override
    protected void initData(Bundle savedInstance) {
        initTitle("考勤打卡", "打卡记录");
        mPlace.setText("打卡地点：" + getIntent().getStringExtra("place"));
        mTime.setText("打卡时间：" + getIntent().getStringExtra("time"));
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        gotoActivity(CheckCalenderActivity.class);
        // Finishing after opening the record screen takes this page off the back stack, so going
        // back from the records does not return here.
        finish();
    }
}
