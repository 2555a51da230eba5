/*
 * Drives a loan application form (type "17"). The loan date is fixed to the current time and
 * refreshed every 30 seconds by a self-rescheduling Handler task. The user picks a company or
 * personal type, an amount, a repayment date, a reason and recipients, and caculateDays keeps the
 * minute gap between the two dates in days. submit validates the form and builds a
 * BorrowMoneyBean. It sends the bean as JSON through ApiClient2, unless DateTimeClick reports a
 * double click. onDestroy removes the pending refresh task.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.renzi.BorrowMoney;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;
import com.cyveren.yunclient.util.MoneyEditText;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelperYMDHM;
import com.cyveren.yunclient.widget.pickerview.helper.PopListHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 借款申请
 */
public class JieKuanActivity extends BaseShenPiActionPage {

    private PopListHelper mPopListHelper;
    private PopDateHelperYMDHM mPopAmPmHelper1;
    private PopDateHelperYMDHM mPopAmPmHelper2;
    /**
     * Runs the periodic start-time refresh; all its pending callbacks are removed in onDestroy.
     */
    private Handler mHandler;

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = "17";
        layoutBorrowMoney.setVisibility(View.VISIBLE);

        initTitle("借款申请");
        mContent.setHint("请说明申请事由(必填)");
        a.setText("借款类型");
        mTvB.setText("借款日期");
        c.setText("还款日期");
        mLayoutDay.setVisibility(View.GONE);
        mTvChaosong.setVisibility(View.VISIBLE);
        mChaosong.setVisibility(View.VISIBLE);
        layoutBorrowMoney.setVisibility(View.VISIBLE);
        arraw2.setVisibility(View.INVISIBLE);
        layoutYusuanDepartment.setVisibility(View.VISIBLE);

        borrowMoney.addTextChangedListener(new MoneyEditText(borrowMoney));

        // Keeps the first 16 characters of the current time; caculateDays appends ":00" to this
        // text before comparing.
        mTimeStart.setText(TimeUtils.getCurTimeString().substring(0, 16));

        mHandler = new Handler();

        // The task reschedules itself every 30 * 10 * 100 = 30000 ms, so the loan date tracks the
        // clock while the screen is open. The first run comes after 100 ms.
        Runnable stateChecker = new Runnable() {
            @Override
            public void run() {
                mTimeStart.setText(TimeUtils.getCurTimeString().substring(0, 16));
                mHandler.postDelayed(this, 30 * 10 * 100);
            }
        };

        mHandler.postDelayed(stateChecker, 100);

        // Fills mTvJ with the first user's dname, or "" when it is empty. That text later becomes
        // departmentName in the request. A failure leaves mTvJ unchanged.
        ApiClient.getApis_Mine().getUserInfo(getUid(), AppContext.getInstance().getCid()).enqueue(new MyCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> model, String msg) {
                dismissLoadingDialog();
                UserInfo info = model.get(0);
                String duty = TextUtils.isEmpty(info.getDname()) ? "" : info.getDname();
                mTvJ.setText(duty);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

        super.initData(savedInstanceState);
    }

    @Override
    public void layout_type() {
        List<String> list = new ArrayList<>();
        list.add("公司");
        list.add("个人");
        mPopListHelper = new PopListHelper(this, list, (pos, item) -> {
            if (pos == 0) {
                mType.setText("公司");
            } else if (pos == 1) {
                mType.setText("个人");
            }
        });
        mPopListHelper.show(mActivity);
    }

    @Override
    public void layout_time_start(View v) {
        //借款日期自动取当前时间
    }

    @Override
    public void layout_time_end(View v) {
        // The repayment picker is created once. Its listener writes the first 16 characters of the
        // pick, then passes the full picked string to caculateDays.
        if (TextUtils.isEmpty(mTimeStart.getText().toString())) {
            showToast("请选择借款日期");
            return;
        }
        if (mPopAmPmHelper2 == null) {
            mPopAmPmHelper2 = new PopDateHelperYMDHM(mContext, false);
            mPopAmPmHelper2.setOnClickOkListener((str1) -> {
                mTimeEnd.setText(str1.substring(0, 16));
                caculateDays(str1);
            });
        }
        mPopAmPmHelper2.show(v);
    }

    /**
     * First compares the picked year (characters 0–3), month (5–6) and day (8–9) with today's
     * date; Calendar.MONTH is zero-based, hence the +1. For example, a picked month "03" in the
     * current year while the month is 4 shows the toast and sets days to 0. This check does not
     * return, so the minute comparison below still runs and has the final say on days.
     */
    public double caculateDays(String pickedDate) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (Integer.parseInt(pickedDate.substring(0, 4)) < year) {
            showToast("还款时间不得早于借款时间");
            days = 0;
        } else if (Integer.parseInt(pickedDate.substring(0, 4)) == year) {
            if (Integer.parseInt(pickedDate.substring(5, 7)) < month) {
                showToast("还款时间不得早于借款时间");
                days = 0;
            } else if (Integer.parseInt(pickedDate.substring(5, 7)) == month) {
                if (Integer.parseInt(pickedDate.substring(8, 10)) < day) {
                    showToast("还款时间不得早于借款时间");
                    days = 0;
                }
            }
        }
        String tstart = mTimeStart.getText().toString()+":00";
        String tend = mTimeEnd.getText().toString()+":00";

        if (!TextUtils.isEmpty(tstart) && !TextUtils.isEmpty(tend)) {
            // A positive difference becomes days in minutes. Otherwise the repayment text is
            // cleared and days is reset to 0.
            long t = TimeUtils.getMins(tstart, tend);
            if (t > 0) {
                days = t;//分钟
            } else {
                showToast("还款时间不得早于借款时间");
                mTimeEnd.setText("");
                days = 0;
            }
        }
        return days;
    }


    public void submit() {
        if (TextUtils.isEmpty(mType.getText().toString())) {
            showToast("请选择借款类型");
            return;
        }
        if (TextUtils.isEmpty(borrowMoney.getText().toString())) {
            showToast("请填写借款金额");
            return;
        }
        // Amounts below 0.0001, such as "0" or "0.00", are rejected as zero.
        if (Double.parseDouble(borrowMoney.getText().toString()) < 0.0001) {
            showToast("借款金额不可为0");
            return;
        }

        // The empty-date checks apply only while days is 0; a nonzero days means both dates held
        // text when it was last computed.
        if (days == 0) {
            if (TextUtils.isEmpty(mTimeStart.getText().toString())) {
                showToast("请先完善借款日期");
                return;
            }
        }

        if (days == 0) {
            if (TextUtils.isEmpty(mTimeEnd.getText().toString())) {
                showToast("请先完善还款日期");
                return;
            }
        }


        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请填写申请事由");
            return;
        }
        // At least one entry in list_chaosongren_string is required; the toast asks for an
        // approver.
        if (list_chaosongren_string.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        showLoadingDialog();

        //提交审批人的id
        String chaosongren_id = "";
        // The ids in list_chaosongren_eid are joined with commas into approverId, e.g. ["3", "7"]
        // gives "3,7".
        if (list_chaosongren_eid.size() > 0) {
            chaosongren_id = list_chaosongren_eid.get(0);
            for (int i = 1; i < list_chaosongren_eid.size(); i++) {
                chaosongren_id += "," + list_chaosongren_eid.get(i);
            }
        }
        Log.e(" 类型", chaosongren_id);
        //提交抄送人的id
        String copyUserId = "";
        // The ids in list_chaosong_eid are joined the same way and sent as copyUserIds.
        if (list_chaosong_eid.size() > 0) {
            copyUserId = list_chaosong_eid.get(0);
            for (int i = 1; i < list_chaosong_eid.size(); i++) {
                copyUserId += "," + list_chaosong_eid.get(i);
            }
        }

        BorrowMoney borrowMoney = new BorrowMoney();
        BorrowMoney.BorrowMoneyBean borrowMoneyBean = borrowMoney.new BorrowMoneyBean();

        // "个人" maps to "0"; any other type text, in practice "公司", maps to "1".
        borrowMoneyBean.setBorrtype("个人".equals(mType.getText().toString()) ? "0" : "1");
        borrowMoneyBean.setBorrowmoney(this.borrowMoney.getText().toString());
        // The same getEid() value is sent as both employeeId and userId.
        borrowMoneyBean.setEmployeeId(getEid());
        borrowMoneyBean.setUserId(getEid());
        borrowMoneyBean.setApproverId(chaosongren_id);
        borrowMoneyBean.setDepartmentId(AppContext.getInstance().getDid());
        borrowMoneyBean.setDepartmentName(mTvJ.getText().toString());
        borrowMoneyBean.setCorporateId(AppContext.getInstance().getCid());
        if (getSplit(list_pic) != null) {
            borrowMoneyBean.setPic(getSplit(list_pic));
        }
        borrowMoneyBean.setCopyUserIds(copyUserId);
        borrowMoneyBean.setBorrowday(mTimeStart.getText().toString());
        borrowMoneyBean.setBackday(mTimeEnd.getText().toString());
        borrowMoneyBean.setWorkContent(mContent.getText().toString());
        borrowMoneyBean.setReviewedUserIds(getSplit(list_chaosongren_eid));
        borrowMoneyBean.setReviewedUserNames(getSplit(list_chaosongren_name));
        borrowMoneyBean.setCopyUserNames(getSplit(list_chaosong_name));
        borrowMoney.setBorrowMoneyBean(borrowMoneyBean);

        // Only the inner bean is serialized; the BorrowMoney wrapper it was attached to is not
        // part of the request body.
        String borrJson = new Gson().toJson(borrowMoneyBean);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                borrJson);

        // The request is skipped when DateTimeClick reports a repeat tap.
        if (!DateTimeClick.isDoubleClick()) {
            ApiClient2.getApis_Renzi().addExborrow(body).enqueue(new retrofit2.Callback<BaseMode>() {
                @Override
                public void onResponse(Call<BaseMode> call, Response<BaseMode> response) {
                    dismissLoadingDialog();
                    // Success requires a body whose error code equals 1. Anything else shows the
                    // body's error code, or the HTTP status when there is no body, e.g. "500".
                    if (response.body() != null && 1 == (response.body().getErrorCode())) {
                        showToast("提交成功");
                        finish();
                    } else {
                        showToast(response.body() != null ? response.body().getErrorCode() + "" : response.code() + "");
                    }
                }

                @Override
                public void onFailure(Call<BaseMode> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast("提交失败");
                }
            });
        }
    }

    /**
     * Joins the non-null entries with commas, and an empty list gives "". A null last entry leaves
     * no trailing comma, so ["a", null] becomes "a".
     */
    public String getSplit(List<String> list) {

        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i) != null) {
                if (!first) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(list.get(i));
                first = false;
            }
        }
        return stringBuilder.toString();
    }


    @Override
    public void onResume() {
        super.onResume();
        setApprove(true);
        setCopy(true);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback, including the self-rescheduling refresh
        // task, so it stops touching the views after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
