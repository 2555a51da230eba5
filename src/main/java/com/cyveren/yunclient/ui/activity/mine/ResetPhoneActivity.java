/*
 * Lets a signed-in user move the account to a new phone number. Tapping getcode validates the
 * number and opens a slider captcha. The encrypted slider position is posted with the value 6, and
 * a success response starts a 60-second countdown that disables the button. submit sends the
 * phone, getCid(), getUid() and the SMS code; on success it disconnects RongIM, clears stored
 * preferences and restarts at LoginActivity with the phone prefilled. getCode stores server data
 * in code, which getMobileCode sends along with its own SMS request.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.MeiTuanIcon;
import com.cyveren.yunclient.entity.verify.Point;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.AESUtil;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.verify.BlockPuzzleDialog;
import com.cyveren.yunclient.widget.verify.DragImageView;

import butterknife.BindView;
import io.rong.imkit.RongIM;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPhoneActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.yzm)
    EditText mYzm;
    @BindView(R.id.getcode)
    TextView mGetcode;
    /**
     * Filled asynchronously by getCode and null until that response arrives. getMobileCode sends
     * whatever value it holds at the time.
     */
    private String code;
    /**
     * Holds only the countdown started from the captcha path, so onDestroy can cancel it.
     */
    private TimeCount mTimeCount;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_reset_phone);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("更换手机号");
        // The activity itself handles the click. TimeCount.onFinish re-attaches it after the
        // countdown.
        mGetcode.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Calls super first so the base class click handling still runs for other views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.getcode:
                String phone_code = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone_code)) {
                    showToast("请先输入手机号");
                    return;
                }

                if (!CommonUtil.isMobileNo(phone_code)) {
                    showToast("手机号码格式错误");
                    return;
                }
                showCustomizeDialog(phone_code);
                break;
        }
    }

    /**
     * The result callback reads the phone from the field again when the slider is released, rather
     * than using s.
     */
    private void showCustomizeDialog(String s) {
        BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(this);
        blockPuzzleDialog.show();
        blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
            @Override
            public void checkCapteCha(double proportionX, String token, String pointJson, DragImageView dragImageView) {
                Point point = new Point();
                point.setY(5);
                point.setX(proportionX);
                Gson gson = new Gson();
                String jsonStr = gson.toJson(point);
                String phone_code = mPhone.getText().toString().trim();
                String aes = AESUtil.encode(jsonStr, pointJson);
                ApiClient2.getVerify().checkAsync(phone_code, aes, token, 6).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Success means a non-null body with code 1. The countdown is kept in
                        // mTimeCount, and 60011 ms in 1000 ms steps makes the first tick show
                        // "60s".
                        if (response.body() != null && response.body().getCode() == 1) {
                            dragImageView.ok();
                            blockPuzzleDialog.dismiss();
                            mTimeCount = new ResetPhoneActivity.TimeCount(60011, 1000);
                            mTimeCount.start();
                        } else {
                            // On any other result a fresh puzzle loads, and a message appears only
                            // when the body exists. A network failure reloads the puzzle with no
                            // message.
                            dragImageView.fail();
                            blockPuzzleDialog.loadCaptcha();
                            if (response.body() != null) {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dragImageView.fail();
                        blockPuzzleDialog.loadCaptcha();
                    }
                });
            }
        });
    }

    /**
     * On success it hides the loading dialog, starts a countdown and removes the click listener,
     * so taps do nothing until TimeCount.onFinish restores it.
     */
    public void getMobileCode(String phone) {
        showLoadingDialog();
        ApiClient.getApis_Mine().getCode(phone, code, "5").enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data, String msg) {
                dismissLoadingDialog();

                new TimeCount(60011, 1000).start();
                mGetcode.setOnClickListener(null);
                showToast(msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    @Override
    public void getCode() {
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
     * Only the phone is validated; smsCode is sent even when empty.
     */
    public void submit() {
        String phone = mPhone.getText().toString().trim();
        String smsCode = mYzm.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请先输入手机号");
            return;
        }

        if (!CommonUtil.isMobileNo(phone)) {
            showToast("手机号码格式错误");
            return;
        }
        showLoadingDialog();
        ApiClient2.getVerify().updateMobile(phone, getCid(), getUid(), smsCode).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                dismissLoadingDialog();
                if (response.body() != null && response.body().getCode() == 1) {
                    // After a change the session is torn down before login. NEW_TASK|CLEAR_TASK
                    // clears the back stack so no older screen can be returned to, and the phone
                    // is re-read from the field for prefilling.
                    RongIM.getInstance().disconnect();
                    AppContext.getPreUtils().clear();
                    showToast("修改成功，请重新登录");
                    Intent intent1 = new Intent(mContext, LoginActivity.class);
                    intent1.putExtra("phone", mPhone.getText().toString().trim());
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A network failure only hides the loading dialog; no message is shown.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * onTick disables the button and greys its background each second. onFinish restores the
     * label, enabled state, click listener and bg_button drawable.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mGetcode.setText("获取验证码");
            mGetcode.setEnabled(true);
            mGetcode.setOnClickListener(ResetPhoneActivity.this);
            mGetcode.setBackgroundResource(R.drawable.bg_button);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mGetcode.setText(millisUntilFinished / 1000 + "s");
            mGetcode.setBackgroundColor(Color.LTGRAY);
            mGetcode.setEnabled(false);
        }
    }
}
