/*
 * A leave request page hosted as a fragment. initData marks it as request type "8" with approvers
 * and copy recipients shown, then runs the parent fragment's setup. submit reads the parent's
 * fields and checks them in order, stopping at the first failure. It then builds comma-joined
 * approver and copy id strings and posts the request through addVacationApply. Code 1 finishes the
 * hosting activity, code 1034 shows the server's message, and any other code only closes the
 * loading dialog.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.http.ApiClient2;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请假
 */

public class QingjiaFragment extends BaseShenPiActionPageFragment {


    @Override
    protected void initData(Bundle savedInstanceState) {
        mContent.setHint("请假原因(必填项)");
        mTvChaosong.setVisibility(View.VISIBLE);
        mChaosong.setVisibility(View.VISIBLE);
        type = "8";
        setApprove(true);
        setCopy(true);
        super.initData(savedInstanceState);
    }

    public void submit() {
        if (TextUtils.isEmpty(typeQingjia)) {
            showToast("请选择请假类型");
            return;
        }
        // An empty end time while days is 0 means the time range was not picked. This check comes
        // before the zero-balance check, so its message wins.
        if (days == 0 && TextUtils.isEmpty(mTimeEnd.getText().toString())) {
            showToast("请先完善请假时间");
            return;
        }

        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请填写请假原因");
            return;
        }

        if (list_chaosongren_string.size() == 0) {
            showToast("请选择审批人");
            return;
        }

        // Reached when an end time exists but days is still 0. The message treats this as a zero
        // balance for the chosen leave type.
        if (days == 0) {
            showToast("此假期类型余额为0，不可以请假");
            return;
        }


        // Approver ids are joined with commas, for example ["4","11"] gives "4,11". They come from
        // list_chaosongren_eid, while the check above counts list_chaosongren_string.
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

        Map map = new HashMap<>();
        // The uid is taken from AppContext's getEId.
        map.put("uid", AppContext.getInstance().getEId());
        map.put("cid", AppContext.getInstance().getCid());
        map.put("type", typeQingjia);


        map.put("reason", mContent.getText().toString().trim());
        map.put("starttime", mTimeStart.getText().toString().trim());
        map.put("endtime", mTimeEnd.getText().toString().trim());
        map.put("days", days + "");
        map.put("pic", getPics());
        map.put("spuids", spuids);
        // copyEids is always sent, as "" when no copy recipient is picked.
        map.put("copyEids", eids);

        if (typeQingjiaUnit == 3) {
            map.put("startpart", "" + startPart);
            map.put("endpart", "" + endPart);

        }

        showLoadingDialog();
        ApiClient2.getApis_Renzi().addVacationApply(map)
                .enqueue(new Callback<BaseMode>() {
                    @Override
                    public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {

                        dismissLoadingDialog();
                        // Retrofit gives a null body for a non-2xx HTTP status, which lands here
                        // with a retry message.
                        if (response.body() == null) {
                            showToast("申请失败，请稍后重试");
                            return;
                        }
                        int code = response.body().getCode();
                        // Code 1 means accepted and code 1034 shows the server's message. Any
                        // other code closes only the dialog, with no toast, and the form stays
                        // open.
                        if (code == 1) {
                            showToast("申请成功");
                            // finish closes the hosting activity, not just this fragment.
                            getActivity().finish();
                        } else if (code == 1034) {
                            showToast(response.body().getMsg());

                        }


                    }

                    @Override
                    public void onFailure(Call<BaseMode> call, Throwable t) {
                        dismissLoadingDialog();
                        showToast("网络异常，请稍后重试");
                    }
                });
    }


}
