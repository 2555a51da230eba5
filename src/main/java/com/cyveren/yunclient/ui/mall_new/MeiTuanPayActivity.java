/*
 * Runs the checkout for an order. onResume reads the amounts and the order number from intent
 * extras and fills in the total, the card deduction, the points deduction and the amount due.
 * submit asks the server how much is still owed, then either starts payment with the checked
 * option or goes straight to success when nothing is owed. Success arrives through the
 * afterPaySuccess_Alipay override or a WechatPayEvent on EventBus; the subscription is registered
 * in setContentView and released in onDestroy. Both back paths ask for confirmation through
 * DialogLeave.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.cyveren.yunclient.ui.base.BaseMeiTuanActivity;
import com.cyveren.yunclient.ui.view.DialogLeave;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeiTuanPayActivity extends BaseMeiTuanActivity{
    TextView mMoney;
    CheckBox mCheckboxWechat;
    CheckBox mCheckboxAlipay;
    TextView flddk;
    TextView sykdk;
    TextView sfje;
    private double money;
    private String leixing;
    private String wquota_use;
    private String ordernum;
    private String payPhone;
    private String shijizhifu;
    private String sykmoney;
    private String total_price;
    private int type;
    private String goodstype;
    private Boolean isFuliDou;
    private String ticket;
    private String Order_id;
    private String pay_money;
    /**
     * Keeps the tip dialog to one showing per activity instance, even though onResume runs on
     * every return to the screen.
     */
    private boolean tipShown;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay_phone);
        // Registration here is paired with unregister in onDestroy, so afterPaySuccess_Wx receives
        // events for the whole life of the screen.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onResume() {
        super.onResume();

        // The extras are read again on every resume. leixing, sykmoney and total_price must be
        // present, because equals and parseDouble are called on them with no null check.
        sykmoney = getIntent().getStringExtra("sykmoney");
        goodstype = getIntent().getStringExtra("type");
        shijizhifu = getIntent().getStringExtra("shijizhifu");
        wquota_use = getIntent().getStringExtra("quota");
        ordernum = getIntent().getStringExtra("orderno");
        total_price = getIntent().getStringExtra("total_price");
        leixing = getIntent().getStringExtra("leixing");
        // orderId and price belong to BaseMeiTuanActivity. Here orderId is set to the order
        // number, and price is set a few lines below.
        orderId = ordernum;

        // The tip is only shown for leixing "4" or "5".
        if (!tipShown && (leixing.equals("4")||leixing.equals("5"))) {
            tipShown = true;
            showTip();
        }

        // sykmoney is either the placeholder literal checked here, which shows as 0.00, or a value
        // whose first two characters are dropped before the rest is parsed. For example, "xx12.5"
        // is shown as 12.50.
        if (sykmoney.equals("请选择")) {
            sykdk.setText("0.00");
        } else {
            sykdk.setText(String.format("%.2f", Double.parseDouble(sykmoney.substring(2))));
        }
        isFuliDou = getIntent().getBooleanExtra("isfulidou", false);
        // price keeps the amount due exactly as passed in; success later forwards it to the result
        // screen as "money".
        price = "" + shijizhifu;
        mMoney.setText(total_price);

        double totalPay = Double.parseDouble(total_price);
        sfje.setText(shijizhifu);
        //设置福利豆使用数量
        if (isFuliDou) {
            // When points are used and the amount due is exactly "0.00", the points are taken to
            // cover the whole total: wquota_use becomes total_price and the amount due shows 0.00.
            if(shijizhifu.equals("0.00")){
                wquota_use = total_price;
                sfje.setText("0.00");
            }
            BigDecimal big2 = new BigDecimal((Double.parseDouble(total_price) - Double.parseDouble(sykdk.getText().toString())));
            double a2 = big2.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            // The points deduction shown is the quota when the quota is below the total, otherwise
            // the total minus the card deduction. For example, with a total of 50 and a card
            // deduction of 10, a quota of 30 shows 30.00 and a quota of 60 shows 40.00.
            if (Double.parseDouble(wquota_use) < Double.parseDouble(total_price)) {
                flddk.setText(String.format("%.2f", (Double.parseDouble(wquota_use))));
            } else {
                flddk.setText((String.format("%.2f", (Double.parseDouble(total_price) - Double.parseDouble(sykdk.getText().toString())))));
            }
        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("收银台");
    }
    public void submit(){
        showLoadingDialog();
        Log.e("类型",ordernum);
        Log.e("类型",getUid());
        // The server's data field is read as the amount still owed on this order number. The cast
        // assumes the JSON number arrives as a Double.
        ApiClient.getApis_Mall().meituancashier(AppContext.getInstance().getUserId_2(), ordernum).enqueue(new Callback<BaseMode>() {
            @Override
            public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                dismissLoadingDialog();
                if (response.body() == null || response.body().getData() == null) {
                    Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                money = (Double) response.body().getData();
                // Anything above zero goes to payment. Zero or less skips payment, and success is
                // labelled with the points type string.
                if (money > 0.00){
                    startPay();
                }else {
                    success("福利豆");
                }
            }
            @Override
            public void onFailure(Call<BaseMode> call, Throwable t) {
                dismissLoadingDialog();
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void startPay(){
        // The alipay box decides. Any other state, including neither box checked, takes the pay_wx
        // path.
        if (mCheckboxAlipay.isChecked()) {
            pay_alipay();
        }else {
            pay_wx();
        }
    }
    /**
     * pay1 and pay2 keep the two boxes mutually exclusive by always setting one box and clearing
     * the other.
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
    public void afterPaySuccess_Alipay() {
        success();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void afterPaySuccess_Wx(WechatPayEvent event) {
        // Only code 0 completes the order; any other code leaves the user on this screen.
        if (event.getCode() ==0){
            success();
        }
    }
    public void success(){
        success("");
    }

    /**
     * Two events are posted before leaving, with the values "4" and 100 passed exactly as they
     * stand. An empty payType means the label is taken from whichever checkbox is checked. The
     * screen then finishes, so back does not return to the cashier.
     */
    public void success(String payType) {
        EventBus.getDefault().post(new CurrentType("4"));
        EventBus.getDefault().post(new EventId(100));
        Bundle bundle = new Bundle();
        if(TextUtils.isEmpty(payType)){
            if (mCheckboxAlipay.isChecked()) {
                bundle.putString("type", "支付宝");
            }else {
                bundle.putString("type", "微信");
            }
        }else{
            bundle.putString("type", payType);
        }
        bundle.putString("money","" + price);
        bundle.putString("typee", goodstype);
        bundle.putString("leixing", leixing);
        gotoActivity(PayMeituanSuccessActivity.class, bundle);
        finish();
    }
    @Override
    public void onBackPressed() {
        // Back only leaves after confirmation: clickRight calls the real back handling, while
        // clickLeft just closes the dialog.
        final DialogLeave myDialog = new DialogLeave(mContext);
        myDialog.setDialogCallback(new DialogLeave.Dialogcallback() {
            @Override
            public void clickLeft() {
                myDialog.dismiss();
            }
            @Override
            public void clickRight() {
                myDialog.dismiss();
                MeiTuanPayActivity.super.onBackPressed();

            }
        });
        myDialog.show();
    }
    @Override
    protected void onTitleBackPressed() {
        // The title-bar back button uses the same confirmation, ending in the base class's own
        // title-back handling.
        final DialogLeave myDialog = new DialogLeave(mContext);
        myDialog.setDialogCallback(new DialogLeave.Dialogcallback() {
            @Override
            public void clickLeft() {
                myDialog.dismiss();
            }
            @Override
            public void clickRight() {
                myDialog.dismiss();
                MeiTuanPayActivity.super.onTitleBackPressed();
            }
        });
        myDialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showTip() {
        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.setView(LayoutInflater.from(this).inflate(R.layout.item_meituandailog, null))
                .setPositiveButton("确定",null)
                .create();
        // The dialog cannot be closed with back or an outside tap, only with the positive button.
        // AlertDialog dismisses itself on a button press even though the listener is null.
        dialog.setCancelable(false);
        dialog.show();

        // The positive button can be fetched only after show(); its layout params are then changed
        // to full width and wrapped height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.getButton(AlertDialog.BUTTON_POSITIVE).getLayoutParams();
        layoutParams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width=LinearLayout.LayoutParams.MATCH_PARENT;
    }

}
