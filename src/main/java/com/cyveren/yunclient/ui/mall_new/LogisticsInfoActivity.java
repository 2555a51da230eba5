/*
 * Collects a waybill number and a courier company for one order item and submits them through
 * OrderSchedulePresenter. The presenter answers through the OrderScheduleView callbacks:
 * initSubmit toasts and closes the screen, and ShowToast relays messages. The item id comes from
 * the "orderItemId" extra, which is read in initView.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.mall.ScheduleBean;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.OrderSchedulePresenter;
import com.cyveren.yunclient.ui.mall_new.view.OrderScheduleView;

@ActivityFragmentInject(contentViewId = R.layout.activity_logistics_info)
public class LogisticsInfoActivity extends BaseMvpActivity<OrderSchedulePresenter> implements OrderScheduleView {


    EditText mEtOrderNum;
    EditText mEtCompanyExpress;
    private String orderItemId;

    @Override
    protected OrderSchedulePresenter createPresenter() {
        return new OrderSchedulePresenter(this);
    }

    @Override
    public void ShowToast(String msg) {
        showtoast(msg);
    }

    /**
     * Schedule data is not displayed on this screen, so this callback has nothing to do.
     */
    @Override
    public void initData(ScheduleBean mScheduleBean) {

    }

    @Override
    public void initSubmit() {
        showtoast("成功");
        finish();
    }

    @Override
    public void initView() {
        initTitle("厂送物流信息");
        orderItemId = getIntent().getStringExtra("orderItemId");
    }

    /**
     * The view binding routes the submit button here. Both fields are trimmed and then checked in
     * order, so only the first empty one is reported. The final 1 is passed to the presenter
     * exactly as it stands.
     */
    public void OnClick(View view){
        if (view.getId() == R.id.submit) {
            String mOrderNum = mEtOrderNum.getText().toString().trim();
            String mCompanyExpress = mEtCompanyExpress.getText().toString().trim();
            if(TextUtils.isEmpty(mOrderNum)){
                showtoast("请填写运单单号");
                return;
            }else if(TextUtils.isEmpty(mCompanyExpress)){
                showtoast("请填写快递物流公司");
                return;
            }
            Log.i("orderItemId",orderItemId +"   "+mCompanyExpress+ "   "+mOrderNum);
            presenter.SubmitLogisticsInfo(orderItemId,  mCompanyExpress,mOrderNum, 1);

        }
    }
}
