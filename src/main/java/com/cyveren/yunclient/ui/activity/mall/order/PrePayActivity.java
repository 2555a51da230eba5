/*
 * Runs the payment (cashier) screen for an order: initData reads the order id, prices and display
 * type from the Intent and fills the amount and deduction rows, and the two checkboxes pick Alipay
 * or WeChat. submit asks the server through judgePrePay whether payment is still needed. It either
 * finishes at once or continues to startPay, which sends the order to Alipay through PayUtils or
 * to pay_wx from the base class. Every successful route ends in success, which broadcasts EventBus
 * events, opens PaySuccessActivity and finishes this screen. Leaving before payment goes through a
 * confirmation dialog.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.WechatPayEvent;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.event.CurrentType;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BasePayActivity;
import com.cyveren.yunclient.ui.mall_new.PackageExchangeActivity;
import com.cyveren.yunclient.ui.view.DialogLeave;
import com.cyveren.yunclient.ui.view.mall.MessageDialog;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付
 */
public class PrePayActivity extends BasePayActivity {
    private static final String TAG = PrePayActivity.class.getSimpleName();
    TextView mMoney;
    CheckBox mCheckboxAlipay;
    CheckBox mCheckboxWechat;

    TextView mTvWelfare;
    TextView mTvCard;
    TextView mTvDeDuction;
    TextView mTvPay;
    RelativeLayout mCardLayout;
    RelativeLayout mDeductionLayout;


    /**
     * Selects which deduction rows initData makes visible; when the Intent carries no "type" extra
     * it defaults to 3, the card-only branch.
     */
    private int type;
    private int mPayType;
    /**
     * When true, confirming the exit dialog opens PackageExchangeActivity instead of returning to
     * the previous screen.
     */
    boolean fromExchange;
    /**
     * Read from the Intent and passed unchanged to PaySuccessActivity in success.
     */
    private int isconvert;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pre_pay);
        // Registering here pairs with the unregister in onDestroy, and is what lets
        // afterPaySuccess_Wx receive WechatPayEvent results.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent=getIntent();
        isconvert=intent.getIntExtra("isconvert",0);
        orderId = intent.getStringExtra("orderId");
        price = intent.getStringExtra("payPrice");
        String fulidouPrice=intent.getStringExtra("fulidouPrice");
        String cardPrice=intent.getStringExtra("card");
        fromExchange = intent.getBooleanExtra("fromExchange",false);
        type = intent.getIntExtra("type", 3);
        mPayType = intent.getIntExtra("PayType", 0);
        // The deduction total row is only filled when a "total" extra exists; parseDouble throws
        // NumberFormatException if that string is not numeric.
        if (intent.getStringExtra("total") != null) {
            Double d=Double.parseDouble(intent.getStringExtra("total"));
            mTvDeDuction.setText("-"+CommonUtil.formatDoule(d)+"元");
        }
        initTitle("收银台");
        mMoney.setText(CommonUtil.formatDoule(intent.getStringExtra("orderPrice"))+"元");
        mTvPay.setText(CommonUtil.formatDoule(price)+"元");
        mTvWelfare.setText("-"+CommonUtil.formatDoule(fulidouPrice)+"元");
        Log.i("福利豆",CommonUtil.formatDoule(fulidouPrice));
        // Types 1, 2 and 0 only toggle row visibility, so their text keeps the layout's value,
        // except the deduction row when "total" was given. For example, type 2 shows both rows,
        // while any other value such as the default 3 shows the card row and also writes the card
        // price into it.
        if (type == 1){
            mCardLayout.setVisibility(View.VISIBLE);
        }else if (type==2){
            mCardLayout.setVisibility(View.VISIBLE);
            mDeductionLayout.setVisibility(View.VISIBLE);
        }else if (type==0){
            mDeductionLayout.setVisibility(View.VISIBLE);
        }else {
            mCardLayout.setVisibility(View.VISIBLE);
            mTvCard.setText("-"+CommonUtil.formatDoule(cardPrice)+"元");
        }
        Log.i("isConvert",String.valueOf(isconvert));
    }
    /**
     * Bound to the submit button; the chosen method is sent with the order id so the server can
     * decide whether an external payment is still needed.
     */
    public void submit(){
        showLoadingDialog();
        // Alipay checked gives 1, anything else gives 2, so an unchecked pair falls back to the
        // WeChat code.
        int payType=1;
        if (mCheckboxAlipay.isChecked()){
            payType=1;
        }else {
            payType=2;
        }
        ApiClient.getApis1_2().judgePrePay(payType,orderId).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel response, String msg) {
                dismissLoadingDialog();
                // Status "1" completes the order without an external payment and labels it "福利豆",
                // while "2" starts the chosen payment SDK. Any other status only closes the
                // loading dialog.
                if ("1".equals(response.getStatus())){
                    success("福利豆");
                }else if ("2".equals(response.getStatus())){
                    startPay();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 301 shows the server message in a MessageDialog; every other failure goes
                // to showRequestError.
                if (code==301){
                    dismissLoadingDialog();
                    MessageDialog.newInstance(msg,"","").show(getSupportFragmentManager(),"");
                }else {
                    showRequestError(code,msg);
                }
            }
        });
    }
    /**
     * Re-reads the checkbox, so the same method sent to judgePrePay is used for the real payment.
     */
    public void startPay(){
        if (mCheckboxAlipay.isChecked()){
            AliPay();
        }else {
            pay_wx();
        }
    }
    public void AliPay() {
        Log.d(TAG, "AliPay: "+orderId);
        // The server's data payload is passed as a string to PayUtils.pay. The listener's success
        // path calls success with an empty label, so success derives the label from the checkbox.
        ApiClient.getApis1_2().initAliPay(orderId,price).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                PayUtils payUtils = new PayUtils();
                payUtils.pay(mContext, String.valueOf(response.body().getData()));
                payUtils.setLisenter(new PayUtils.PayStatusLisenter() {
                    @Override
                    public void ShowMessage(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void PaySuccess() {
                        success("");
                    }
                });
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });
    }
    /**
     * Delivered on the main thread by EventBus; only code 0 counts as paid, and other codes leave
     * the user on this screen to retry or exit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterPaySuccess_Wx(WechatPayEvent wechatPayEvent) {
        if (wechatPayEvent.getCode() == 0) {
            success();
        }
    }

    @Override
    public void afterPaySuccess_Alipay() {
        success();
    }
    public void success(){
        success("");
    }
    /**
     * Posts CurrentType("4") and EventId(100) for other subscribers, then passes the payment
     * label, price and isconvert to PaySuccessActivity and closes this screen. For example,
     * success("") with Alipay checked sends "支付宝", while success("福利豆") keeps that label
     * unchanged.
     */
    public void success(String type) {
        EventBus.getDefault().post(new CurrentType("4"));
        EventBus.getDefault().post(new EventId(100));
        Bundle bundle = new Bundle();
        String mtype = "";
        if (!TextUtils.isEmpty(type)){
            mtype=type;
        }else {
            if (mCheckboxAlipay.isChecked()){
                mtype="支付宝";
            }else {
                mtype="微信";
            }
        }
        bundle.putString("type", mtype);
        bundle.putString("money",price);
        bundle.putInt("isconvert",isconvert);
        gotoActivity(PaySuccessActivity.class,bundle);
        finish();
    }
    /**
     * pay1 and pay2 keep the two checkboxes mutually exclusive, which startPay and success rely on
     * when they test only mCheckboxAlipay.
     */
    public void pay1(){
        mCheckboxAlipay.setChecked(true);
        mCheckboxWechat.setChecked(false);

    }
    public void pay2(){
        mCheckboxAlipay.setChecked(false);
        mCheckboxWechat.setChecked(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The left button only closes the dialog. In the right button, PrePayActivity.super is
     * required because a plain super inside the anonymous callback would refer to the callback's
     * own superclass.
     */
    @Override
    public void onBackPressed() {
        DialogLeave myDialog = new DialogLeave(mContext);
        myDialog.setDialogCallback(new DialogLeave.Dialogcallback() {
            @Override
            public void clickLeft() {
                myDialog.dismiss();
            }

            @Override
            public void clickRight() {
                myDialog.dismiss();
                if (fromExchange){
                    startActivity(new Intent(getApplicationContext(), PackageExchangeActivity.class));
                    showToast("未完成支付");
                    finish();
                }else{
                    PrePayActivity.super.onBackPressed();

                }
            }
        });
        myDialog.show();
    }
    /**
     * Same exit dialog as the hardware back key, but the non-exchange branch finishes the activity
     * directly instead of going through onBackPressed.
     */
    @Override
    protected void onTitleBackPressed() {
        DialogLeave myDialog = new DialogLeave(mContext);
        myDialog.setDialogCallback(new DialogLeave.Dialogcallback() {
            @Override
            public void clickLeft() {
                myDialog.dismiss();
            }

            @Override
            public void clickRight() {
                myDialog.dismiss();
                if (fromExchange){
                    startActivity(new Intent(getApplicationContext(), PackageExchangeActivity.class));
                    showToast("未完成支付");
                    finish();
                }else {
                    PrePayActivity.super.finish();

                }
            }
        });
        myDialog.show();
    }
}
