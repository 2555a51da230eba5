/*
 * Configures a shared approval form as an overtime request: type code "9", a required reason and a
 * "加班时长" duration row. Each of the two time rows opens its own date-time picker. Every confirmed
 * pick recomputes the gap between start and end through caculateDays, which stores it in the
 * inherited days field as minutes and shows it as hours and minutes. submit checks the form, joins
 * the recipient ids and posts everything in one request.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelperYMDHM;

public class JiaBanFragment extends BaseShenPiActionPageFragment {

    PopDateHelperYMDHM mPopDateHelperYMDHM1;
    PopDateHelperYMDHM mPopDateHelperYMDHM2;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The type code and the approve/copy flags are set before super.initData, so they are
        // already in place when the base initialization runs.
        mLayoutType.setVisibility(View.GONE);
        type = "9";
        mContent.setHint("加班原因(必填项)");
        mDaysTitle.setText("加班时长");
        setApprove(true);
        setCopy(true);
        super.initData(savedInstanceState);
    }


    @Override
    public void layout_time_start(View v) {
        // Each picker is built on first tap and reused afterwards, so its OK listener is
        // registered once; later taps only show it again.
        if (mPopDateHelperYMDHM1 == null) {
            mPopDateHelperYMDHM1 = new PopDateHelperYMDHM(mContext);
            mPopDateHelperYMDHM1.setOnClickOkListener(new PopDateHelperYMDHM.OnClickOkListener() {
                @Override
                public void onClickOk(String dateAndTime) {
                    mTimeStart.setText(dateAndTime);
                    caculateDays();
                }
            });
        }
        mPopDateHelperYMDHM1.show(v);
    }

    @Override
    public void layout_time_end(View v) {
        if (mPopDateHelperYMDHM2 == null) {
            mPopDateHelperYMDHM2 = new PopDateHelperYMDHM(mContext);
            mPopDateHelperYMDHM2.setOnClickOkListener(new PopDateHelperYMDHM.OnClickOkListener() {
                @Override
                public void onClickOk(String dateAndTime) {
                    mTimeEnd.setText(dateAndTime);
                    caculateDays();
                }
            });
        }
        mPopDateHelperYMDHM2.show(v);
    }

    /**
     * Only when both texts are present does it compute; days changes only on a positive
     * difference. On a non-positive one the end text is cleared, so submit still stops on the
     * empty end time even though days keeps its earlier value.
     */
    public double caculateDays() {
        String tstart = mTimeStart.getText().toString();
        String tend = mTimeEnd.getText().toString();
        if (!TextUtils.isEmpty(tstart) && !TextUtils.isEmpty(tend)) {
            // The result is treated as minutes: it is stored in days and formatted by getShowTime.
            long t = TimeUtils.getMins(tstart, tend);
            if (t > 0) {
                days = t;
                mDays.setText(getShowTime(days));
            } else {
                showToast("时间需晚于开始时间");
                mDays.setText("");
                mTimeEnd.setText("");
            }
        } else {
            mDays.setText("");
        }
        return days;
    }

    /**
     * Truncates to whole minutes. Above 60 it splits into hours and minutes, e.g. 135 gives
     * "2小时15分钟"; the test is strict, so exactly 60 gives "60分钟".
     */
    private String getShowTime(double days) {
        int mins = (int) days;
        if (mins > 60) {
            return mins / 60 + "小时" + mins % 60 + "分钟";
        } else {
            return mins + "分钟";
        }
    }

    public void submit() {
        // A zero duration or an empty start or end time blocks submission.
        if (days == 0 || TextUtils.isEmpty(mTimeStart.getText().toString())
                || TextUtils.isEmpty(mTimeEnd.getText().toString())) {
            showToast("请先完善加班时间");
            return;
        }
        if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
            showToast("请先填写加班原因");
            return;
        }
        // At least one entry in list_chaosongren_string is required before anything is sent.
        if (list_chaosongren_string.size() == 0) {
            showToast("请选择抄送人");
            return;
        }
        // Joins the ids with commas, e.g. ["3", "7"] gives "3,7"; an empty list leaves "".
        String chaosong_eid = "";
        if (list_chaosongren_eid.size() > 0) {
            chaosong_eid = list_chaosongren_eid.get(0);
            for (int i = 1; i < list_chaosongren_eid.size(); i++) {
                chaosong_eid += "," + list_chaosongren_eid.get(i);
            }
        }

        showLoadingDialog();
        // The duration is sent as whole minutes in text, e.g. days 95.0 becomes "95". On success
        // the dialog closes, the server message is shown and the host activity finishes.
        ApiClient.getApis_Renzi().post_jiaban(getUid(), AppContext.getInstance().getCid(),
                mTimeStart.getText().toString(),
                mTimeEnd.getText().toString(), ((int) days) + "",
                mContent.getText().toString(), getPics(), chaosong_eid)
                .enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel model, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }

}
