/*
 * Configures the shared approval form from BaseNewShenPiActionPage as type "3" and posts an
 * appointment request. It hides the type, day and end-time rows and shows the copy and appointment
 * sections. Tapping the start-time row opens initYuYueListPop. submit checks the time, reason and
 * recipients, joins the selected ids into comma-separated strings, and sends them with the company
 * and employee ids.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;

public class NewYuYueActivity extends BaseNewShenPiActionPage {

    @Override
    protected void initData(Bundle savedInstanceState) {

        initTitle("开具证明");
        mTvB.setText("预约时间");
        type="3";
        mLayoutType.setVisibility(View.GONE);
        mLayoutDay.setVisibility(View.GONE);
        mTvChaosong.setVisibility(View.VISIBLE);
        mChaosong.setVisibility(View.VISIBLE);
        mLayoutTimeEnd.setVisibility(View.GONE);
        mLayoutYuYue.setVisibility(View.VISIBLE);
        mContent.setHint("请简述下具体事情方便沟通（必填）");
        // Everything is set before super.initData is called, so the base runs with type "3" and
        // the final row visibility already in place.
        super.initData(savedInstanceState);
    }

    @Override
    public void layout_time_start(View view){
        // Overrides the base handler so the start-time row shows the appointment list popup.
        initYuYueListPop(view);
    }

    public void submit(){
        if (TextUtils.isEmpty(mTimeStart.getText().toString())){
            showToast("请先完善预约时间");
            return;
        }
        if (TextUtils.isEmpty(mContent.getText().toString().trim())){
            showToast("请先填写预约原因");
            return;
        }
        // Requires at least one uid in list_chaosongren_string; the request itself sends the ids
        // from list_chaosongren_eid.
        if (list_chaosongren_string.size()==0){
            showToast("请选择审批人");
            return;
        }
        showLoadingDialog();
        String eid="";
        String login_eid="";
        // Joins with a comma only between items. Example: ["12","34"] gives "12,34"; an empty list
        // leaves "".
        if (list_chaosongren_eid.size()>0){
            eid=list_chaosongren_eid.get(0);
            for (int i=1;i<list_chaosongren_eid.size();i++){
                eid+=","+list_chaosongren_eid.get(i);
            }
        }
        if (list_chaosong_eid.size()>0){
            login_eid=list_chaosong_eid.get(0);
            for (int i=1;i<list_chaosong_eid.size();i++){
                login_eid+=","+list_chaosong_eid.get(i);
            }
        }

        // cid and the employee id go through Integer.parseInt, so a non-numeric value throws
        // NumberFormatException after the loading dialog is already showing and before any request
        // is sent.
        ApiClient2.getApis_YuyueButton().post_yuyue(Integer.parseInt(AppContext.getInstance().getCid()),0,typeYuYueUnit,
                eid,
                mTimeStart.getText().toString(),mContent.getText().toString(),
                login_eid,getPics(),Integer.parseInt(AppContext.getInstance().getEId())).enqueue(new MyCallback2<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel response, String desc) {
                dismissLoadingDialog();
                showToast("提交成功");
                finish();
            }

            // This overload does nothing; only the two-argument onSuccess closes the dialog and
            // finishes the screen.
            @Override
            public void onSuccess(EmptyModel array, EmptyModel response, String desc) {

            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure closes the dialog and shows a fixed message; the server's code and
                // message are not shown.
                dismissLoadingDialog();
                showToast("提交失败");
            }
        });
    }



}
