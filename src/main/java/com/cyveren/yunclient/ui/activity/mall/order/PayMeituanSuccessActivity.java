/*
 * Shows the paid amount and offers two exits: the left button opens an order page for the service
 * that was paid for, and the right button goes back to MainActivity. initData reads the extras
 * money, typee and leixing. leixing decides whether the left button is shown and where leftbtn()
 * leads. "tuniu" opens TuNiuActivity on a fixed page URL; any other value asks the server for a
 * URL through getAccess and opens MeiTuanWaiMaiActivity with it. Both buttons post FinishPass(1)
 * on EventBus before leaving.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.entity.mall.MeiTuanIcon;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.mall_new.MeiTuanWaiMaiActivity;
import com.cyveren.yunclient.ui.mall_new.TuNiuActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付成功
 *
 */
public class PayMeituanSuccessActivity extends BaseActivity {

    /**
     * Filled by PayMeituanSuccessActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    TextView mMoney;

    TextView tip1;

    TextView leftbtn;

    /**
     * Read from the "typee" extra; falls back to "99" when absent.
     */
    private String Type;
    /**
     * Service category from the "leixing" extra; it is compared with "4", "5" and "tuniu" and sent
     * to getAccess.
     */
    private String leixing;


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

        leixing = getIntent().getStringExtra("leixing");


        if (Type == null) {
            Type = "99";
        }
        // Only "2" changes the tip text; any other value keeps the text from the layout.
        if (Type.equals("2")) {
            tip1.setText("支付成功");
        }

        // For "4" and "5" the left button is hidden, so leftbtn() cannot be reached from the
        // screen.
        if (leixing.equals("4")|| leixing.equals("5")) {
            leftbtn.setVisibility(View.GONE);
        }

    }

    public void leftbtn() {
        // Posted before navigating so screens subscribed to FinishPass can react.
        EventBus.getDefault().post(new FinishPass(1));
        if (leixing.equals("tuniu")){
            // The user's id from getUid() is placed in the query part of the URL.
            String url = "http://www.app.example:7070/tuniu/index.html#/?uid="+getUid()+"/myOrder";
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("leixing", leixing);

            Intent intent = new Intent();
            intent.setClass(mContext,TuNiuActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            finish();
        }else {
            //然后去美团外卖的页面
            ApiClient.getApis_Renzi().getAccess(AppContext.getInstance().getUserId_2(),leixing).enqueue(new Callback<MeiTuanIcon>() {
                @Override
                public void onResponse(Call<MeiTuanIcon> call, Response<MeiTuanIcon> response) {

                    // Both 200 and 0 count as success, and data is taken as the page URL. This
                    // screen closes only on success, so after an error the user can tap again.
                    if (response.body() != null && (response.body().getCode() == 200 || response.body().getCode() == 0)) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("url", response.body().getData());
                        bundle.putString("leixing", leixing);

                        final Intent intent = new Intent();
                        intent.setClass(mContext, MeiTuanWaiMaiActivity.class);
                        intent.putExtras(bundle);

                        mContext.startActivity(intent);
                        finish();
                    } else {
                        // When the body is null, the HTTP status message is shown instead of the
                        // server's message.
                        showToast(response.body() != null ? response.body().getMessage() : response.message());
                    }

                }

                @Override
                public void onFailure(Call<MeiTuanIcon> call, Throwable t) {
                    showToast(t.getMessage());
                }
            });
        }
    }

    public void rightbtn() {

        EventBus.getDefault().post(new FinishPass(1));
        // Unlike the left button, this path does not depend on leixing.
        gotoActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the views are bound only after the base class's
        // setup has run.
        ButterKnife.bind(this);
    }
}
