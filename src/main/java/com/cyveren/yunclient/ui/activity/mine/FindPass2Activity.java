/*
 * Second step of the password reset, reached from FindPassActivity with the mobile number and
 * verified code as extras. submit requires two matching, non-empty new passwords and calls
 * resetPasswd with phone, password and code. On success it clears the stored preferences and opens
 * LoginActivity in a fresh task with the phone prefilled.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class FindPass2Activity extends BaseActivity {
    private String phoneNum;
    private String code;
    ImageView mTempImg;

    TextView mBackTitle;

    RelativeLayout mImgBack;

    TextView mTitle;

    TextView mTitleRightTv;

    ImageView mTitleRightImg;

    RelativeLayout mRelTitle;

    EditText mPass1;

    EditText mPass2;

    Button mSubmit;

    LinearLayout mActivityFindPass;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_pass2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("找回密码");
        // The keys "mobile" and "code" match the bundle built in FindPassActivity.submit.
        phoneNum = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
    }

    /**
     * Triggered by the submit button through FindPass2Activity_ViewBinding.
     */
    public void submit() {
        String pass1 = mPass1.getText().toString().trim();
        String pass2 = mPass2.getText().toString().trim();
        // Both entries are trimmed before the empty and equality checks, so surrounding spaces are
        // not part of the password.
        if (TextUtils.isEmpty(pass1) || TextUtils.isEmpty(pass2)) {
            showToast("请先填写新密码");
            return;
        }
        if (!pass1.equals(pass2)) {
            showToast("两次输入的不一致");
            return;
        }
        ApiClient.getApis_Mine().resetPasswd(phoneNum, pass2, code).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data, String message) {
                // Stored preferences are cleared before the login screen opens.
                AppContext.getPreUtils().clear();
                showToast("修改成功，请重新登录");

                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("phone", phoneNum);
                // NEW_TASK with CLEAR_TASK removes the existing back stack, so Back from the login
                // screen cannot return to the reset screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    @Override
    public void Activate_identity() {

    }
}
