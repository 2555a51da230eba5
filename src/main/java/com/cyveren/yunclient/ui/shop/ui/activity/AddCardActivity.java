/*
 * Screen for adding a card by number and password. OnClick trims both fields, stops with a prompt
 * toast if either is empty, and otherwise posts them with the current user id through the mall
 * API. Any HTTP response, successful or not, shows the server message, or the HTTP status message
 * when the body is missing, and then closes the screen. A network failure only shows a retry toast
 * and keeps the form open.
 */
package com.cyveren.yunclient.ui.shop.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCardActivity extends BaseActivity {


    EditText mEdCardNumber;
    EditText mEtCardPwd;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_add_card);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView() {
        initTitle("添加云途卡");
    }

    public void OnClick(View view) {

        String number = mEdCardNumber.getText().toString().trim();
        String pwd = mEtCardPwd.getText().toString().trim();

        // The number is checked before the password, so when both are empty only the number prompt
        // appears.
        if (TextUtils.isEmpty(number)){
            showToast("请填写云途卡号码");
            return;
        }

        if (TextUtils.isEmpty(pwd)){
            showToast("请填写云途卡密码");
            return;
        }

        ApiClient.getApis_Mall().addCard(AppContext.getInstance().getUserId_2(),number,pwd).enqueue(new Callback<BaseMode<String>>() {
            @Override
            public void onResponse(Call<BaseMode<String>> call, Response<BaseMode<String>> response) {
                BaseMode<String> body = response.body();
                showToast(body != null ? body.getMsg() : response.message());
                finish();
            }

            @Override
            public void onFailure(Call<BaseMode<String>> call, Throwable t) {
                showToast("网络异常，请稍后重试");
            }
        });
    }


}
