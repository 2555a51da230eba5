/*
 * Reuses the new approval form for a provident fund withdrawal appointment. initData hides the
 * type, day and end-time rows, relabels the date field, and shows the appointment and copy rows
 * before handing over to the base class. submit checks the appointment time, reason and approvers,
 * then joins pictures, approvers and copy recipients into comma-separated strings and posts them
 * through post_yuyue.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;

/**
 * 公积金提取
 */
public class GjjtqActivity extends BaseNewShenPiActionPage {

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("公积金提取");
        mTvB.setText("预约时间");
        type = "3";
        mTvYuYue.setText("公积金提取");
        mLayoutType.setVisibility(View.GONE);
        mLayoutDay.setVisibility(View.GONE);
        arraw5.setVisibility(View.INVISIBLE);
        mContent.setHint("请简述下具体事情方便沟通（必填）");
        mTvChaosong.setVisibility(View.VISIBLE);
        mChaosong.setVisibility(View.VISIBLE);
        mLayoutTimeEnd.setVisibility(View.GONE);
        mLayoutYuYue.setVisibility(View.VISIBLE);
        super.initData(savedInstanceState);
    }

    /**
     * This empty body replaces whatever the base class does here with nothing.
     */
    @Override
    public void mLayoutYuYue() {

    }

    public void submit() {
        // The loading dialog is shown only after all three checks pass, and this method has no
        // ClickLimit guard.
        if (TextUtils.isEmpty(mTimeStart.getText().toString())) {
            showToast("请先完善预约时间");
            return;
        }
        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请先填写预约原因");
            return;
        }
        if (list_chaosongren_string.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        showLoadingDialog();
        String pic_path = "";
        // Picture paths are joined by commas, e.g. two paths a and b give "a,b"; no pictures gives
        // an empty string.
        if (pick_pic.size() > 0) {
            pic_path = pick_pic.get(0);
            for (int i = 1; i < pick_pic.size(); i++) {
                pic_path += "," + pick_pic.get(i);
            }
        }

        String chuanyueren = "";
        String chaosongren = "";
        if (list_chaosongren_eid.size() > 0) {
            chuanyueren = list_chaosongren_eid.get(0);
            for (int i = 1; i < list_chaosongren_eid.size(); i++) {
                chuanyueren += "," + list_chaosongren_eid.get(i);

            }
        }

        if (list_chaosong_eid.size() > 0) {
            chaosongren = list_chaosong_eid.get(0);
            for (int i = 1; i < list_chaosong_eid.size(); i++) {
                chaosongren += "," + list_chaosong_eid.get(i);

            }
        }
        // The company and employee ids are parsed to int, so a non-numeric value throws
        // NumberFormatException before the call is queued.
        ApiClient2.getApis_YuyueButton().post_yuyue(Integer.parseInt(AppContext.getInstance().getCid()), 0, 4, chuanyueren,
                mTimeStart.getText().toString(), mContent.getText().toString(), chaosongren,
                pic_path, Integer.parseInt(AppContext.getInstance().getEId())).enqueue(new MyCallback2<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel model, String message) {
                dismissLoadingDialog();
                showToast("提交成功");
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissLoadingDialog();
                showToast("提交失败");
            }

            // Has an empty body; only the two-argument onSuccess dismisses the dialog and finishes
            // the screen.
            @Override
            public void onSuccess(EmptyModel model, EmptyModel extra, String message) {
            }
        });


    }
}
