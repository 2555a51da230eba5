/*
 * A leave request form. initData marks the page as request type "8" with approvers and copy
 * recipients shown, then hands over to the parent page, whose fields submit reads: typeQingjia,
 * typeQingjiaUnit, days, the time and content fields, and the picked approver and copy lists.
 * submit runs its checks in a fixed order and stops at the first failure with a toast. It then
 * joins the picked ids into comma-separated strings and posts the request through
 * addVacationApply, and only a reply with code 1 closes the page.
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
import retrofit2.Response;

/**
 * 请假
 */

public class QingjiaActivity extends BaseShenPiActionPage {


    @Override
    protected void initData(Bundle savedInstanceState) {
        // These are set before super.initData runs, so whatever the parent's initData reads from
        // them already holds this page's values.
        type = "8";
        initTitle("请假");
        mContent.setHint("请假原因(必填项)");
        mTvChaosong.setVisibility(View.VISIBLE);
        mChaosong.setVisibility(View.VISIBLE);
        setApprove(true);
        setCopy(true);
        super.initData(savedInstanceState);
    }

    public void submit() {
        if (TextUtils.isEmpty(typeQingjia)) {
            showToast("请选择请假类型");
            return;
        }
        // With days still 0, an empty end time means no time range was picked. Because this check
        // comes first, its message wins over the zero-balance message further down.
        if (days == 0 && TextUtils.isEmpty(mTimeEnd.getText().toString())) {
            showToast("请先完善请假时间");
            return;
        }

        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请填写请假原因");
            return;
        }

        // The check looks at list_chaosongren_string, but the spuids sent to the server is built
        // from list_chaosongren_eid.
        if (list_chaosongren_string.size() == 0) {
            showToast("请选择审批人");
            return;
        }

        // This is reached only when an end time is set but days is still 0, which the message
        // treats as a zero balance for the chosen leave type.
        if (days == 0) {
            showToast("此假期类型余额为0，不可以请假");
            return;
        }

        // Copy-recipient ids are joined with commas, so ["12","7","30"] becomes "12,7,30". An
        // empty list leaves "", and copyEids is then left out of the map.
        String eids = "";
        if (list_chaosong_eid.size() > 0) {
            eids = list_chaosong_eid.get(0);
            for (int i = 1; i < list_chaosong_eid.size(); i++) {
                eids += "," + list_chaosong_eid.get(i);
            }
        }

        String spuids = "";
        if (list_chaosongren_eid.size() > 0) {
            spuids = list_chaosongren_eid.get(0);
            for (int i = 1; i < list_chaosongren_eid.size(); i++) {
                spuids += "," + list_chaosongren_eid.get(i);
            }
        }

        Map map = new HashMap<>();
        map.put("uid", getEid());
        map.put("cid", AppContext.getInstance().getCid());
        map.put("type", typeQingjia);


        map.put("reason", mContent.getText().toString().trim());
        map.put("starttime", mTimeStart.getText().toString().trim());
        map.put("endtime", mTimeEnd.getText().toString().trim());
        map.put("days", days + "");
        map.put("pic", getPics());
        map.put("spuids", spuids);
        if (!TextUtils.isEmpty(eids)) map.put("copyEids", eids);

        // Only when typeQingjiaUnit is 3 are startpart and endpart added. Other units send only
        // the times and days.
        if (typeQingjiaUnit == 3) {
            map.put("startpart", "" + startPart);
            map.put("endpart", "" + endPart);

        }

        showLoadingDialog();
        ApiClient2.getApis_Renzi().addVacationApply(map)
                .enqueue(new retrofit2.Callback<BaseMode>() {
                    @Override
                    public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                        // Only code 1 means the request was taken; an error code or an HTTP error
                        // (no body) keeps the form open, with the server's message when it gives one.
                        dismissLoadingDialog();
                        if (response.body() == null || response.body().getCode() != 1) {
                            showToast(response.body() == null || TextUtils.isEmpty(response.body().getMsg()) ? "申请失败" : response.body().getMsg());
                            return;
                        }
                        showToast("申请成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Call<BaseMode> call, Throwable t) {
                        // A transport failure shows the generic failure toast and leaves the form
                        // open with its input intact.
                        dismissLoadingDialog();
                        showToast("申请失败");
                    }
                });
    }


}
