/*
 * Runs the second registration step for the phone number passed in the "phone" extra. On opening,
 * it either resumes the resend countdown or sends a new SMS code, based on the send time saved per
 * number in preferences. Sending is a chain of two requests: getNumCode supplies a value, and
 * getCode passes it on with the phone number. Only a successful send records the time and starts
 * the countdown. The register action checks both inputs, submits regist, and on success returns
 * RESULT_OK and closes.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.MeiTuanIcon;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.CountDownTimerUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Regist2Activity extends BaseActivity {
    /**
     * These fields are assigned directly by Regist2Activity_ViewBinding in the same package, so
     * they are not private.
     */
    Button mGetCode;
    EditText mYzm;
    EditText mEtPass;
    TextView mTipYzm;
    TextView mLabelYzm;
    TextView mLabelPass;
    private String phoneNum;
    /**
     * Written only by getCode's callback when the response has a body, so it stays null if that
     * request fails or returns nothing.
     */
    private String code;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_regist2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The phone number is used by every request here and is part of the preference key that
        // stores the send time.
        phoneNum = getIntent().getStringExtra("phone");
        CommonUtil.setBold(new TextView[]{mLabelYzm, mLabelPass});
        // getCode runs on its own and does not affect sendCode, which makes its own getNumCode
        // request below.
        getCode();
        // The value under "regist_code_temp" plus the phone number is the time of the last confirmed
        // send to that number, and 0 means none yet. If the last send was 20 000 ms ago, inter is
        // 20000 and the countdown resumes with 40 000 ms left. After more than 60 000 ms, a new code
        // is sent instead.
        long regist_code_temp = AppContext.getPreUtils().getLong("regist_code_temp" + phoneNum, 0);
        if (regist_code_temp != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long inter = currentTimeMillis - regist_code_temp;
            if (inter > 60000) {
                sendCode();
            } else {
                mTipYzm.setText("验证码已发送至" + phoneNum);
                new CountDownTimerUtils(mGetCode, 60000 - inter).start();
            }
        } else {
            sendCode();
        }

    }

    /**
     * Receives clicks on the getCode, back and regist views, which Regist2Activity_ViewBinding
     * wires up.
     */
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.regist:
                // Both fields are trimmed only for this check. The code is sent trimmed, but the
                // password is sent lowercased and untrimmed, so " Ab1 " passes and is sent as "
                // ab1 ".
                if (TextUtils.isEmpty(mYzm.getText().toString().trim())||TextUtils.isEmpty(mEtPass.getText().toString().trim())){
                    showToast("请先完善信息");
                    return;
                }
                showLoadingDialog();
                ApiClient.getApis_Mine().regist(phoneNum, mYzm.getText().toString().trim(),mEtPass.getText().toString().toLowerCase())
                        .enqueue(new MyCallback<EmptyModel>() {
                            @Override
                            public void onSuccess(EmptyModel model, String msg) {
                                dismissLoadingDialog();
                                showToast("注册成功，请登录");
                                // RESULT_OK tells the calling screen that registration succeeded
                                // before this one closes.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                showRequestError(code, msg);
                            }
                        });
                break;
            case R.id.getCode:
                sendCode();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void getCode() {
        // A failed or empty response is ignored and leaves the code field unchanged.
        ApiClient.getApis_Mine().getNumCode().enqueue(new Callback<MeiTuanIcon>() {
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

    /**
     * Shows the loading dialog, which each branch below ends by dismissing or by passing the error
     * to showRequestError.
     */
    public void sendCode() {
        showLoadingDialog();
        ApiClient.getApis_Mine().getNumCode().enqueue(new Callback<MeiTuanIcon>() {
            @Override
            public void onResponse(Call<MeiTuanIcon> call, Response<MeiTuanIcon> response) {
                // Without a body there is no value for getCode, so the chain stops with no send,
                // no saved time and no countdown.
                if (response.body() == null) {
                    dismissLoadingDialog();
                    return;
                }
                // The data from the first response is the second argument, sent with the phone
                // number and "3".
                ApiClient.getApis_Mine().getCode(phoneNum, response.body().getData(), "3").enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel model, String msg) {
                        dismissLoadingDialog();
                        // The time is saved only here, so the resume logic in initData counts only
                        // sends the server accepted.
                        AppContext.getPreUtils().put("regist_code_temp" + phoneNum, System.currentTimeMillis());
                        mTipYzm.setText("验证码已发送至" + phoneNum);
                        showToast(msg);
                        new CountDownTimerUtils(mGetCode).start();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // No time is saved on failure, so reopening the screen triggers a fresh
                        // send.
                        mTipYzm.setText("验证码发送失败");
                        showRequestError(code, msg);
                    }
                });
            }

            @Override
            public void onFailure(Call<MeiTuanIcon> call, Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void Activate_identity() {
    }
}
