/*
 * A booking form titled 社保转移, built on the parent booking page with type "3". initData hides the
 * type, day and end-time rows, shows the booking row and sets the hint, then runs the parent
 * setup. submit checks the start time, the content and the approvers in that order. It then joins
 * the picked pictures, approver ids and copy ids with commas and posts them through post_yuyue.
 * Success closes the page, and failure shows a toast and keeps it open.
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
 * 社保转移
 */

public class SbzzActivity extends BaseNewShenPiActionPage {


    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("社保转移");
        mTvB.setText("预约时间");
        // These are set before super.initData, so the parent's setup already sees type "3" and the
        // changed visibilities.
        type="3";
        mTvYuYue.setText("社保转移");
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
     * This override has an empty body and no super call, so whatever the parent does in
     * mLayoutYuYue does not run on this page.
     */
    @Override
    public void mLayoutYuYue() {
    }

    public void submit() {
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
        // The dialog is shown only after all three checks pass, so a failed check never leaves it
        // showing.
        showLoadingDialog();

        // Picked pictures are joined with commas, for example two entries a and b give "a,b". With
        // none picked, "" is sent.
        String pics = "";
        if (pick_pic.size() > 0) {
            pics = pick_pic.get(0);
            for (int i = 1; i < pick_pic.size(); i++) {
                pics += "," + pick_pic.get(i);
            }
        }
        String spuids = "";
        if (list_chaosongren_eid.size() > 0) {
            spuids = list_chaosongren_eid.get(0);
            for (int i = 1; i < list_chaosongren_eid.size(); i++) {
                spuids += "," + list_chaosongren_eid.get(i);
            }
        }
        String eids = "";
        if (list_chaosong_eid.size() > 0) {
            eids = list_chaosong_eid.get(0);
            for (int i = 1; i < list_chaosong_eid.size(); i++) {
                eids += "," + list_chaosong_eid.get(i);
            }
        }

        // cid and eid are parsed with Integer.parseInt, which throws NumberFormatException on a
        // non-numeric value. The start time and content texts are sent as entered, without
        // trimming.
        ApiClient2.getApis_YuyueButton()
                .post_yuyue(Integer.parseInt(AppContext.getInstance().getCid()),0, 5,
                        spuids,
                        mTimeStart.getText().toString(),
                        mContent.getText().toString(),
                        eids,
                        pics,
                        Integer.parseInt(AppContext.getInstance().getEId()))
                .enqueue(new MyCallback2<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel model, String msg) {
                        dismissLoadingDialog();
                        showToast("提交成功");
                        finish();
                    }

                    // This form is left empty, so nothing happens on this page if MyCallback2
                    // calls it.
                    @Override
                    public void onSuccess(EmptyModel model_1, EmptyModel model_2, String msg) {

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Any failure gets the same toast whatever errorCode says, and the form
                        // stays open for another try.
                        dismissLoadingDialog();
                        showToast("提交失败");
                    }
                });
    }

}
