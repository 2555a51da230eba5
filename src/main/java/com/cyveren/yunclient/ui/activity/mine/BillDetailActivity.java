/*
 * Shows one bill's detail. initView reads the bill id from the intent and asks BillDetailPresenter
 * for that bill. The presenter answers through getBillDetails, which hides the loading indicator
 * and fills the text fields from the returned record.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.mine.BillBean;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.BillDetailPresenter;
import com.cyveren.yunclient.ui.mall_new.view.BillDetailView;

@ActivityFragmentInject(contentViewId = R.layout.ac_bill_detail)
public class BillDetailActivity extends BaseMvpActivity<BillDetailPresenter> implements BillDetailView {

    TextView tv_name;
    TextView tv_time;
    TextView tv_money;
    TextView tv_reason;
    TextView tv_create_time;
    TextView tv_update_time;
    TextView tv_state;
    LinearLayout ll_state;
    View view_state;
    TextView tv_payment_name;
    TextView tv_payment_bankName;
    TextView tv_payment_bankCode;
    TextView tv_receive_name;
    TextView tv_receive_bankName;
    TextView tv_receive_bankCode;
    TextView tv_remark;
    TextView tv_serial_number;

    private int id;

    @Override
    public void initView() {
        super.initView();
        initTitle("账单详情");
        // Defaults to 0 when the caller put no "id" extra; BillActivity supplies it from the
        // tapped row.
        id = getIntent().getIntExtra("id",0);
        showLoading();
        presenter.getBillDetails(getUid(),id);
    }

    @Override
    protected BillDetailPresenter createPresenter() {
        return new BillDetailPresenter(this);
    }


    @Override
    public void getBillDetails(BillBean.BillData data) {
        hideLoading();
        tv_name.setText("提现-"+data.getReceiveName()+"-"+data.getReceiveBank());
        tv_time.setText(data.getUpdateDate());
        tv_create_time.setText(data.getCreateDate());
        tv_update_time.setText(data.getUpdateDate());
        // Status 0 hides ll_state and makes view_state INVISIBLE, which keeps its space in the
        // layout. Statuses 1 and 2 set the state text, and only status 2 shows tv_reason with the
        // failure reason. The amount sign matches the list: "-" for 0 and 1, "+" for 2.
        if (data.getStatus() == 0) {
            tv_money.setText("-" + data.getAmount());
            ll_state.setVisibility(View.GONE);
            view_state.setVisibility(View.INVISIBLE);
        } else if (data.getStatus() == 1) {
            tv_money.setText("-" + data.getAmount());
            tv_state.setText("转账成功");
        } else if (data.getStatus() == 2) {
            tv_money.setText("+" + data.getAmount());
            tv_reason.setVisibility(View.VISIBLE);
            tv_reason.setText(data.getFailureReason());
            tv_state.setText("转账失败");
        }
        tv_payment_name.setText(data.getFromName());
        tv_payment_bankCode.setText(data.getFromAccount().substring(0,4)+"****　****"+data.getFromAccount().substring(data.getFromAccount().length()-4,data.getFromAccount().length()));
        tv_receive_name.setText(data.getReceiveName());
        tv_receive_bankName.setText(data.getReceiveBank());
        // The receiving account is masked the same way, with the same length requirement.
        tv_receive_bankCode.setText(data.getReceiptAccount().substring(0,4)+"****　****"+data.getReceiptAccount().substring(data.getReceiptAccount().length()-4,data.getReceiptAccount().length()));
        tv_remark.setText(data.getRemark());
        tv_serial_number.setText(data.getOrderSerialNo());

    }
}
