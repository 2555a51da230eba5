/*
 * Runs real-name verification. It shows the user's phone number masked; when next is tapped, it
 * checks that the ID number and name are filled in. It then sends the full phone number, both
 * trimmed entries and the numeric eId to invokeSyncPersonAuto. The reply code decides the outcome:
 * the token-error code logs the user out to LoginActivity, 1000 opens InvokeSuccess and closes
 * this screen, and any other code shows the server's message.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;

import io.rong.imkit.RongIM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificationActivity extends BaseActivity {


    @BindView(R.id.et_IDcard)
    EditText etIDcard;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_name)
    EditText etName;
    private String phone;
    /**
     * Static, so one Toast is shared by every call to the static showToast, across all instances.
     */
    private static Toast toast;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_certification);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("实名认证");
        phone = AppContext.getInstance().getPhone();
        // The masked text is for display only; for example, 12345678901 becomes 123****8901. The
        // phone number must have at least 11 characters, or substring throws.
        phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        tel.setText(phone);
        tvNext.setOnClickListener( view -> {
            // Only the trimmed text must be non-empty. The request sends the trimmed text.
            if (etIDcard.getText().toString().trim().length() <= 0) {
                showToast("请填写身份证信息");
            } else if (etName.getText().toString().trim().length() <= 0) {
                showToast("请填写姓名");
            } else {
                // Integer.parseInt requires the stored eId to be numeric; otherwise a
                // NumberFormatException is thrown on tap before any request is sent.
                ApiClient2.getApis_Renzi().invokeSyncPersonAuto(AppContext.getInstance().getPhone(), etIDcard.getText().toString().trim(), Integer.parseInt(AppContext.getInstance().getEId()), etName.getText().toString().trim()).enqueue(new Callback<InvokeSuccessDetail>() {
                    @Override
                    public void onResponse(Call<InvokeSuccessDetail> call, Response<InvokeSuccessDetail> response) {
                        // A null body, as on an HTTP error status, is treated like a network
                        // failure.
                        if (response.body() == null) {
                            showToast("网络异常，请稍后重试");
                            return;
                        }
                        // 8888: token expired, log out and return to login
                        if (response.body().getCode() == StatusCode.ERROR_TOKEN) {
                            showTokenToast();
                            // Stored preferences are cleared and the RongIM connection is closed
                            // before the login screen starts. NEW_TASK together with CLEAR_TASK
                            // removes every activity in the task, so back cannot return here.
                            AppContext.getPreUtils().clear();
                            RongIM.getInstance().disconnect();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            if (response.body().getCode() == 1000) {
                                gotoActivity(InvokeSuccess.class);
                                finish();
                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InvokeSuccessDetail> call, Throwable t) {
                        showToast("网络异常，请稍后重试");
                    }
                });

            }
        });
    }


    /**
     * Reuses one Toast and updates its text when it already exists, so quick successive messages
     * replace each other instead of queuing.
     */
    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
