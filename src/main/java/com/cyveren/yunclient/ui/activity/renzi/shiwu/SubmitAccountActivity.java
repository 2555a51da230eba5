/*
 * Shows a screen titled 报销类型 under a white status bar with dark icons. goclfActivity() opens
 * CLFActivity, and pressing back closes this screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.StatusbarColorUtils;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

public class SubmitAccountActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_submit_account);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("报销类型");
        // The white bar colour is paired with dark icons just below it so the status icons stay
        // visible.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusbarColorUtils.setStatusBarDarkIcon(this, getResources().getColor(R.color.black));
    }

    public void goclfActivity(){
        gotoActivity(CLFActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
