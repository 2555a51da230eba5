/*
 * Creates a salary password: both entries are trimmed and must be non-empty and equal before the
 * request is made. After the server accepts it, the password is kept in AppContext, the
 * need-password flag is cleared, and the user goes straight to the salary result screen with this
 * screen finished.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class SalaryPassSetActivity extends BaseActivity {
    EditText mPwd;
    EditText mPwdAgain;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_salary_pass_set);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("设置薪资密码");
    }

    public void submit() {
        // Final because the success callback stores this same value after the request completes.
        final String pwd = mPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入薪资密码");
            return;
        }
        // Comparison uses the trimmed confirmation, so "abc " and "abc" count as the same; any
        // other difference stops here with a toast.
        if (!TextUtils.equals(pwd, mPwdAgain.getText().toString().trim())) {
            showToast("两次输入的密码不一致");
            return;
        }
        showLoadingDialog();
        // Besides uid, password and getCid(), the request sends the constants 1 and an empty
        // string as shown.
        ApiClient.getApis_Renzi().setSalaryPassword(getUid(), pwd, 1, "", getCid())
                .enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel tResponse, String msg) {
                        dismissLoadingDialog();
                        // Stored only after the server has accepted it, so a failed request leaves
                        // the saved value unchanged.
                        AppContext.getInstance().setSalaryPwd(pwd);
                        // Later salary views read this flag to decide whether to ask for the
                        // password.
                        AppContext.getInstance().setNeedPassForSalary(false);
                        gotoActivity(SalaryResultActivity.class);
                        // Finishing means Back from the result screen does not return here.
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }
}
