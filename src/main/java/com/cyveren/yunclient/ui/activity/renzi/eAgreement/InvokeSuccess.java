/*
 * Shows the real-name verification success screen, and its next button opens MyAgreementActivity.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class InvokeSuccess extends BaseActivity {
    TextView tvNext;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_invokesuccess);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("实名认证");
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MyAgreementActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets tvNext and any other bound view fields from the layout chosen in setContentView.
        ButterKnife.bind(this);
    }


}
