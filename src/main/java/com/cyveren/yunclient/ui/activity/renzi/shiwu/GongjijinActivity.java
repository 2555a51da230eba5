/*
 * Shows the signed-in user's housing-fund payment figures for one selected month. initData fills
 * the header from AppContext user info, sets the title and calls getData for the current month.
 * currentYear and currentMonth are shared state: the previous/next arrows, both month pickers and
 * getData read or change them, and each change is followed by a title refresh and a new request. A
 * reply for a month that is no longer selected is dropped, so quick paging only shows the latest
 * month's values. ButterKnife fills the view fields in onCreate.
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
import com.cyveren.yunclient.entity.base.BaseMode2;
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

import retrofit2.Call;

public class GongjijinActivity extends BaseActivity {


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
     * One-based month from 1 to 12, kept in step with currentYear by titleTimeChanged.
     */
    private int currentMonth;
    private int currentYear;


    /**
     * Created lazily on the first title() call and reused after that.
     */
    PopDateHelper_YM mPopDate;
    PopDateHelperYM mPopDateHelperYM;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_new_gongjijin);
    }
    @Override
    protected void initData(Bundle state) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusbarColorUtils.setStatusBarDarkIcon(this, getResources().getColor(R.color.black));
        ImageLoader.displayByUrlWithErrorPortrait(mContext, AppContext.getInstance().getUserInfo().getPic(), mLogo);
        mNickname.setText(AppContext.getInstance().getUserInfo().getRealname());
        initTitle("公积金查询");
        initCurrentTime();
        setTitle();
        getData();
    }

    /**
     * Zero-padded month text from the most recent getData call; the response check compares
     * against it.
     */
    private String yue;
    public void getData() {
        // Pads single-digit months, so month 3 gives "03" and month 11 gives "11", giving a period
        // of year, dash, two-digit month.
        if(currentMonth<10){
            yue = "0" + currentMonth;
        }else {
            yue = currentMonth + "";
        }
        final String period = currentYear + "-" + yue;
        // The same period is passed as both range start and range end, so the request covers
        // exactly one month.
        Call<BaseMode2<SocialList>> sin = ApiClient2.getManager().getEmpSocialList(AppContext.getInstance().getCid(),
                currentYear + "-" + yue,
                currentYear + "-" + yue,
                getEid());
        sin.enqueue(new MyCallback2<SocialList>() {
            @Override
            public void onSuccess(SocialList data, String msg) {
                // getData may run again before this reply arrives; if the year or padded month has
                // changed since, this stale result is ignored so older data can't overwrite the
                // newer month.
                if (!period.equals(currentYear + "-" + yue)) {
                    return;
                }
                date.setText(period);
                // Each amount is shown with two decimals, e.g. 123.4 becomes "123.40"; formatting
                // follows the default locale.
                danwei.setText(String.format("%.2f",Double.valueOf(data.getAll().getZfEnterprisePayment())));
                danweibujiao.setText(String.format("%.2f",Double.valueOf(data.getAll().getAddHouseEnterprisePaymentSum())));
                geren.setText(String.format("%.2f",Double.valueOf(data.getAll().getZfPersonalPayment())));
                gerenbujiao.setText(String.format("%.2f",Double.valueOf(data.getAll().getAddHousePersonalPaymentSum())));
            }

            @Override
            public void onSuccess(SocialList data, SocialList dd, String msg) {

            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * 获取当前的日期
     */
    public void initCurrentTime() {
        // Utils.clearData runs first; Calendar.MONTH is zero-based, so one is added to match
        // currentMonth's 1 to 12 range.
        Utils.clearData();
        Calendar mycalendar = Calendar.getInstance();//获取当前日期
        currentYear = mycalendar.get(Calendar.YEAR);
        currentMonth = mycalendar.get(Calendar.MONTH) + 1;
    }


    /**
     * 设置标题
     */
    public void setTitle() {
        // The month is not padded here, so March shows as the year followed by "3月".
        mTitle.setText(currentYear + "年" + currentMonth + "月");
    }

    /**
     * 月份
     */
    public void title(final View p0) {
        // The picker is built once, and the listener attached at creation keeps working on later
        // shows.
        if (mPopDate == null) {
            mPopDate = new PopDateHelper_YM(mContext, 2);
            mPopDate.setOnClickOkListener(new PopDateHelper_YM.OnClickOkListener() {
                @Override
                public void onClickOk(String year, String month) {
                    // Only the picked year is parsed; a parse failure is swallowed, leaving the
                    // state and the screen unchanged.
                    try {
                        currentYear = Integer.parseInt(year);
                        setTitle();
                        getData();
                    } catch (Exception e) {
                    }
                }
            });
        }
        mPopDate.show(p0);
    }

    public void bindClick(View p0) {
        switch (p0.getId()) {
            case R.id.lastMonthImg://上个月
                titleTimeChanged(false);
                break;
            case R.id.nextMonthImg://下一个月
                titleTimeChanged(true);
                break;
            // Tapping the title opens the year-month picker in titledialog, not title().
            case R.id.mtitle:
                    titledialog(p0);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }


    }

    /**
     * 月份选择
     *
     * @param v
     */
    private void titledialog(View v) {

        // A fresh picker and listener are created on each tap.
        mPopDateHelperYM = new PopDateHelperYM(mContext);
        mPopDateHelperYM.setOnClickOkListener(new PopDateHelperYM.OnClickOkListener() {
            @Override
            public void onClickOk(String date) {
                // Expects the picked string to start with a four-digit year, one separator
                // character and a two-digit month (characters 0 to 3 and 5 to 6); a shorter string
                // throws here.
                currentYear = Integer.parseInt(date.substring(0, 4));
                currentMonth = Integer.parseInt(date.substring(5, 7));
                mTitle.setText(date.substring(0, 4) + "年" + date.substring(5, 7) + "月");
                getData();
            }
        });
        mPopDateHelperYM.show(v);
    }

    /**
     * 设置选择日期改变
     *
     * @param isNext 点下一个月按钮
     */
    private void titleTimeChanged(boolean isNext) {
        // Wraps across years: going back from month 1 gives month 12 of the previous year, and
        // going forward from 12 gives month 1 of the next.
        if (!isNext) {
            if (currentMonth == 1) {
                currentMonth = 12;
                currentYear -= 1;
            } else {
                currentMonth -= 1;
            }
        } else {
            if (currentMonth == 12) {
                currentMonth = 1;
                currentYear += 1;
            } else {
                currentMonth += 1;
            }
        }
        setTitle();
        getData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base onCreate and fills the view fields and click routes set up
        // in GongjijinActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
