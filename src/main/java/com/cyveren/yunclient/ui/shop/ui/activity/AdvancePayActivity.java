/*
 * Checkout screen that shows an order's amounts and sends the payment. onResume reads the order
 * from the Intent, fills the amount labels and sets payPrice. The submit button then calls
 * TotalDeduct when nothing is due, or Alipay or WeChat Pay otherwise, through AdvancePayPresenter.
 * Each success path ends by opening PaySuccessActivity and closing this screen, with the extras
 * chosen by type: the presenter's initData, Alipay's PaySuccess callback, or a WeChat result
 * event.
 */
package com.cyveren.yunclient.ui.shop.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.WechatPayEvent;
import com.cyveren.yunclient.entity.event.CurrentType;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.ui.activity.mall.order.PaySuccessActivity;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean;
import com.cyveren.yunclient.ui.shop.bean.WeChatPayBean;
import com.cyveren.yunclient.ui.shop.presenter.AdvancePayPresenter;
import com.cyveren.yunclient.ui.shop.view.AdvancePayView;
import com.cyveren.yunclient.ui.view.DialogLeave;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.PayUtils;
import com.cyveren.yunclient.widget.pay.wechat.MD5;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.apache.http.NameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_advance_pay,
        isOpenEventBus = true
)
public class AdvancePayActivity extends BaseMvpActivity<AdvancePayPresenter> implements AdvancePayView {

    TextView mTvTotalMoney;
    TextView mTvWelfare;
    TextView mTvNetPay;
    Button mBtnSubmit;
    TextView mTvCardUse;
    CheckBox mWechatCheckBox;
    CheckBox mAliPayCheckBox;
    RelativeLayout mDeductionLayout;
    TextView mTvDeduction;
    /**
     * Set only for type 0, from the serialized bean extra; types 1 and 2 leave it null, so any
     * code reading it stays inside a type 0 branch.
     */
    PlaceOrderBean orderBean;

    /**
     * Selects how the Intent is read: 0 for a PlaceOrderBean extra, 1 or 2 for separate string
     * extras. Any other value fills nothing.
     */
    private int type;
    private String orderNum;
    /**
     * Amount left to pay; on submit it decides whether an external payment app is needed.
     */
    private double payPrice;
    /**
     * Passed on to PaySuccessActivity only for types other than 0.
     */
    private int isconvert;

    @Override
    public void initView() {
        initTitle("收银台");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Intent is reread on every resume, so coming back from a payment app refills the
        // labels and payPrice from the same extras.
        Intent intent = getIntent();
        // A missing type extra defaults to 0, which then requires the bean extra to be present.
        type = intent.getIntExtra("type", 0);
        isconvert = intent.getIntExtra("isconvert",0);
        switch (type) {
            case 0:
                orderBean = (PlaceOrderBean) getIntent().getSerializableExtra("bean");
                orderNum = orderBean.getOrderNum();
                mTvTotalMoney.setText(CommonUtil.formatDoule(orderBean.getTotalFee()) + "元");
                mTvWelfare.setText("-" + CommonUtil.formatDoule(orderBean.getQuotaUse()) + "元");
                mTvCardUse.setText("-" + CommonUtil.formatDoule(orderBean.getCardUse()) + "元");
                mTvNetPay.setText(CommonUtil.formatDoule(orderBean.getRestMoney()) + "元");
                // restMoney must be numeric text: "12.50" gives payPrice 12.5, while null or
                // non-numeric text makes parseDouble throw.
                payPrice = Double.parseDouble(orderBean.getRestMoney());
                break;
            case 1:
            case 2:
                orderNum = intent.getStringExtra("orderNum");
                String totalMoney = intent.getStringExtra("orderPrice");
                String activity_money = intent.getStringExtra("activity_money");
                String receipt_amount = intent.getStringExtra("receipt_amount");
                String quota_amount = intent.getStringExtra("quota_amount");
                // Card use is fixed at "0" for these types, and activity_money fills the optional
                // deduction row.
                setText(totalMoney, activity_money, quota_amount, receipt_amount, "0");
                // Here receipt_amount is the amount due and must parse as a number in the same
                // way.
                payPrice = Double.parseDouble(receipt_amount);
                break;
        }
    }

    /**
     * Formats each amount with CommonUtil.formatDoule and appends the yuan sign; welfare, card use
     * and deduction get a leading minus because they reduce the total.
     */
    public void setText(String totalMoney, String deduction, String welfare, String netPay, String cardUse) {
        mTvTotalMoney.setText(CommonUtil.formatDoule(totalMoney) + "元");
        mTvWelfare.setText("-" + CommonUtil.formatDoule(welfare) + "元");
        mTvCardUse.setText("-" + CommonUtil.formatDoule(cardUse) + "元");
        mTvNetPay.setText(CommonUtil.formatDoule(netPay) + "元");
        Log.i("formulaMoney", "套餐抵扣： " + deduction);
        // A null or empty deduction hides the whole row instead of showing a zero amount.
        if (TextUtils.isEmpty(deduction)) {
            mDeductionLayout.setVisibility(View.GONE);
        } else {
            mDeductionLayout.setVisibility(View.VISIBLE);
            mTvDeduction.setText("-" + CommonUtil.formatDoule(deduction) + "元");
        }
    }

    public void OnClick(View view) {
        // The two checkboxes act as a radio pair: clicking one checks it and unchecks the other.
        switch (view.getId()) {
            case R.id.checkbox_wechat:
                mWechatCheckBox.setChecked(true);
                mAliPayCheckBox.setChecked(false);
                break;
            case R.id.checkbox_alipay:
                mAliPayCheckBox.setChecked(true);
                mWechatCheckBox.setChecked(false);
                break;
            case R.id.btn_submit:
                // With payPrice 0 or less the order goes to TotalDeduct with no payment app. With
                // 12.5 it goes to Alipay if that box is checked and to WeChat Pay otherwise, so
                // WeChat is also used when neither box is checked.
                if (payPrice > 0) {
                    if (mAliPayCheckBox.isChecked()) {
                        presenter.AliPay(orderNum);
                    } else {
                        presenter.WeChatPay("YOUR_WECHAT_APP_ID", orderNum);
                    }
                } else {
                    presenter.TotalDeduct(orderNum);
                }

                break;
        }
    }

    @Override
    protected AdvancePayPresenter createPresenter() {
        return new AdvancePayPresenter(this);
    }

    @Override
    public void onTitleBackPressed() {
        // Leaving needs confirmation: the left button keeps the user here, and the right one
        // closes the screen after a toast saying payment was not completed.
        final DialogLeave myDialog = new DialogLeave(context);
        myDialog.setDialogCallback(new DialogLeave.Dialogcallback() {

            @Override
            public void clickLeft() {
                myDialog.dismiss();
            }

            @Override
            public void clickRight() {
                myDialog.dismiss();
                showToast("未完成支付");
                finish();
            }
        });
        myDialog.show();
    }

    @Override
    public void showToast(String message) {
        showtoast(message);
    }

    @Override
    public void initData(BaseResponse result) {

        // Reached after TotalDeduct succeeds; the response content itself is not read.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        switch (type) {
            case 0:
                intent.putExtra("money", orderBean.getRestMoney());
                intent.putExtra("isSuNing",true);
                break;
            // Non-zero types report "0.00" as paid, because this path runs only when payPrice was
            // not above zero.
            default:
               intent.putExtra("isconvert",isconvert);
               intent.putExtra("money","0.00");
                break;
        }
        startActivity(intent);
        finish();

    }

    @Override
    public void initWechatPay(WeChatPayBean bean) {
        genPayReq(bean);
    }

    @Override
    public void initAliPay(String result) {

        // PayUtils starts the Alipay payment with the server's order string; its listener sends
        // success to success() and any message to a toast.
        PayUtils utils = new PayUtils();
        utils.pay(AdvancePayActivity.this, result);
        utils.setLisenter(new PayUtils.PayStatusLisenter() {
            @Override
            public void ShowMessage(String msg) {
                showtoast(msg);
            }

            @Override
            public void PaySuccess() {
                success("");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterPaySuccess_Wx(WechatPayEvent event) {
        // Only result code 0 counts as paid; any other code leaves the screen open so the user can
        // retry or leave.
        if (event.getCode() == 0) {
            success("");
        }

    }

    public void success(String s) {
        // A CurrentType and an EventId event are posted to the default EventBus before the success
        // screen opens.
        EventBus.getDefault().post(new CurrentType("4"));
        EventBus.getDefault().post(new EventId(100));
        Intent intent = new Intent(this, PaySuccessActivity.class);
        switch (type) {
            case 0:
                intent.putExtra("money", orderBean.getRestMoney());
                intent.putExtra("isSuNing",true);
                break;
            default:
                intent.putExtra("isconvert",isconvert);
                // Unlike initData, money here is payPrice as plain text, so 12.5 becomes "12.5"
                // without two-decimal formatting.
                intent.putExtra("money", String.valueOf(payPrice));
                break;
        }
        startActivity(intent);
        finish();
    }

    /**
     * 微信支付
     */
    private void genPayReq(WeChatPayBean bean) {
        // Every request field, including the signature, comes from the server's WeChatPayBean; the
        // client only registers the app id and forwards the fields to the WeChat SDK through
        // sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(this, bean.getAppid());
        api.registerApp(bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getPaySign();
        api.sendReq(req);
    }

    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_MERCHANT_KEY");//商户密钥
        String appSign = MD5.getMessageDigest(sb.append("sign str\n" + sb.toString() + "\n\n").toString().getBytes()).toUpperCase();
        Log.e("orion-appSign-->", appSign);
        return appSign;
    }
}
