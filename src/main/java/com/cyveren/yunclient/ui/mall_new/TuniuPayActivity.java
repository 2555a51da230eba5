/*
 * Cashier screen for a travel order: it shows the deductions, amount due and total passed in by
 * TuNiuActivity and lets the user pick Alipay or WeChat. Pressing submit asks the server for the
 * remaining balance. A positive balance starts the chosen payment; zero or less goes straight to
 * the success screen. Alipay success arrives through the afterPaySuccess_Alipay override and
 * WeChat success through an EventBus event. Both paths converge on success, which broadcasts
 * events, opens PayMeituanSuccessActivity and closes this screen. Leaving by either back route
 * needs confirmation in a DialogLeave.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.WechatPayEvent;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.event.CurrentType;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.order.PayMeituanSuccessActivity;
import com.cyveren.yunclient.ui.base.BaseTuniuActivity;
import com.cyveren.yunclient.ui.view.DialogLeave;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TuniuPayActivity extends BaseTuniuActivity {

    TextView flddk;
    TextView sfje;
    TextView sykdk;
    TextView mMoney;
    CheckBox mCheckboxAlipay;
    CheckBox mCheckboxWechat;

    private double money;
    /**
     * Filled from Intent extras in onResume; ordernum is what submit sends to the server.
     */
    private String sykmoney, shijizhifu, ordernum, Order_id, total_price, wquota_use, goodstype, leixing, pay_money, payPhone, ticket;
    private int type;
    private Boolean enabled;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay_phone);
        // The subscription lets afterPaySuccess_Wx receive WechatPayEvent while this screen
        // exists; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Extras are re-read and the views refilled on every resume, including the return from an
        // external payment app.
        sykmoney = getIntent().getStringExtra("sykmoney");
        goodstype = getIntent().getStringExtra("type");
        shijizhifu = getIntent().getStringExtra("shijizhifu");
        wquota_use = getIntent().getStringExtra("quota");
        ordernum = getIntent().getStringExtra("orderno");
        total_price = getIntent().getStringExtra("total_price");
        leixing = getIntent().getStringExtra("leixing");
        // orderId and price come from BaseTuniuActivity. price is later reported as the paid
        // amount in success.
        orderId = ordernum;
        price = shijizhifu;
        flddk.setText(wquota_use);
        sykdk.setText(sykmoney);
        sfje.setText(shijizhifu);

        mMoney.setText(total_price);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("收银台");
    }

    /**
     * 如果剩余为0全抵扣那么就直接成功
     * 否则发起支付
     */
    public void submit() {
        showLoadingDialog();
        // The server gets the user id and order number and returns the amount still due after
        // deductions as data.
        ApiClient.getApis_Mall().tuniucashier(AppContext.getInstance().getUserId_2(), ordernum)
                .enqueue(new Callback<BaseMode>() {
                    @Override
                    public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                        dismissLoadingDialog();
                        // An empty body or missing data is treated as a failed payment and nothing
                        // else happens.
                        if (response.body() == null || response.body().getData() == null) {
                            Toast.makeText(TuniuPayActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // For example, data 0.0 means deductions covered everything, so success is
                        // reported with the label "福利豆". Data 12.5 starts the selected payment.
                        money = (double) response.body().getData();
                        if (money > 0) {
                            startPay();
                        } else {
                            success("福利豆");
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseMode> call, Throwable t) {
                        dismissLoadingDialog();
                        Toast.makeText(TuniuPayActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 如果支付宝选中就支出支付宝,否则支出微信
     */
    public void startPay() {
        // WeChat is used whenever Alipay is unchecked, including when neither box is checked.
        if (mCheckboxAlipay.isChecked()) {
            pay_alipay();
        } else {
            pay_wx();
        }
    }


    /**
     * 支付宝选中
     */
    public void pay1() {
        // pay1 and pay2 keep the two boxes mutually exclusive.
        mCheckboxAlipay.setChecked(true);
        mCheckboxWechat.setChecked(false);
    }

    /**
     * 微信选中
     */
    public void pay2() {
        mCheckboxAlipay.setChecked(false);
        mCheckboxWechat.setChecked(true);
    }

    /**
     * 支付成功的回调
     */
    @Override
    public void afterPaySuccess_Alipay() {
        success();
    }


    /**
     * 微信支付成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterPaySuccess_Wx(WechatPayEvent event) {
        // Only code 0 counts as success; other codes leave the screen open.
        if (event.getCode() == 0) {
            success();
        }
    }

    /**
     * 支付成功的页面
     */
    public void success() {
        success("");
    }

    public void success(String typee) {

        // Broadcasts two events to other subscribers before navigating away.
        EventBus.getDefault().post(new CurrentType("4"));
        EventBus.getDefault().post(new EventId(100));
        Bundle bundle = new Bundle();
        // With no explicit label, the payment method is taken from the Alipay checkbox, so the
        // success path for a zero balance keeps its own label.
        if (TextUtils.isEmpty(typee)) {
            typee = mCheckboxAlipay.isChecked() ? "支付宝" : "微信";
        }
        bundle.putString("type", typee);
        // The string concatenation turns a null price into the text "null".
        bundle.putString("money", "" + price);
        bundle.putString("typee", goodstype);
        bundle.putString("leixing", leixing);
        gotoActivity(PayMeituanSuccessActivity.class, bundle);
        // Closing the cashier keeps back navigation from returning to a paid order.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The left button keeps the user here. The right button dismisses the dialog and then runs
        // the normal back handling.
        DialogLeave myDialog = new DialogLeave(mContext);
        myDialog.setDialogCallback(new DialogLeave.Dialogcallback() {
            @Override
            public void clickLeft() {
                myDialog.dismiss();
            }

            @Override
            public void clickRight() {
                myDialog.dismiss();
                // The qualified super call reaches the activity's own back behaviour from inside
                // the anonymous callback.
                TuniuPayActivity.super.onBackPressed();
            }
        });
        myDialog.show();
    }

    @Override
    protected void onTitleBackPressed() {
        // Same confirmation as the system back key, applied to the title-bar back button.
        DialogLeave myDialog = new DialogLeave(mContext);
        myDialog.setDialogCallback(new DialogLeave.Dialogcallback() {
            @Override
            public void clickLeft() {
                myDialog.dismiss();
            }

            @Override
            public void clickRight() {
                myDialog.dismiss();
                TuniuPayActivity.super.onTitleBackPressed();
            }
        });
        myDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call so EventBus holds no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds a dialog from item_meituandailog with one "确定" button. The button's layout params can
     * only be changed after show(), because the button does not exist until then; the change
     * stretches it to full width.
     */
    private void showTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.item_meituandailog, null);

        builder.setView(view);

        builder.setPositiveButton("确定", null);

        AlertDialog dialog = builder.create();
        dialog.show();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.getButton(DialogInterface.BUTTON_POSITIVE).getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
    }
}
