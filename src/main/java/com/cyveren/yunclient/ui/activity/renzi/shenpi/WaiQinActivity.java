/*
 * Fills in an errand (外勤) request on the shared approval form from BaseShenPiActionPage. The user
 * picks start and end times with two lazily made pickers. Each choice goes through caculateDays,
 * which rejects past dates and stores the span in minutes in days, then shows it as hours and
 * minutes. submit checks the required fields, joins approver and copy ids into comma-separated
 * strings, and posts them with the times, text, pictures and minutes through addErrands. initData
 * sets type, hint and flags before calling super.initData and adjusts the visible views after it.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.BaseMode2;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelperYMDH;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功    能： 外勤申请
 */
public class WaiQinActivity extends BaseShenPiActionPage {


    // 开始时间
    PopDateHelperYMDH mPopDateHelperYMDHM1;
    // 结束时间
    PopDateHelperYMDH mPopDateHelperYMDHM2;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("外勤申请");
        // type, setApprove and setCopy are set before super.initData so the base setup can use
        // them.
        type = "4";
        mContent.setHint("请简述下具体事情方便沟通（必填）");
        mLayoutType.setVisibility(View.GONE);
        setApprove(true);
        setCopy(true);
        super.initData(savedInstanceState);
        // Set after super.initData, so this value replaces whatever the base setup assigned.
        typeQingjiaUnit = 1;
        mTvChaosong.setVisibility(View.VISIBLE);
        mChaosong.setVisibility(View.VISIBLE);
        d.setVisibility(View.GONE);
        mDaysTitle.setText("外勤时长");
    }

    @Override
    public void layout_time_start(View view) {
        // The picker is built on the first tap and reused, so its OK listener is attached only
        // once.
        if (mPopDateHelperYMDHM1 == null) {
            mPopDateHelperYMDHM1 = new PopDateHelperYMDH(mContext);
            mPopDateHelperYMDHM1.setOnClickOkListener(new PopDateHelperYMDH.OnClickOkListener() {
                @Override
                public void onClickOk(String dateTime) {
                    mTimeStart.setText(dateTime);
                    caculateDays(dateTime);

                }
            });

        }
        mPopDateHelperYMDHM1.show(view);

    }

    @Override
    public void layout_time_end(View view) {
        if (mPopDateHelperYMDHM2 == null) {
            mPopDateHelperYMDHM2 = new PopDateHelperYMDH(mContext);
            mPopDateHelperYMDHM2.setOnClickOkListener(new PopDateHelperYMDH.OnClickOkListener() {
                @Override
                public void onClickOk(String dateTime) {
                    mTimeEnd.setText(dateTime);
                    caculateDays(dateTime);
                }
            });

        }
        mPopDateHelperYMDHM2.show(view);


    }


    /**
     * Compares the picked date with today through fixed substring positions (year 0–4, month 5–7,
     * day 8–10), so dateTime must start in yyyy-MM-dd form. A date before today clears the start
     * field and sets days to 0, whichever picker called this method. When both fields hold text,
     * TimeUtils.getMins gives the span; a positive span is stored and shown, and otherwise the end
     * field is cleared. Times on today's date pass the check regardless of the hour.
     */
    public double caculateDays(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so it is raised by one to compare with the 1–12 month in
        // the text.
        month++;
        if (Integer.parseInt(dateTime.substring(0, 4)) < year) {
            showToast("开始时间不得小于当前时间");
            mDays.setText("");
            mTimeStart.setText("");
            days = 0;
        } else if (Integer.parseInt(dateTime.substring(0, 4)) == year) {
            if (Integer.parseInt(dateTime.substring(5, 7)) < month) {
                showToast("开始时间不得小于当前时间");
                mDays.setText("");
                mTimeStart.setText("");
                days = 0;
            } else if (Integer.parseInt(dateTime.substring(5, 7)) == month) {
                if (Integer.parseInt(dateTime.substring(8, 10)) < day) {
                    showToast("开始时间不得小于当前时间");
                    mDays.setText("");
                    mTimeStart.setText("");
                    days = 0;
                }
            }
        }
        // The fields are read after any clearing above, so a rejected start date leaves the span
        // text empty.
        String mTvStart = mTimeStart.getText().toString();
        String mTvEnd = mTimeEnd.getText().toString();
        if (TextUtils.isEmpty(mTvStart) || TextUtils.isEmpty(mTvEnd)) {
            mDays.setText("");
        } else {
            long mins = TimeUtils.getMins(mTvStart, mTvEnd);
            // Zero counts as invalid, so equal start and end times are rejected.
            if (mins > 0) {
                days = mins;
                String day_  = getShowTime(days);
                mDays.setText(day_);
            } else {
                showToast("结束时间要大于开始时间");
                mDays.setText("");
                mTimeEnd.setText("");
            }
        }
        return days;
    }

    /**
     * For example, 135 minutes gives "2小时15分钟", while exactly 60 gives "60分钟" because the test is
     * strictly greater than 60.
     */
    private String getShowTime(double days){
        String min_;
        int mins = (int) days;
        if (mins > 60) {
            min_ = (mins / 60) + "小时" + (mins % 60) + "分钟";
        } else {
            min_ = mins + "分钟";
        }
        return min_;
    }


    @Override
    protected void setContentView() {
        // Uses the leave-request layout, with the differences applied in initData.
        setContentView(R.layout.activity_qingjia);
    }

    public void submit() {

        if (TextUtils.isEmpty(mTimeStart.getText().toString()) || TextUtils.isEmpty(mTimeEnd.getText().toString())) {
            showToast("请先填写外勤时间");
            return;
        }
        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请先填写简述");
            return;
        }
        // list_chaosongren_string holds the chosen approvers; at least one is required.
        if (list_chaosongren_string.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        showLoadingDialog();
        String mChaoSong = "";
        String mCopy = "";
        // For example, ids a, b and c become "a,b,c"; an empty list sends "".
        if (list_chaosongren_eid.size() > 0) {
            mChaoSong = list_chaosongren_eid.get(0);
            for (int i = 1; i < list_chaosongren_eid.size(); i++) {
                mChaoSong = mChaoSong + "," + list_chaosongren_eid.get(i);
            }

        }
        if (list_chaosong_eid.size() > 0) {
            mCopy = list_chaosong_eid.get(0);
            for (int i = 1; i < list_chaosong_eid.size(); i++) {
                mCopy = mCopy + "," + list_chaosong_eid.get(i);
            }
        }
        showLoadingDialog();
        // The final argument sends the span in minutes as an int.
        ApiClient2.getApis_YuyueButton().addErrands(mTimeStart.getText().toString(), mTimeEnd.getText().toString(),
                mChaoSong, getEid(), mContent.getText().toString(), AppContext.getInstance().getCid(), mCopy,
                getPics(), (int) days)
                .enqueue(new retrofit2.Callback<BaseMode2<EmptyModel>>() {
                    @Override
                    public void onResponse(Call<BaseMode2<EmptyModel>> call, Response<BaseMode2<EmptyModel>> response) {
                        dismissLoadingDialog();
                        if (response.body() == null) {
                            showToast("提交失败");
                        } else if (response.body().getErrorCode() == 1) {
                            showToast("提交成功");
                            finish();
                        } else {
                            showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseMode2<EmptyModel>> call, Throwable t) {
                        dismissLoadingDialog();
                        showToast("提交失败");
                    }
                });
    }
}
