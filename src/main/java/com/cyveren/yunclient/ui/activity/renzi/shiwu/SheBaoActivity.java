/*
 * Shows the logged-in user's social insurance sums for one month and lets the user move between
 * months. currentYear and currentMonth hold the selected month. The arrows, the month picker and
 * the year picker each change that month, redraw the title and call getData(). getData() formats
 * the month as year-MM, requests that single period, and fills four TextViews with two-decimal
 * amounts. A response is ignored if the selected month changed while the request was in flight.
 */
package com.cyveren.yunclient.ui.activity.renzi.shiwu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.manager.SocialList;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.StatusbarColorUtils;
import com.cyveren.yunclient.widget.calendar.Utils;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelperYM;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelper_YM;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import java.util.Calendar;

/**
 * 社保查询
 */
public class SheBaoActivity extends BaseActivity {

    TextView mTitle;
    ImageView mLastMonthImg;
    ImageView mNextMonthImg;
    ImageView mLogo;
    TextView mNickname;
    TextView date;
    TextView danwei;
    TextView geren;
    TextView danweibujiao;
    TextView gerenbujiao;

    /**
     * currentMonth runs from 1 to 12, unlike Calendar.MONTH.
     */
    private int currentYear;
    private int currentMonth;
    PopDateHelper_YM mPopDate;
    /**
     * Zero-padded month text that getData() writes and the response callback reads back. For
     * example, month 3 gives "03" and month 11 gives "11".
     */
    private String yue;
    PopDateHelperYM mPopDateHelperYM;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_new_shebao);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusbarColorUtils.setStatusBarDarkIcon(this, getResources().getColor(R.color.black));
        ImageLoader.displayByUrlWithErrorPortrait(mContext,AppContext.getInstance().getUserInfo().getPic(),mLogo);
        mNickname.setText(AppContext.getInstance().getUserInfo().getRealname());
        initTitle("社保查询");
        // initCurrentTime() has to run before setTitle() and getData(), because both read
        // currentYear and currentMonth.
        initCurrentTime();
        setTitle();

        getData();

    }

    public void getData(){
        if (currentMonth<10){
            yue="0"+currentMonth;
        }else {
            yue=""+currentMonth;
        }
        final String period = currentYear+"-"+yue;
        // The same period is passed as both start and end, so the request covers exactly one
        // month.
        ApiClient2.getManager().getEmpSocialList(AppContext.getInstance().getCid(),currentYear+"-"+yue,
                currentYear+"-"+yue,getEid()).enqueue(new MyCallback2<SocialList>() {
            @Override
            public void onSuccess(SocialList result, String msg) {
                // Drops a late response when the user has switched to another month since this
                // request was sent, so old figures never overwrite the newer selection.
                if (!period.equals(currentYear+"-"+yue)) {
                    return;
                }
                date.setText(period);
                // Each sum has to be a numeric string, or Double.valueOf throws. String.format
                // uses the device's default locale, so the decimal separator can vary between
                // devices.
                danwei.setText(String.format("%.2f",Double.valueOf(result.getAll().getSocialEnterprisePaymentSum())));
                danweibujiao.setText(String.format("%.2f",Double.valueOf(result.getAll().getAddSocialEnterprisePaymentSum())));
                geren.setText(String.format("%.2f",Double.valueOf(result.getAll().getSocialPersonalPaymentSum())));
                gerenbujiao.setText(String.format("%.2f",Double.valueOf(result.getAll().getAddSocialPersonalPaymentSum())));
            }

            @Override
            public void onSuccess(SocialList result, SocialList result2, String msg) {

            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code,msg);
            }
        });
    }

    public void initCurrentTime() {
        Utils.clearData();
        Calendar instance = Calendar.getInstance();
        currentYear = instance.get(Calendar.YEAR);
        // Adds 1 because Calendar.MONTH counts January as 0.
        currentMonth = instance.get(Calendar.MONTH) + 1;
    }

    public void setTitle() {
        mTitle.setText(currentYear+"年"+currentMonth+"月");
    }

    /**
     * Only the year is taken from this picker and currentMonth is kept. The picker is built once
     * and reused. If the value does not parse, the handler returns before the title or data
     * change.
     */
    public void title(View view){
        if (mPopDate == null) {
            mPopDate = new PopDateHelper_YM(mContext, 2);
            mPopDate.setOnClickOkListener(new PopDateHelper_YM.OnClickOkListener() {
                @Override
                public void onClickOk(String date,String date2) {
                    try {
                        currentYear = Integer.parseInt(date);
                        setTitle();
                        getData();
                    } catch (Exception e) {
                        return;
                    }
                }
            });
        }
        mPopDate.show(view);
    }


    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mtitle:
                titledialog(view);
                break;
            case R.id.lastMonthImg:
                titleTimeChanged(false);
                break;
            case R.id.nextMonthImg:
                titleTimeChanged(true);
                break;
        }
    }

    /**
     * This builds a new picker on every tap. The chosen value must have the year at characters 0-3
     * and the month at 5-6, or substring or parseInt throws. The title is written from the raw
     * substrings, so month "07" displays with its zero, while setTitle() would show 7.
     */
    private void titledialog(View view) {
        mPopDateHelperYM = new PopDateHelperYM(mContext);
        mPopDateHelperYM.setOnClickOkListener(new PopDateHelperYM.OnClickOkListener() {
            @Override
            public void onClickOk(String date) {
                currentYear = Integer.parseInt(date.substring(0, 4));
                currentMonth = Integer.parseInt(date.substring(5, 7));
                mTitle.setText(date.substring(0, 4) + "年" + date.substring(5, 7) + "月");
                getData();
            }
        });
        mPopDateHelperYM.show(view);
    }

    /**
     * Wraps at year boundaries: going back from month 1 gives month 12 of the previous year, and
     * going forward from month 12 gives month 1 of the next year.
     */
    private void titleTimeChanged(boolean increase) {
        if (!increase) {
            if (currentMonth == 1) {
                currentMonth = 12;
                currentYear--;
            } else {
                currentMonth--;
            }
        } else {
            if (currentMonth == 12) {
                currentMonth = 1;
                currentYear++;
            } else {
                currentMonth++;
            }
        }
        setTitle();

        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Butter Knife finds SheBaoActivity_ViewBinding, which fills the view fields and attaches
        // the click handlers.
        ButterKnife.bind(this);
    }
}
