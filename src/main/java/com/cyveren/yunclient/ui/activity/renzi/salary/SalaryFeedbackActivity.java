/*
 * Collects an objection text for a salary record and submits it. The record id comes from the
 * launching intent's "id" extra; an empty or whitespace-only entry is rejected before any request,
 * and a successful reply closes the screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;

public class SalaryFeedbackActivity extends BaseActivity {
    /**
     * Filled by the matching view binding; submit() reads it.
     */
    EditText mContent;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_salary_feedback);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("异议反馈");
    }

    /**
     * Called from the submit button's click binding.
     */
    public void submit() {
        // Trimming first means input of only spaces counts as empty and shows the prompt instead
        // of calling the server.
        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请输入反馈内容");
            return;
        }
        showLoadingDialog();
        // The text is trimmed again for the request, so leading and trailing spaces are never
        // sent.
        ApiClient.getApis_Renzi().salaryFeedback(getIntent().getStringExtra("id"), mContent.getText().toString().trim())
                .enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel tResponse, String msg) {
                        dismissLoadingDialog();
                        // The toast shows the message text the server returned with the success.
                        showToast(msg);
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure leaves the screen open with the typed text so the user can
                        // retry.
                        showRequestError(code, msg);
                    }
                });
    }
}
