/*
 * Refund-query screen: initData sets the title, stores the "rid" extra, shows a loading dialog and
 * calls getData, while the text views and the bohui layout are assigned by
 * DetailReturnMoneyActivity_ViewBinding.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class DetailReturnMoneyActivity extends BaseActivity {

    private String rid;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_detail_return_money);
    }

    @Override
    protected void initData(Bundle bundle) {
        initTitle("退款查询");
        rid = getIntent().getStringExtra("rid");
        showLoadingDialog();
        getData();
    }

    public void getData() {
    }

    TextView mDanhao;
    TextView mReason;
    TextView mReason2;
    TextView mStatus;
    TextView mRemark;
    LinearLayout bohui;

}
