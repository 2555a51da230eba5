/*
 * Asks for the salary password and checks it with the server using the user's uid, the typed
 * password and getCid(). On success it clears the app-wide need-password flag, opens the salary
 * result screen and closes itself.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.Salary;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class SalaryPassInputActivity extends BaseActivity {
    /**
     * Bound by the view binding class before submit() can be called.
     */
    EditText mPwd;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_salary_pass_input);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("薪资密码");
    }

    /**
     * Trimmed input is used both for the empty check and for the request, so surrounding spaces
     * never reach the server.
     */
    public void submit() {
        String pwd = mPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入薪资密码");
            return;
        }
        showLoadingDialog();
        // The loading dialog stays up until one of the callbacks runs.
        ApiClient.getApis_Renzi().checkSalaryPwd(getUid(), pwd, getCid())
                .enqueue(new MyCallback<Salary>() {
                    @Override
                    public void onSuccess(Salary salary, String msg) {
                        dismissLoadingDialog();
                        // Clearing this flag in the shared AppContext is what lets later salary
                        // views skip this screen.
                        AppContext.getInstance().setNeedPassForSalary(false);
                        gotoActivity(SalaryResultActivity.class);
                        // Finishing after the navigation keeps the password screen out of the back
                        // stack.
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A rejected password stays on this screen so the user can try again.
                        showRequestError(code, msg);
                    }
                });
    }
}
