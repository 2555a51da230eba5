/*
 * Runs a salary statistics screen where the user picks a start month and then an end month, after
 * which the presenter is asked for that range's pay totals and the result is shown as a list of
 * pay slips. initTimePicker builds the start picker once; initEndTimePicker builds a new end
 * picker on each tap because its allowed range depends on the stored start month (beginTime),
 * which CompareTime also reads. initData fills the header and total and installs a fresh
 * QuickAdapterNew. Each slip row can run a per-second countdown to its auto-confirm deadline, and
 * every running timer is kept in one shared list so rebinding, new results and onDestroy can
 * cancel it.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.TotalSalaryBean;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.renzi.salary.presenter.StatisticalPresenter;
import com.cyveren.yunclient.ui.activity.renzi.salary.view.StatisticalView;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.verification.utils.DateTimeUtils;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The annotation supplies the content layout; the typed presenter comes from createPresenter.
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_statistical

)
public class StatisticalActivity extends BaseMvpActivity<StatisticalPresenter> implements StatisticalView {
    /**
     * The view fields below are filled by StatisticalActivity_ViewBinding from the layout ids and
     * set to null again when it unbinds.
     */
    TextView mTvStartTime;
    TextView mTvEndTime;
    LinearLayout mUserLayout;
    RecyclerView mRecyclerView;
    TextView mTvTotalAmount;
    TextView mTvUserName;
    TextView mTvMark;
    View mLineView;
    View mGrayLineView;
    /**
     * Start-month picker, built once in initView and shown on every tap of the start label.
     */
    private TimePickerView pvTime;
    /**
     * Chosen start month; null means none is chosen, and initEndTimePicker refuses to open while
     * it is null.
     */
    private Date beginTime;
    /**
     * Replaced with a new instance on every initData call, so older adapters are dropped.
     */
    private QuickAdapterNew mAdapterNew;
    /**
     * Holds only the most recently started row timer; the list below is what cancellation actually
     * goes through.
     */
    CountDownTimer countDownTimer;
    /**
     * Every countdown started by row binding, so all of them can be stopped before the screen is
     * destroyed or a new result replaces the rows.
     */
    private final List<CountDownTimer> countDownTimers = new ArrayList<>();

    /**
     * Cancels first and then empties the list, so no timer is left running once its entry is gone.
     */
    private void cancelCountDownTimers() {
        for (CountDownTimer timer : countDownTimers) timer.cancel();
        countDownTimers.clear();
    }

    @Override
    protected void onDestroy() {
        // Timers are stopped before the base teardown so no tick writes into views of a destroyed
        // screen.
        cancelCountDownTimers();
        super.onDestroy();
    }

    @Override
    protected StatisticalPresenter createPresenter() {
        return new StatisticalPresenter(this);
    }

    /**
     * Sets the title, draws a watermark with the signed-in user's real name, and builds the start
     * picker; OnClick calls pvTime.show(), so the picker must exist before the start label can be
     * tapped.
     */
    @Override
    public void initView() {
        super.initView();
        initTitle("多月份统计");
        Watermark.getInstance(context).setTextSize(20)//字体尺寸
                .setText("人事邦App")//水印内容，string
                .setNameText(AppContext.getInstance().getUserInfo().getRealname())
                .show(this);
        initTimePicker();

    }

    //    点击事件：清除所选月份、选择开始/结束月份
    public void OnClick(View view) {
        switch (view.getId()) {
            // Resets both labels to their grey placeholder and underline, clears beginTime so the
            // end picker will not open, and hides the greeting, remark and result list.
            case R.id.image_delete:
                mTvStartTime.setTextColor(getResources().getColor(R.color.m999999));
                mLineView.setBackgroundColor(getResources().getColor(R.color.mdcdcdc));
                mTvStartTime.setText("选择开始月份");
                mTvEndTime.setTextColor(getResources().getColor(R.color.m999999));
                mGrayLineView.setBackgroundColor(getResources().getColor(R.color.mdcdcdc));
                mTvEndTime.setText("选择结束月份");
                beginTime = null;
                mUserLayout.setVisibility(View.GONE);
                mTvMark.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.tv_start_time:
                pvTime.show();
                break;
            case R.id.tv_end_time:
                // The end picker is rebuilt here each time rather than cached, because its bounds
                // come from the current beginTime.
                initEndTimePicker();
                break;
        }
    }


    /**
     * 选择开始时间
     */
    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January.
        selectedDate.set(2020, 0, 1);


        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Upper bound is day 1 of the current month, so the start wheel cannot go past the current
        // month.
        endDate.set(year, endDate.get(Calendar.MONTH), 1);

        // On a pick the date is stored before CompareTime runs, because CompareTime reads
        // beginTime; a failed check only shows a toast and the pick is still applied. Any earlier
        // end month is cleared and the results are hidden, since they may no longer match the new
        // start.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            beginTime = date;
            //开始月份晚于当前月份时提示
            if (!CompareTime()) {
                showtoast("开始时间不能选择未来日期");
            }
            mTvStartTime.setText(DateTimeUtils.dateToString(DateTimeUtils.simpleMonth, date.toString()));
            mTvStartTime.setTextColor(getResources().getColor(R.color.colorPrimary));
            mLineView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTvEndTime.setTextColor(getResources().getColor(R.color.m999999));
            mGrayLineView.setBackgroundColor(getResources().getColor(R.color.mdcdcdc));
            mTvEndTime.setText("选择结束月份");
            mUserLayout.setVisibility(View.GONE);
            mTvMark.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Turns the dialog into a full-width sheet at the bottom of the screen with a slide
        // animation and a light dim; the end picker applies the same styling.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.cyveren.yunclient.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * 选择结束时间
     */
    public void initEndTimePicker() {
        if (beginTime == null) {
            showtoast("请选择开始时间");
        } else {
            // Year and month come from formatting beginTime as "yyyy-MM" and splitting on "-", so
            // the month is 1-based: March 2024 gives "2024-03", then 2024 and 3.
            int beginYear = Integer.parseInt((new SimpleDateFormat("yyyy-MM").format(beginTime).toString().split("-"))[0]);
            int beginMonth = Integer.parseInt((new SimpleDateFormat("yyyy-MM").format(beginTime).toString().split("-"))[1]);

            Calendar calendar = Calendar.getInstance();
            // Adds one so the current month is 1-based too and can be compared with beginMonth.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);

            if (!CompareTime()) {
                showtoast("开始时间不能选择未来日期");
                return;
            }
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();


            // When the start is the current month, the range reaches up to three months ahead.
            // Start May with today in May: the start is set to index 5 (June, because the 1-based
            // month is used as a 0-based index), and the end is today plus 3 months, index 7
            // (August).
            if (beginMonth == month && beginYear == year) {
                calendar.setTime(new Date());
                // Here the three-month step crosses into the next year. Start December 2024: today
                // plus 3 months is March 2025 (index 2), the start is January 2025 and the end is
                // index 1 (February 2025). Start November 2024: the start is December 2024 and the
                // end is January 2025.
                if (beginMonth == 10 || beginMonth == 11 || beginMonth == 12) {
                    calendar.add(Calendar.MONTH,3);
                    int newYear = calendar.get(Calendar.YEAR);
                    int newMonth = calendar.get(Calendar.MONTH);
                    if (beginMonth == 12)
                        startDate.set(newYear, 0, 1);
                    else
                        startDate.set(beginYear, beginMonth, 1);
                    endDate.set(newYear, newMonth-1, 1);
                } else {
                    calendar.add(Calendar.MONTH, 3);
                    int newMonth = calendar.get(Calendar.MONTH);
                    startDate.set(beginYear, beginMonth, 1);
                    endDate.set(beginYear, newMonth, 1);
                }
            } else {
                // Otherwise the range runs from the month after the start to the current month.
                // Start March 2023 with today in June 2024 gives April 2023 to June 2024. A
                // December start passes index 12, which lenient Calendar rolls over to January of
                // the next year.
                startDate.set(beginYear, beginMonth, 1);
                endDate.set(year, month-1, 1);
            }

            // The picked date is split into year and 1-based month in the same way as beginTime,
            // so the two can be compared.
            TimePickerView pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
                int beginYear1 = Integer.parseInt((new SimpleDateFormat("yyyy-MM").format(date).toString().split("-"))[0]);
                int beginMonth1 = Integer.parseInt((new SimpleDateFormat("yyyy-MM").format(date).toString().split("-"))[1]);

                // Only a pick in the same year as the start is checked; a pick in any other year
                // passes straight through to the request.
                if (beginYear == beginYear1 && beginMonth1 <= beginMonth) {
                    showtoast("结束时间必须大于开始时间");
                } else {
                    mTvEndTime.setText(DateTimeUtils.dateToString(DateTimeUtils.simpleMonth, date.toString()));
                    mTvEndTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mGrayLineView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    // Both bounds are sent as strings in the DateTimeUtils.simpleMonth format,
                    // built from each Date's toString(), together with the user id from
                    // AppContext.
                    presenter.getTotalSalary(AppContext.getInstance().getUserId_2(),
                            DateTimeUtils.dateToString(DateTimeUtils.simpleMonth, beginTime.toString().trim()),
                            DateTimeUtils.dateToString(DateTimeUtils.simpleMonth, date.toString().trim()));
                }
            }).setDate(startDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .isDialog(true)
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .isAlphaGradient(true)
                    .build();


            Dialog mDialog = pickerView.getDialog();
            if (mDialog != null) {

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pickerView.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(com.cyveren.yunclient.R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);
                }
            }
            // Shown at once, unlike the start picker, because this instance is built for this tap
            // only.
            pickerView.show();
        }
    }


    /**
     * Returns true when the start year is before the current year; otherwise it returns true when
     * the start month is not after the current month. With today in June 2024, a start of November
     * 2023 gives true and August 2024 gives false. Both callers run it only after beginTime has
     * been set.
     */
    public boolean CompareTime() {
        int beginYear = Integer.parseInt((new SimpleDateFormat("yyyy-MM").format(beginTime).toString().split("-"))[0]);
        int beginMonth = Integer.parseInt((new SimpleDateFormat("yyyy-MM").format(beginTime).toString().split("-"))[1]);

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        return beginYear < year ? true : beginMonth <= month ? true : false;
    }


    /**
     * Shows the greeting, a remark or a no-data message, and the total amount, then rebuilds the
     * slip list from the response.
     */
    @Override
    public void initData(TotalSalaryBean totalSalaryBean, String msg) {
        mUserLayout.setVisibility(View.VISIBLE);
        mTvUserName.setText(AppContext.getInstance().getUserInfo().getRealname() + "，工作辛苦了！");
        // A null data list replaces any remark with the fixed message asking the user to pick
        // other months. A non-null list shows the remark only when one is present.
        if (totalSalaryBean.getDataList() != null) {
            if (totalSalaryBean.getRemarks() != null) {
                mTvMark.setVisibility(View.VISIBLE);
                mTvMark.setText(totalSalaryBean.getRemarks());
            } else mTvMark.setVisibility(View.GONE);
        } else {
            mTvMark.setVisibility(View.VISIBLE);
            mTvMark.setText("当前所选月份区间无数据，请重新选择起始月份");
        }
        // A null or empty total is shown as "0.00".
        String value = totalSalaryBean.getTotalSalary() != null && !TextUtils.isEmpty(totalSalaryBean.getTotalSalary())
                ? totalSalaryBean.getTotalSalary() : "0.00";
        mTvTotalAmount.setText(value);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Old row timers are cancelled before the new adapter goes in, so countdowns from the
        // previous result stop updating recycled holders.
        cancelCountDownTimers();
        // A new adapter is made for each result. Stable ids are simply row positions (see
        // getItemId).
        mAdapterNew = new QuickAdapterNew();
        mAdapterNew.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapterNew);
        if (totalSalaryBean.getDataList() != null) {
            mAdapterNew.getData().clear();
            mAdapterNew.setNewData(totalSalaryBean.getDataList());
        } else {
            // With no data list the adapter stays empty and shows the placeholder view.
            mAdapterNew.setEmptyView(EmptyViewUtil.getEmptyView(context, R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent)));
        }

    }

    @Override
    public void onError(String msg) {
        showtoast(msg);
    }

    /**
     * Splits a millisecond span into days, hours, minutes and seconds and joins only the non-zero
     * parts. For example, 90,061,000 ms is 1 day, 3,661,000 ms left is 1 hour, then 1 minute and 1
     * second, giving "1天1小时1分钟1秒". Spans under 1000 ms give an empty string.
     */
    public String getText(long time) {
        long days = time / (1000 * 60 * 60 * 24);
        long hours = (time / (1000 * 60 * 60)) - (days * 24);
        long minutes = (time / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
        long seconds = (time /1000) - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
        String gethours = "";
        if (days != 0) gethours += days+"天";
        if (hours != 0) gethours += hours+"小时";
        if (minutes != 0) gethours += minutes+"分钟";
        if (seconds != 0) gethours += seconds+"秒";
        return gethours;
    }

    /**
     * Binds one pay slip per row: payout date, unread and message markers, confirm state, a
     * countdown to auto-confirm, a nested list of line items, and feedback and confirm actions.
     */
    class QuickAdapterNew extends BaseQuickAdapter<TotalSalaryBean.DataListBean, BaseViewHolder> {

        public QuickAdapterNew() {
            // Starts empty; rows arrive through setNewData in initData.
            super(R.layout.item_salary_new, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TotalSalaryBean.DataListBean item) {
            // A row's timer is stored as a tag on its item view. Holders are recycled, so the
            // previous timer is cancelled and removed from the shared list before rebinding;
            // otherwise it would keep writing another slip's countdown into this row.
            Object oldTimer = baseViewHolder.itemView.getTag(R.id.timeTip);
            if (oldTimer instanceof CountDownTimer) {
                ((CountDownTimer) oldTimer).cancel();
                countDownTimers.remove(oldTimer);
                baseViewHolder.itemView.setTag(R.id.timeTip, null);
            }

            if (item.getTime() != null) {
                baseViewHolder.setVisible(R.id.time, true);
                // Parsing with "yyyy-MM-dd" reads only the leading date, so a value such as
                // "2024-03-05 10:00:00" is shown as "2024-03-05".
                SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd");
                String time = null;
                try {
                    // Normalises the payout time to yyyy-MM-dd. On a parse failure the raw string
                    // is shown.
                    time = form.format(form.parse(item.getTime()));
                    baseViewHolder.setText(R.id.time, "发放时间：" + time);
                } catch (ParseException e) {
                    e.printStackTrace();
                    baseViewHolder.setText(R.id.time, "发放时间：" + item.getTime());
                }
            } else {
                baseViewHolder.setVisible(R.id.time, false);
            }

            // In this adapter setGone(id, true) makes the view visible, so the red dot appears
            // when isHaveMsg is positive.
            if (item.getIsHaveMsg() > 0) {
                baseViewHolder.setGone(R.id.img_red, true);
            } else {
                baseViewHolder.setGone(R.id.img_red, false);
            }

            // The "new" marker shows unless isread is 1. The action button's label and background
            // follow isconfirm, where 1 means confirmed.
            baseViewHolder.setVisible(R.id.newTip, item.getIsread() == 1 ? false : true)
                    .setText(R.id.title, item.getTitle())
                    .setText(R.id.type, "类型：" + item.getType())
                    .setText(R.id.rightAction, item.getIsconfirm() == 1 ? "已确认" : "待确认")
                    .setBackgroundRes(R.id.rightAction, item.getIsconfirm() == 1 ? R.drawable.bg_button_gray_r : R.drawable.bg_button);


            // No countdown is shown for slips that are already confirmed or have no payout time.
            if (item.getIsconfirm() == 1 || item.getTime() == null) {
                baseViewHolder.setGone(R.id.timeTip, false);
            } else {
                @SuppressLint("SimpleDateFormat")
                java.util.Date date = TimeUtils.string2Date(item.getTime());//发放时间
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 10);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date1 = DateTimeUtils.getCurrentDate(simpleFormat);//当前时间
                String date2 = DateTimeUtils.dateToString(DateTimeUtils.format, calendar.getTime().toString());//发放时间+10天
                // Gets the gap between the deadline and now as day, hour, minute and second parts.
                // When all four are zero the row is shown as confirmed and no timer starts.
                List<Long> longs = DateTimeUtils.getTimeDifference(date2, date1);
                long day = longs.get(0);
                long hour = longs.get(1);
                long min = longs.get(2);
                long sencond = longs.get(3);
                if (day == 0 && hour == 0 && min == 0 && sencond == 0) {
                    baseViewHolder.setGone(R.id.timeTip, false);
                    // Only the label changes here; the slip's isconfirm flag stays as it was. The
                    // tap handler checks this label, so the row no longer opens the confirm
                    // dialog.
                    baseViewHolder.setText(R.id.rightAction, "已确认");
                    baseViewHolder.setBackgroundRes(R.id.rightAction, item.getIsconfirm() == 1 ? R.drawable.bg_button_gray_r : R.drawable.bg_button);
                } else {
                    baseViewHolder.setGone(R.id.timeTip, true);
                    // The remaining milliseconds until the deadline; the timer ticks once per
                    // second and writes the formatted remainder into the tip.
                    long l = calendar.getTimeInMillis() - System.currentTimeMillis();//剩余的时间戳
                    countDownTimer = new CountDownTimer(l, 1000) {
                        @Override
                        public void onTick(long l) {
                            baseViewHolder.setText(R.id.timeTip, getText(l) + "后自动确认");
                        }

                        @Override
                        public void onFinish() {
                            baseViewHolder.setGone(R.id.timeTip, false);
                            baseViewHolder.setText(R.id.rightAction, "已确认");
                            baseViewHolder.setBackgroundRes(R.id.rightAction, item.getIsconfirm() == 1 ? R.drawable.bg_button_gray_r : R.drawable.bg_button);
                        }
                    }.start();
                    // The timer is tagged on the row and added to the shared list, so a rebind, a
                    // new result or onDestroy can cancel it.
                    baseViewHolder.itemView.setTag(R.id.timeTip, countDownTimer);
                    countDownTimers.add(countDownTimer);
                }
            }

            // The nested line-item list is rebuilt on every bind from this slip's data.
            RecyclerView second_recyclerView = baseViewHolder.getView(R.id.recyclerview);
            second_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            AdapterInside adapter = new AdapterInside(item.getData());
            second_recyclerView.setAdapter(adapter);

            // Opens the feedback screen with the slip id passed under the key "id".
            baseViewHolder.setOnClickListener(R.id.feedback, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    startActivity(SalaryFeedbackActivity.class, bundle);
                }
            });

            baseViewHolder.setOnClickListener(R.id.rightAction, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check is on the button's label, not the data, so confirmed rows and rows
                    // relabelled by the countdown both ignore taps.
                    if ("待确认".equals(((TextView) v).getText().toString())) {
                        // The slip id is used to update the matching row after the server replies.
                        salaryConfirm(item.getId(), baseViewHolder.getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Ids are row positions, which fit setHasStableIds(true) only because each result set gets
         * a fresh adapter.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Lists one slip's pay items as a type and an amount.
         */
        class AdapterInside extends BaseQuickAdapter<TotalSalaryBean.DataListBean.DataBean, BaseViewHolder> {


            public AdapterInside(List<TotalSalaryBean.DataListBean.DataBean> list) {
                super(R.layout.item_salary, list);
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, TotalSalaryBean.DataListBean.DataBean item) {
                // Any exception while binding is caught, so the row is left with whatever was set
                // before it.
                try {
                    // The two pay-total types named here get the theme colour; every other type
                    // uses the default text colour.
                    if ("应发工资".equals(item.getDtype()) || "实发工资".equals(item.getDtype())) {
                        baseViewHolder.setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.theme_color));
                        baseViewHolder.setTextColor(R.id.money, ContextCompat.getColor(mContext, R.color.theme_color));
                    } else {
                        baseViewHolder.setTextColor(R.id.type, ContextCompat.getColor(mContext, R.color.m333333));
                        baseViewHolder.setTextColor(R.id.money, ContextCompat.getColor(mContext, R.color.m333333));
                    }
                    baseViewHolder.setText(R.id.type, item.getDtype())
                            .setText(R.id.money, item.getDwages());
                } catch (Exception e) {

                }

            }


        }

    }

    /**
     * Asks the user to confirm the slip and, on the positive button, sends the confirm request for
     * that id.
     */
    public void salaryConfirm(String id, int position) {
        new AlertDialog.Builder(StatisticalActivity.this)
                .setTitle("提示")
                .setMessage("是否确认工资条信息无误?")
                .setNegativeButton("我在看看", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ApiClient.getApis_Renzi().salaryConfirm(id).enqueue(new MyCallback<EmptyModel>() {
                            @Override
                            public void onSuccess(EmptyModel emptyModel, String msg) {
                                // Marks every row with a matching id as confirmed. The full
                                // refresh re-runs convert, which relabels the button and hides the
                                // countdown because isconfirm is now 1.
                                for (TotalSalaryBean.DataListBean bean : mAdapterNew.getData()) {
                                    if (TextUtils.equals(id, bean.getId())) bean.setIsconfirm(1);
                                }
                                mAdapterNew.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {

                            }
                        });
                    }
                }).show();

    }

}
