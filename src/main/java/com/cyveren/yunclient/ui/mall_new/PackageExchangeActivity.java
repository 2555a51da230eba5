/*
 * Redeems a code typed by the user and opens the screen that matches the code's type. exchange
 * trims the input, rejects empty text and sends it. A 200 response goes straight to
 * startActivityModel with the aid and type from the response data. A 300 carrying the unpaid-order
 * message opens a dialog that either pays that order or cancels it and then routes. Any other 300
 * message is shown as a toast. A null body shows a failure toast, and other codes end with no
 * navigation. The title's right action opens the exchange records.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.base.ResultBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.order.OrderDetailActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.mall.RemindPayDialog;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageExchangeActivity extends BaseActivity {
    @BindView(R.id.code)
    EditText   mCode;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_package_exchange);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The second title argument adds the right-side action that onTitleRightPressed handles.
        initTitle("兑换天地","兑换记录");
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        gotoActivity(PackageRecordActivity.class);
    }
    @OnClick(R.id.exchange)public void exchange(){
        // Trimmed first, so input made only of whitespace counts as empty.
        if(TextUtils.isEmpty(mCode.getText().toString().trim())){
            showToast("请先输入兑换码");
            return;
        }
        showLoadingDialog();
        ApiClient.getApis1_3().exchangeByCode(mCode.getText().toString().trim()).enqueue(new Callback<BaseMode<EmptyModel>>() {
            @Override
            public void onResponse(Call<BaseMode<EmptyModel>> call, Response<BaseMode<EmptyModel>> response) {
                dismissLoadingDialog();
                    if (response.body() == null) {
                        showToast("兑换失败");
                        return;
                    }
                    // Only codes 300 and 200 are handled; any other code just leaves the screen as
                    // it is with the dialog closed.
                    switch (response.body().getCode()){
                        case 300:
                            String message = response.body().getMessage();
                            // An exact string match on the server message chooses between the
                            // pay-or-cancel dialog and a plain toast.
                            if(message.equals("该兑换码已生成未支付订单")){
                                // aid and type are read before the dialog opens so the cancel path
                                // can route once the old order is cancelled.
                                int aid = response.body().getData().getAid();
                                int type = response.body().getData().getType();
                                Log.i("type+aid",type+"   "+aid);
                                RemindPayDialog.newInstance(response.body().getOrder(), message, new RemindPayDialog.OnSelectListener() {
                                    @Override
                                    public void OnCancel(String orderid) {
                                        // Routes once any response comes back, whatever its
                                        // content; a network failure leaves the user on this
                                        // screen.
                                        ApiClient.getApis_Mall().OrderCancel(orderid).enqueue(new Callback<ResultBean>() {
                                            @Override
                                            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                                                startActivityModel(type, aid);
                                            }

                                            @Override
                                            public void onFailure(Call<ResultBean> call, Throwable t) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void pay(String orderid) {
                                        // Pay opens the order detail with the order number and
                                        // type "1", then closes this screen.
                                        Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
                                        intent.putExtra("ordernum", orderid);
                                        intent.putExtra("type", "1");
                                        startActivity(intent);
                                        finish();
                                    }
                                }).show(getSupportFragmentManager(), "");
                            }else{
                                dismissLoadingDialog();
                                showToast(message);
                            }
                            break;
                        case 200:
                            // On success the response data supplies the target aid and type.
                            int aid = response.body().getData().getAid();
                            int type = response.body().getData().getType();
                            startActivityModel(type,aid);
                            break;
                    }
            }

            @Override
            public void onFailure(Call<BaseMode<EmptyModel>> call, Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Types 1 and 2 both open PackageListActivity, differing only in the type extra, which that
     * screen uses for its layout and tap routing. Type 3 opens ChooseExchangeTypeActivity with no
     * type extra. The ticket is the trimmed field text at call time. Every branch closes this
     * screen, and any other type does nothing.
     */
    public void startActivityModel(int type,int aid){
        if(type == 1){
            Bundle bundle = new Bundle();
            bundle.putInt("aid",aid);
            bundle.putInt("type",1);
            bundle.putString("ticket",mCode.getText().toString().trim());
            gotoActivity(PackageListActivity.class,bundle);
            finish();
        }else if(type == 2){
            Bundle bundle = new Bundle();
            bundle.putInt("aid",aid);
            bundle.putInt("type",2);
            bundle.putString("ticket",mCode.getText().toString().trim());
            gotoActivity(PackageListActivity.class,bundle);
            finish();
        }else if(type == 3){
            //直接到兑换类型页面
            Bundle bundle = new Bundle();
            bundle.putInt("aid",aid);
            bundle.putString("ticket",mCode.getText().toString().trim());
            gotoActivity(ChooseExchangeTypeActivity.class,bundle);
            finish();
        }
    }
}
