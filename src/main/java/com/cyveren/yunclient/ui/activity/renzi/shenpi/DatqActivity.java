/*
 * Sets up the shared approval form as a file-retrieval appointment and sends it. initData relabels
 * the time and appointment rows, hides the type, day and end-time sections, sets type to "3" and
 * then calls the base initData. Tapping the start-time row opens an appointment list popup
 * anchored at that view. submit checks the appointment time, reason and approvers, joins the
 * approver and copy-recipient IDs with commas, and posts them with the time, text and pictures;
 * success closes the activity.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;

public class DatqActivity extends BaseNewShenPiActionPage {
    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("档案提取");

        type = "3";

        mTvB.setText("预约时间");
        mTvYuYue.setText("档案提取");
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

    @Override
    public void mLayoutYuYue() {
    }

    @Override
    public void layout_time_start(View v) {
        initYuYueListPop(v);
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
        showLoadingDialog();
        String sprs="";
        // Same joining as for copy recipients below: ["7","8"] becomes "7,8", and an empty list
        // sends an empty string.
        if(list_chaosongren_eid.size()>0){

            sprs=(list_chaosongren_eid.get(0));
            for(int i=1;i<list_chaosongren_eid.size();i++){
                sprs = sprs +","+ (list_chaosongren_eid.get(i));
            }
        }
        String csr="";
        if(list_chaosong_eid.size()>0){

            csr=(list_chaosong_eid.get(0));
            for(int i=1;i<list_chaosong_eid.size();i++){
                csr = csr +","+ (list_chaosong_eid.get(i));
            }
        }

        // cid and eid must be numeric strings, otherwise Integer.parseInt throws
        // NumberFormatException before the request is sent.
        ApiClient2.getApis_YuyueButton().post_yuyue(Integer.parseInt(AppContext.getInstance().getCid()), 0, 6,
                sprs, mTimeStart.getText().toString()
                , mContent.getText().toString(), csr, getPics(), Integer.parseInt(AppContext.getInstance().getEId())).enqueue(new MyCallback2<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel emptyModel, EmptyModel emptyModel2, String info) {

            }

            // Success and failure both dismiss the loading dialog opened in submit; only success
            // finishes the activity, so after a failure the entered data stays for another try.
            @Override
            public void onSuccess(EmptyModel emptyModel, String info) {
                dismissLoadingDialog();
                showToast("提交成功");
                DatqActivity.this.finish();
            }

            @Override
            public void onFailure(int errCode, String disMsg) {
                dismissLoadingDialog();
                showToast("提交失败");
            }
        });
    }

}
