/*
 * Drives the overtime request form. Two date-time pickers fill the start and end fields, and each
 * pick recomputes the duration and shows it in hours and minutes. submit sends the times, the
 * whole-minute duration, the reason, the pictures and the chosen recipients. The duration is kept
 * in the base-class field days, which caculateDays writes and submit reads.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelperYMDHM;

public class JiaBanActivity extends BaseShenPiActionPage {

    /**
     * Each picker is created on the first tap and reused afterwards, so it is built once per
     * screen instance.
     */
    PopDateHelperYMDHM mPopDateHelperYMDHM1;
    PopDateHelperYMDHM mPopDateHelperYMDHM2;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("加班申请");
        type = "9";
        mLayoutType.setVisibility(View.GONE);
        mContent.setHint("加班原因(必填项)");
        mDaysTitle.setText("加班时长");
        super.initData(savedInstanceState);

    }

    /**
     * 开始时间的弹层
     */
    @Override
    public void layout_time_start(View view) {
        if (mPopDateHelperYMDHM1 == null) {
            mPopDateHelperYMDHM1 = new PopDateHelperYMDHM(mContext);
            mPopDateHelperYMDHM1.setOnClickOkListener(new PopDateHelperYMDHM.OnClickOkListener() {
                @Override
                public void onClickOk(String date) {
                    mTimeStart.setText(date);
                    caculateDays();
                }
            });
        }
        mPopDateHelperYMDHM1.show(view);
    }

    /**
     * 结束时间的弹层
     */
    @Override
    public void layout_time_end(View view) {
        if (mPopDateHelperYMDHM2 == null) {
            mPopDateHelperYMDHM2 = new PopDateHelperYMDHM(mContext);
            mPopDateHelperYMDHM2.setOnClickOkListener(new PopDateHelperYMDHM.OnClickOkListener() {
                @Override
                public void onClickOk(String date) {
                    mTimeEnd.setText(date);
                    caculateDays();
                }
            });
        }
        mPopDateHelperYMDHM2.show(view);
    }


    /**
     * 根据开始时间和结束时间计算出加班时长
     */
    public double caculateDays() {
        String time1 = mTimeStart.getText().toString();
        String time2 = mTimeEnd.getText().toString();
        if (TextUtils.isEmpty(time1) || TextUtils.isEmpty(time2)) {
            mDays.setText("");
        } else {
            // getShowTime treats k as minutes; a value of zero or less clears the end field and
            // the duration, so the user must pick again.
            long k = TimeUtils.getMins(time1, time2);
            if (k > 0) {
                days = k;
                mDays.setText(getShowTime(days));
            } else {
                showToast("时间需晚于开始时间");
                mDays.setText("");
                mTimeEnd.setText("");
            }
        }
        // When a pick is rejected or a field is empty, days is not updated and keeps its previous
        // value.
        return days;
    }

    private String getShowTime(double k) {
        int time = (int) k;
        // Only values over 60 split into hours, so 150 shows 2小时30分钟 while 60 shows 60分钟.
        if (time > 60) {
            return (time / 60) + "小时" + (time % 60) + "分钟";
        }
        return time + "分钟";
    }

    /**
     * 提交
     */
    public void submit() {
        // Both the start and end times are required.
        if (TextUtils.isEmpty(mTimeStart.getText().toString())
                || TextUtils.isEmpty(mTimeEnd.getText().toString())) {
            showToast("请先完善请假时间");
            return;
        }
        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请先填写加班原因");
            return;
        }
        if (list_chaosongren_string.size() == 0) {
            showToast("请选择抄送人");
            return;
        }
        Log.d("参数5", getPics());
        // Approver ids are comma-joined, e.g. ids 3 and 7 become "3,7"; none gives an empty
        // string.
        String chuanyueren = "";
        if (list_chaosongren_eid.size() > 0) {
            chuanyueren = list_chaosongren_eid.get(0);
            for (int i = 1; i < list_chaosongren_eid.size(); i++) {
                chuanyueren += "," + list_chaosongren_eid.get(i);

            }
        }
        showLoadingDialog();
        // The duration is sent as whole minutes taken from days, e.g. 150.0 becomes "150".
        ApiClient.getApis_Renzi().post_jiaban(getUid(),
                AppContext.getInstance().getCid(), mTimeStart.getText()
                        .toString(), mTimeEnd.getText().toString(), "" + (int) days,
                mContent.getText().toString(), getPics(), chuanyueren).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel model, String msg) {
                dismissLoadingDialog();
                showToast(msg);

                finish();
            }

            // On failure the error goes to showRequestError and the form stays open.
            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }


}
