/*
 * Shows the paid amount and, from the left button, opens whichever record or order page matches
 * what was paid for; the right button returns to the mall. initData reads money, typee, isconvert
 * and isSuNing from the intent and adjusts the tip and left-button text. leftbtn() picks its
 * target by isconvert first and then by Type, and only the final fallback posts FinishPass.
 * rightbtn() always posts FinishPass, then opens ShopWebActivity when isSuNing is set and
 * MainActivity otherwise.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.entity.mall.DiDiTicket;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanySpecialRecordActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.mall_new.DidiActivity;
import com.cyveren.yunclient.ui.mall_new.LifePayActivity;
import com.cyveren.yunclient.ui.mall_new.OilPayActivity;
import com.cyveren.yunclient.ui.mall_new.PackageRecordActivity;
import com.cyveren.yunclient.ui.mall_new.PayThePhoneBill;
import com.cyveren.yunclient.ui.mall_new.TrainTicketActivity;
import com.cyveren.yunclient.ui.shop.ShopWebActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付成功
 *
 */
public class PaySuccessActivity extends BaseActivity {
    TextView mMoney;
    TextView tip1;
    TextView mLeftBtn;

    private String Type;
    /**
     * 0 when the extra is missing, which leaves the left-button text from the layout and sends
     * leftbtn() on to the Type checks.
     */
    private int isconvert;  //是否是兑换  1 代金券，2 特约券

    /**
     * Read from the "isSuNing" extra; selects where rightbtn() goes.
     */
    private boolean isSuNing = false; //是否是订单支付成功是苏宁


    /**
     * Puts the extras type, money and isconvert into the intent and starts the activity from the
     * given context.
     */
    public static void start(Context context, String type, String money, int isConvert) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("type", type);//分类
        intent.putExtra("money", money);
        intent.putExtra("isconvert", isConvert);
        context.startActivity(intent);
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("交易详情");

        String money = getIntent().getStringExtra("money");
        mMoney.setText("¥ " + money);
        Type = getIntent().getStringExtra("typee");
        isconvert = getIntent().getIntExtra("isconvert", 0);
        isSuNing = getIntent().getBooleanExtra("isSuNing", false);

        // The default keeps the equals calls below free of null; "99" matches no branch, so
        // leftbtn() takes its fallback.
        if (Type == null) {
            Type = "99";
        }

        if (Type.equals("2")) {
            tip1.setText("支付成功");
        }

        // Any isconvert other than 1 or 2 leaves the button text unchanged.
        if (isconvert == 1) {
            mLeftBtn.setText("查看兑换记录");
        } else if (isconvert == 2) {
            mLeftBtn.setText("查看领取记录");
        }
        Log.i("isConvert", isconvert + "");
    }

    public void leftbtn() {
        // isconvert is checked before Type; for example, isconvert 1 with Type "3" opens
        // PackageRecordActivity, not OilPayActivity.
        if (isconvert == 1) {
            startActivity(new Intent(this, PackageRecordActivity.class));
            finish();
        } else if (isconvert == 2) {
            startActivity(new Intent(this, CompanySpecialRecordActivity.class));
            finish();
        } else if (Type.equals("1")) {
            //话费
            gotoActivity(PayThePhoneBill.class);
            finish();
        } else if (Type.equals("2")) {
            //获取新的 ticket 和订单号，再打开滴滴页面
            ApiClient.getApis1_2().getTicketOrder(AppContext.getInstance().getUserId_2(), 0.0, 0.0).enqueue(new Callback<DiDiTicket>() {
                @Override
                public void onResponse(Call<DiDiTicket> call, Response<DiDiTicket> response) {
                    // With no body, nothing opens and nothing is shown.
                    if (response.body() == null) {
                        return;
                    }


                    Log.e("Order_id", response.body().getData().getOrder_id());

                    final Bundle bundle = new Bundle();
                    bundle.putString("Order_id", response.body().getData().getOrder_id());
                    bundle.putString("Ticket", response.body().getData().getTicket());

                    final Intent intent = new Intent();
                    intent.setClass(mContext, DidiActivity.class);
                    intent.putExtras(bundle);

                    mContext.startActivity(intent);

                }

                // Network failures are ignored without feedback.
                @Override
                public void onFailure(Call<DiDiTicket> call, Throwable t) {

                }
            });

        } else if (Type.equals("3")) {

            Bundle bundle = new Bundle();
            // Each of the branches for Type "3", "4" and "5" passes SearchOrder=true to its target
            // activity.
            bundle.putBoolean("SearchOrder", true);
            gotoActivity(OilPayActivity.class, bundle);
            finish();
        } else if (Type.equals("4")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SearchOrder", true);
            gotoActivity(LifePayActivity.class, bundle);
            finish();
        } else if (Type.equals("5")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("SearchOrder", true);
            gotoActivity(TrainTicketActivity.class, bundle);
            finish();
        } else {
            //跳转到已支付页面
            Bundle bundle = new Bundle();
            // The fallback for any unmatched Type, including the default "99": it opens
            // OrderActivity on page 2, and it is the only path in leftbtn() that posts FinishPass.
            bundle.putInt("page", 2);
            gotoActivity(OrderActivity.class, bundle);
            EventBus.getDefault().post(new FinishPass(1));
            finish();
        }

    }

    public void rightbtn() {

        EventBus.getDefault().post(new FinishPass(1));

        // isSuNing is false unless the intent set it, so the default destination is MainActivity
        // with index "mall".
        if (isSuNing) {
            gotoActivity(ShopWebActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("index", "mall");
            gotoActivity(MainActivity.class, bundle);
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate; the fields used by initData are assigned here.
        ButterKnife.bind(this);
    }
}
