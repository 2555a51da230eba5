/*
 * Shows the checkout screen for an order and starts payment with the selected option. start packs
 * the order's amounts into Intent extras, and initData reads them back to fill the price rows and
 * choose which deduction rows are visible. Tapping confirm runs postJudgePrePay, which sends the
 * chosen pay type to the server: status "1" goes straight to the success screen, and status "2"
 * runs startPay, which starts an Alipay or WeChat payment. Payment success comes either from the
 * Alipay helper's listener or from a WechatPayEvent on the main thread, and both end in success,
 * which opens PaySuccessActivity and closes this screen.
 */
package com.cyveren.yunclient.ui.activity.officesp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseData;
import com.cyveren.yunclient.entity.WechatPayEvent;
import com.cyveren.yunclient.entity.mall.Order;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.ui.activity.mall.order.PaySuccessActivity;
import com.cyveren.yunclient.ui.activity.officesp.bean.EmptyModel;
import com.cyveren.yunclient.ui.activity.officesp.view.ConfirmOrderWindow;
import com.cyveren.yunclient.ui.activity.officesp.view.NestedRadioGroup;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.DialogLeave;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.PayUtils;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.pay.wechat.WxPayUtile;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity implements ConfirmOrderWindow.PopupClickListener {
    private static final String TAG = ConfirmOrderActivity.class.getSimpleName();

    private RadioButton mCheckboxAlipay;
    private RadioButton mCheckboxWechat, checkbox_qiye;
    private TextView mMoney;

    //福利豆
    private TextView mTvWelfare;


    public String orderId;
    public String price;
    public String subject = "云采优选";
    public String body = "云采优选";
    private TextView mTvCard;

    private TextView mTvDeDuction;
    private TextView mTvPay;
    private LinearLayout mDeductionLayout;
    private LinearLayout mCardLayout;
    private int isconvert;
    private LinearLayout ll_qiye;

    private NestedRadioGroup radioGroup;
    private int mPayType;
    private int type;
    private ConfirmOrderWindow window;
    private boolean isJC=false;

    /**
     * initData reads orderId, payPrice, orderPrice, fulidouPrice and card with getStringExtra, so
     * a value of another type comes back as null there. No "type" extra is set here, so initData
     * falls back to type 3 and shows the card row with the card amount.
     */
    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("orderId", order.getOrderNum());
        intent.putExtra("payPrice", order.getReceipt_amount()); //实付款
        intent.putExtra("orderPrice",order.getOrder_price());   //商品总价
        intent.putExtra("fulidouPrice",order.getQuota_amount());
        intent.putExtra("card",order.getCard_amount());
        context.startActivity(intent);
    }

    @Override
    public void onTitleBackPressed() {
        // The title-bar back button asks for confirmation first. The left button only closes the
        // dialog, and the right button closes it and runs the superclass back handling, which
        // leaves the screen.
        final DialogLeave myDialog =new DialogLeave(mContext);
        myDialog.setDialogCallback(new DialogLeave.Dialogcallback() {
            @Override
            public void clickLeft() {
                myDialog.dismiss();
            }
            @Override
            public void clickRight() {
               myDialog.dismiss();
               ConfirmOrderActivity.super.onBackPressed();
            }
        });
        myDialog.show();
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_confirm_order);
    }

    boolean fromExchange;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle(getResources().getString(R.string.confirm_order_title));

        mMoney = (TextView) findViewById(R.id.money);
        mCheckboxAlipay = (RadioButton) findViewById(R.id.checkbox_alipay);
        mCheckboxWechat = (RadioButton) findViewById(R.id.checkbox_wechat);
        checkbox_qiye = (RadioButton) findViewById(R.id.checkbox_qiye);
        mTvWelfare = (TextView) findViewById(R.id.tv_Welfare);
        mTvCard = (TextView) findViewById(R.id.tv_card_deduction);
        mTvDeDuction = (TextView) findViewById(R.id.tv_deduction);
        mTvPay = (TextView) findViewById(R.id.tv_net_pay);
        mCardLayout = (LinearLayout) findViewById(R.id.layout_card);
        mDeductionLayout= (LinearLayout) findViewById(R.id.layout_deduction);
        ll_qiye = (LinearLayout) findViewById(R.id.ll_qiye);
        radioGroup = (NestedRadioGroup) findViewById(R.id.radioGroup);
        // The views must be bound before initData() runs, because it writes amounts into them and
        // changes their visibility.
        initData();
        // Every tap goes through postJudgePrePay, which applies ClickLimit before doing anything.
        findViewById(R.id.tv_confirm_pay).setOnClickListener(view -> {
        postJudgePrePay(view);
        });

    }

    private void initData() {

        // WeChat is selected by default. Each listener returns early unless the button was pressed
        // by the user. The setChecked calls inside a listener change the other button in code, so
        // that guard keeps the two listeners from re-triggering each other.
        mCheckboxWechat.setChecked(true);
        mCheckboxWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) return; // 非手动调用的话return
                mCheckboxWechat.setChecked(b);
                mCheckboxAlipay.setChecked(!b);
            }
        });
        mCheckboxAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) return; // 非手动调用的话return
                mCheckboxAlipay.setChecked(b);
                mCheckboxWechat.setChecked(!b);
            }
        });

        Intent intent = getIntent();
        // isconvert defaults to 0 and is only passed on to PaySuccessActivity.
        isconvert = intent.getIntExtra("isconvert", 0);
        orderId = intent.getStringExtra("orderId");
        price = intent.getStringExtra("payPrice");

        String fulidouPrice = intent.getStringExtra("fulidouPrice");
        String card = intent.getStringExtra("card");
        fromExchange=intent.getBooleanExtra("fromExchange",false);


        // type defaults to 3 when the extra is absent, and that value selects the last branch of
        // the visibility switch below.
        type=intent.getIntExtra("type",3);
        mPayType=intent.getIntExtra("PayType",0);

        // The optional "total" extra fills the deduction row. A value that is not numeric makes
        // parseDouble throw NumberFormatException.
        if(intent.getStringExtra("total")!=null){
            Double b= Double.parseDouble(intent.getStringExtra("total"));
            mTvDeDuction.setText("-" + CommonUtil.formatDoule(b) + "元");
        }
        initTitle("收银台");

        mMoney.setText(CommonUtil.formatDoule(intent.getStringExtra("orderPrice")) + "元");
        mTvPay.setText(CommonUtil.formatDoule(price) + "元");
        mTvWelfare.setText("-" + CommonUtil.formatDoule(fulidouPrice) + "元");
        Log.i("福利豆", CommonUtil.formatDoule(fulidouPrice));

        // Rows shown by type: 1 shows the card row, 2 shows the card and deduction rows, and 0
        // shows the deduction row. Any other value, including the default 3, shows the card row.
        // Only that last branch writes the card amount text, for example card "20" shows "-" plus
        // the formatted 20 and "元".
        if (type==1){
            mCardLayout.setVisibility(View.VISIBLE);
        }else if (type==2){
            mCardLayout.setVisibility(View.VISIBLE);
            mDeductionLayout.setVisibility(View.VISIBLE);
        } else if (type==0){
            mDeductionLayout.setVisibility(View.VISIBLE);
        }else {
            mCardLayout.setVisibility(View.VISIBLE);
            mTvCard.setText("-"+ CommonUtil.formatDoule(card)+"元");
        }

    }

    private void postJudgePrePay(View view) {
        //防止抖动
        if (!ClickLimit.isOnClick()) return;
        // When isJC is set, a ConfirmOrderWindow popup is shown instead of the server check, and
        // its confirm() callback continues the flow.
        if (isJC){
            window= new ConfirmOrderWindow(ConfirmOrderActivity.this,this ,this);
            window.showAtLocation(view, Gravity.CENTER,0, 0);
        }else {
            // Pay type codes sent to the server: 1 when Alipay is checked, 2 when WeChat is
            // checked, otherwise 3.
            int payType = 0;
            if (mCheckboxAlipay.isChecked()) {
                payType = 1;
            } else if (mCheckboxWechat.isChecked()) {
                payType = 2;
            } else {
                payType = 3;
            }
            ApiClient5.getApis_Office().judgePrePay(payType, orderId).enqueue(new Callback<BaseData<EmptyModel>>() {
                @Override
                public void onResponse(Call<BaseData<EmptyModel>> call, Response<BaseData<EmptyModel>> response) {
                    // A missing body or data returns without feedback. Statuses other than "1" or
                    // "2", and network failures, also do nothing, so the user stays on this
                    // screen.
                    if (response.body() == null || response.body().getData() == null) return;
                    // Status "1" finishes without an external payment and labels the success page
                    // with the "福利豆" payment name.
                    if ("1".equals(response.body().getData().getStatus())){
                        success("福利豆");
                    }else if ("2".equals(response.body().getData().getStatus())){
                        startPay();
                    }
                }
                @Override
                public void onFailure(Call<BaseData<EmptyModel>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * An empty label is replaced by "支付宝" when Alipay is checked, or "微信" otherwise. price and
     * isconvert are forwarded. finish() removes this screen so back does not return to it.
     */
    public void success(String payType) {
        PaySuccessActivity.start(mContext, TextUtils.isEmpty(payType) ? (mCheckboxAlipay.isChecked() ? "支付宝" : "微信") : payType, price, isconvert);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterPaySuccess_Wx(WechatPayEvent event) {
        // Only code 0 counts as a successful WeChat payment. Other codes are ignored and the user
        // stays on the checkout screen.
        if (event.getCode() == 0) {
            success("");
        }
    }

    /**
     * Only the Alipay and WeChat buttons lead to a payment. With neither checked, nothing happens.
     */
    public void startPay() {
        if (mCheckboxAlipay.isChecked()) {
            AliPay();
        } else if (mCheckboxWechat.isChecked()) {
            pay_wx();
        }
    }

    //支付宝支付
    public void AliPay() {

        // The server returns the Alipay order string as data, and PayUtils.pay takes it as text.
        // The result listener is attached right after pay is called, and PaySuccess leads to
        // success("") so the label comes from the checked button.
        ApiClient5.getApis_Office().initAliPay(orderId, price).enqueue(new Callback<BaseData<String>>() {
            @Override
            public void onResponse(Call<BaseData<String>> call, Response<BaseData<String>> response) {
                PayUtils payUtils = new PayUtils();
                payUtils.pay(mContext, String.valueOf(response.body().getData()));
                payUtils.setLisenter(new PayUtils.PayStatusLisenter() {
                    @Override
                    public void ShowMessage(String mess) {
                        // Null or empty messages from the payment helper are not shown.
                        if (mess != null && !"".equals(mess)) {
                            showToast(mess);
                        }
                    }

                    @Override
                    public void PaySuccess() {
                        success("");
                    }
                });

            }

            @Override
            public void onFailure(Call<BaseData<String>> call, Throwable t) {

            }
        });
    }

    //微信支付
    public void pay_wx() {
        if (isWeixinAvilible(mContext)) {
            try {
                // WeChat Pay takes an integer amount in the smallest unit, so price is multiplied
                // by 100. For example "12.50" gives 1250, and intValue drops extra decimals, so
                // "0.015" gives 1. Any exception, including a null or non-numeric price, shows the
                // price error toast.
                String paycount = new BigDecimal(price.trim()).multiply(new BigDecimal(100)).intValue() + "";
                WxPayUtile wxpayUtils = WxPayUtile.getInstance(mContext, paycount, body, orderId);
                wxpayUtils.doPay();
            } catch (Exception e) {
                showToast("价格异常");
            }
        } else {
            // When the app is missing, a dialog explains this and no payment is started.
            showDialog("您还没有安装微信，请先安装微信客户端");

        }
    }

    /**
     * Scans the installed packages for an exact package-name match and returns true on the first
     * hit. A null list returns false.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                final PackageInfo packageInfo = packageInfos.get(i);
                if (packageInfo.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Popup confirm opens PaySuccessActivity without extras and leaves this screen open.
     */
    @Override
    public void confirm() {
        startActivity(new Intent(mContext, PaySuccessActivity.class));
    }
}
