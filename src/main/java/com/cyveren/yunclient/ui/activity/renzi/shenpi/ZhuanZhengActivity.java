/*
 * Sets up the 转正申请 page on top of BaseGuanLiActionPage with form type 11 and the signed-in user's
 * real name. On submit it checks the inputs, posts them through addEmpFormal, and closes the page
 * on success. The reason text, approver and copy lists, end time and pictures all come from
 * inherited page state.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.shenpi.ZhuanZhengBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.widget.ClickLimit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 转正申请
 */
public class ZhuanZhengActivity extends BaseGuanLiActionPage {

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("转正申请");
        // Assigned ahead of super.initData, so the base page's own setup already sees type 11 and
        // the filled name.
        type = "11";
        name.setText(AppContext.getInstance().getUserInfo().getRealname());
        super.initData(savedInstanceState);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        // Returns quietly whenever ClickLimit.isOnClick() reports false.
        if (!ClickLimit.isOnClick()) {
            return;
        }
        // The reason is checked trimmed but sent as typed, spaces included.
        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请先填写原因");
            return;
        }
        if (list_chaosongren_string.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        showLoadingDialog();
        // Employee id lists are joined with commas, so ids 12 and 34 become "12,34".
        ApiClient2.getApis_YuyueButton().addEmpFormal(getEid(), TextUtils.join(",", list_chaosongren_eid),
                mContent.getText().toString(), TextUtils.join(",", list_chaosong_eid),
                AppContext.getInstance().getCid(), timeEnd.getText().toString(), getPics())
                .enqueue(new Callback<ZhuanZhengBean>() {
                    @Override
                    public void onResponse(Call<ZhuanZhengBean> call, Response<ZhuanZhengBean> response) {
                        dismissLoadingDialog();
                        // A missing body counts as failure. Only errorCode "1" counts as success;
                        // any other code shows the server's message. The loading dialog is
                        // dismissed first in both callbacks, so it never outlives the request.
                        if (response.body() == null) {
                            showToast("提交失败");
                        } else if ("1".equals(response.body().getErrorCode())) {
                            showToast("提交成功");
                            finish();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ZhuanZhengBean> call, Throwable t) {
                        dismissLoadingDialog();
                        showToast("提交失败");
                    }
                });
    }
}
