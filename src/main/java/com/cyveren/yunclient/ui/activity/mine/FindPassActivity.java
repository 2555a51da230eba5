/*
 * First step of the password reset: it sends an SMS code to a phone number and checks it. Tapping
 * the get-code button validates the phone, starts an asynchronous getNumCode fetch into code2 and
 * opens a slider dialog. Only a slide to the maximum with code2 already present calls getCode, and
 * success starts a countdown that locks the button. submit checks the typed code with checkCode
 * and passes phone and code to FindPass2Activity.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.mall.MeiTuanIcon;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.VerificationSeekBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPassActivity extends BaseActivity {
    EditText mPhone;

    EditText mCode;

    Button mGetcode;
    private boolean logged = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_pass);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("找回密码");
        // The activity itself handles the click in onClick. The listener is removed during the
        // countdown and reattached by TimeCount.onFinish.
        mGetcode.setOnClickListener(this);
        logged = getIntent().getBooleanExtra("logged", false);
        // For a logged-in user, the stored phone is filled in and setKeyListener(null) stops it
        // from being edited.
        if (logged) {
            mPhone.setText(AppContext.getInstance().getPhone());
            mPhone.setKeyListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.getcode:
                String phone = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请先输入手机号");
                    return;
                }
                if (!CommonUtil.isMobileNo(phone)) {
                    showToast("手机号码格式错误");
                    return;
                }
                // code2 is filled asynchronously. getMobileCode is only called once it has arrived
                // for this request.
                getCode2();
                // The dialog opens at once while the code2 fetch is still running, and the
                // slider's release handler checks whether it has arrived.
                showCustomizeDialog(phone);
                break;
        }
    }

    private void showCustomizeDialog(String phone) {

        AlertDialog.Builder builder = new AlertDialog.Builder(FindPassActivity.this);
        final View view = LayoutInflater.from(FindPassActivity.this).inflate(R.layout.item_sliding, null);
        builder.setView(view);
        final AlertDialog dialog = builder.setTitle("滑动验证").setNegativeButton("取消", null).show();

        VerificationSeekBar seekBar = view.findViewById(R.id.sb_progress);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                // A release short of the maximum snaps the slider back, so only a full slide
                // counts.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);

                } else if (code2 == null) {
                    seekBar.setProgress(0);
                    showToast("验证码获取中，请稍后再试");
                } else {
                    dialog.dismiss();
                    getMobileCode(phone);
                }

            }
        });

    }


    private String code2;
    private TimeCount count;

    public void getCode2() {
        // Cleared first so that a value from an earlier tap cannot be used with this request.
        code2 = null;
        ApiClient.getApis_Mine().getNumCode().enqueue(new Callback<MeiTuanIcon>() {
            @Override
            public void onResponse(Call<MeiTuanIcon> call, Response<MeiTuanIcon> response) {

                // A failed request leaves code2 null.
                if (response.body() != null) {
                    code2 = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<MeiTuanIcon> call, Throwable t) {
            }
        });
    }

    public void getMobileCode(String phone) {
        ApiClient.getApis_Mine().getCode(phone, code2, "4").enqueue(new MyCallback<EmptyModel>() {

            @Override
            public void onSuccess(EmptyModel data, String message) {
                // 60011 ms ticked every 1000 ms. The first tick shows 60011 / 1000 = 60, so the
                // label counts down from "60s".
                count = new TimeCount(60010 + 1, 1000);
                count.start();
                // Removing the listener makes taps during the countdown do nothing. onTick also
                // disables the button.
                mGetcode.setOnClickListener(null);
                showToast(message);
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    public void submit() {
        showLoadingDialog();
        // The phone is trimmed here but the code is not, while the bundle passed onward carries
        // the trimmed code.
        ApiClient.getApis_Mine().checkCode(mPhone.getText().toString().trim(), mCode.getText().toString()).enqueue(new MyCallback<EmptyModel>() {


            @Override
            public void onSuccess(EmptyModel data, String message) {
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mPhone.getText().toString().trim());
                bundle.putString("code", mCode.getText().toString().trim());
                gotoActivity(FindPass2Activity.class, bundle);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔

        }

        @Override
        public void onFinish() {//计时完毕时触发
            mGetcode.setText("获取验证码");
            mGetcode.setEnabled(true);
            mGetcode.setOnClickListener(FindPassActivity.this);
            mGetcode.setBackgroundResource(R.drawable.bg_button);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates. For example, 59500 ms remaining shows "59s".
            mGetcode.setText(millisUntilFinished / 1000 + "s");
            mGetcode.setBackgroundColor(0xffCCCCCC);
            mGetcode.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its callbacks do not touch the button after the activity
        // is destroyed.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void Activate_identity() {

    }
}
