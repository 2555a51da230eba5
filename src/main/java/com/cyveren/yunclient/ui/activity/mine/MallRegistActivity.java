/*
 * Registration screen: as soon as it opens it fetches a value from the server, then lets the user
 * request a verification code and submit phone, code and password. initData triggers getCode,
 * whose asynchronous response fills the code field. bindClick later sends that value along with
 * the phone number when the get-code button is pressed. The register branch validates the three
 * inputs locally before calling the server, and a successful registration closes the screen. The
 * view fields are assigned by the generated binding class.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.MeiTuanIcon;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.CountDownTimerUtils;

import retrofit2.Call;
import retrofit2.Response;

public class MallRegistActivity extends BaseActivity {
    /**
     * Assigned by MallRegistActivity_ViewBinding; null before binding and after unbind.
     */
    EditText mPhone;
    EditText mYzm;
    Button mGetCode;
    EditText mPasswd;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mall_regist);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("示例商店");
        CommonUtil.setBold((TextView) findViewById(R.id.thisTitle));
        getCode();
    }

    /**
     * Value taken from the getNumCode response and sent as the second argument of the getCode
     * request; null until a response with a body arrives.
     */
    private String code;

    //请求验证码
    @Override
    public void getCode() {
        // Runs asynchronously; only a non-null body updates code, and a failed call leaves code as
        // it was.
        ApiClient.getApis_Mine().getNumCode().enqueue(new retrofit2.Callback<MeiTuanIcon>() {

                    @Override
                    public void onResponse(Call<MeiTuanIcon> call, Response<MeiTuanIcon> response) {
                        if (response.body() != null) {
                            code = response.body().getData();
                        }
                    }

                    @Override
                    public void onFailure(Call<MeiTuanIcon> call, Throwable t) {

                    }
                });
    }


    public void bindClick(View v) {
        // Dispatches on the clicked view's id; the binding routes clicks on getCode, regist and
        // toLogin here.
        switch (v.getId()) {
            case R.id.toLogin:
                finish();
                break;
            case R.id.getCode:
                showLoadingDialog();
                // Sends the trimmed phone number without the format check that the regist branch
                // applies.
                ApiClient.getApis_Mine().getCode(mPhone.getText().toString().trim(), code, "3").enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel data, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                        // A new countdown on the get-code button starts only after the server
                        // accepts the request.
                        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(mGetCode);
                        countDownTimerUtils.start();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
                break;
            case R.id.regist:
                // Checks for empty fields first, then the phone format, each with its own toast
                // and early return, so no request goes out with incomplete input.
                if (TextUtils.isEmpty(mPhone.getText().toString().trim())
                        || TextUtils.isEmpty(mYzm.getText().toString().trim())
                        || TextUtils.isEmpty(mPasswd.getText().toString().trim())) {
                    showToast("请先完善信息");
                    return;
                }
                if (!CommonUtil.isMobileNo(mPhone.getText().toString().trim())) {
                    showToast("手机号格式错误");
                    return;
                }
                showLoadingDialog();
                // The password is lowercased before sending, so passwords that differ only in
                // letter case register as the same value.
                ApiClient.getApis_Mine().regist(mPhone.getText().toString().trim(), mYzm.getText().toString().trim()
                        , mPasswd.getText().toString().toLowerCase()).enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel data, String msg) {
                        dismissLoadingDialog();
                        showToast("注册成功，请登录");
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
                break;
        }
    }
}
