/*
 * Shows the loan management start screen. Its create button opens JieKuanActivity and closes this
 * screen. ButterKnife binds the click handler in onCreate.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.JieKuanActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;

public class CLFActivity extends BaseActivity{
    @Override
    protected void setContentView() {

        setContentView(R.layout.activity_clf);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the "index" extra from the launching intent, which is null if the extra is absent.
        index = getIntent().getStringExtra("index");
        initTitle("借款管理");
    }

    @OnClick(R.id.create)
    public void goNext(){
        // The double-click check stops a fast second tap from opening JieKuanActivity twice.
        if (!DateTimeClick.isDoubleClick()) {
            gotoActivity(JieKuanActivity.class);
            // Finishing here means Back from JieKuanActivity skips this screen.
            finish();
        }

    }
    private String index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
