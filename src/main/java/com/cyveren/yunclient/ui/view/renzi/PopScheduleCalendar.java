/*
 * Shows a bottom popup with a month calendar that marks one user's work schedule and returns a
 * chosen date. The fields currentYear, currentMonth and currentDay are shared by all the code
 * here: the title, the arrow buttons, page swipes and day taps update them, and getMonthData and
 * the formatters read them. Each month change triggers getMonthData, which loads that month's
 * schedule into the adapter as marks. init must run initView before initTitle and initMonthPager,
 * which use the views it finds. The caller should call setOnClickOkListener before the user can
 * press OK, since the OK handler calls the listener with no null check.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.Schedule;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.view.renzi.calendar.CustomDayViewSchedule;
import com.cyveren.yunclient.widget.calendar.component.CalendarAttr;
import com.cyveren.yunclient.widget.calendar.component.CalendarViewAdapter;
import com.cyveren.yunclient.widget.calendar.interf.OnSelectDateListener;
import com.cyveren.yunclient.widget.calendar.model.CalendarDate;
import com.cyveren.yunclient.widget.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 工作日历弹窗
 */
public class PopScheduleCalendar {
    private Context context;
    private PopupWindow pop;
    private View view;

    /**
     * Month is 1-based, since it is Calendar.MONTH + 1; for example March is 3.
     */
    private int currentYear, currentMonth, currentDay;
    private String targetUid;

    private MonthPager mMonthPager;
    private CalendarViewAdapter calendarAdapter;
    private TextView mTitle;
    private OnClickOkListener onClickOkListener;
    /**
     * Maps each DateBean's date string to its bean and is rebuilt on every successful fetch.
     */
    private HashMap<String, Schedule.DateBean> thisMonthMarkerData;

    public PopScheduleCalendar(Context context, String targetUid) {
        this.context = context;
        this.targetUid = targetUid;
        init();
    }

    /**
     * initTitle must run before getMonthData, because it sets the year and month that the request
     * sends.
     */
    public void init() {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_schedule_calendar, null);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initPop();
        initView();
        initTitle();
        initMonthPager();
        getMonthData();
    }

    private void initPop() {
        pop.setAnimationStyle(android.R.style.Animation_InputMethod);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // The popup gets a non-null background so that outside touches can dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Undoes the 0.4 dimming that show applies to the host window.
        pop.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    private void initTitle() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Month is zero-padded to two digits, so month 3 shows as "03月".
        mTitle.setText(currentYear + "年" + (currentMonth < 10 ? "0" + currentMonth : currentMonth) + "月");
        //上一个月
        view.findViewById(R.id.lastMonthImg).setOnClickListener(v -> {
            // Going back from January wraps to December of the previous year.
            if (currentMonth == 1) {
                currentMonth = 12;
                currentYear--;
            } else
                currentMonth--;
            //切换月份后选中1号
            currentDay = 1;
            mTitle.setText(currentYear + "年" + (currentMonth < 10 ? "0" + currentMonth : currentMonth) + "月");
            if (mMonthPager == null) return;
            // The pager moves one page back, and the adapter is refreshed around day 1 of the new
            // month before marks are fetched.
            mMonthPager.selectOtherMonth(-1);

            calendarAdapter.notifyDataChanged(new CalendarDate(currentYear, currentMonth, currentDay));
            getMonthData();
        });
        //下一个月
        view.findViewById(R.id.nextMonthImg).setOnClickListener(v -> {
            // Going forward from December wraps to January of the next year.
            if (currentMonth == 12) {
                currentMonth = 1;
                currentYear++;
            } else {
                currentMonth++;
            }
            currentDay = 1;
            mTitle.setText(currentYear + "年" + (currentMonth < 10 ? "0" + currentMonth : currentMonth) + "月");
            if (mMonthPager == null) return;
            mMonthPager.selectOtherMonth(1);

            calendarAdapter.notifyDataChanged(new CalendarDate(currentYear, currentMonth, currentDay));
            getMonthData();
        });

    }


    private void initMonthPager() {
        calendarAdapter = new CalendarViewAdapter(
                context,
                getSelectDataListener(),
                CalendarAttr.CalendayType.MONTH,
                new CustomDayViewSchedule(context)
        );
        mMonthPager.setAdapter(calendarAdapter);
        mMonthPager.setItemHeight(55);
        mMonthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Alpha is sqrt(1 - |offset|), so the centred page is fully opaque and a page
        // three-quarters off screen has alpha 0.5.
        mMonthPager.setPageTransformer(false, (page, position) ->
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position))));

        mMonthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter's pager list is indexed by position modulo its size; for example,
                // position 7 with 3 pagers uses index 1.
                ArrayList<com.cyveren.yunclient.widget.calendar.view.Calendar> pagers = calendarAdapter.getPagers();
                com.cyveren.yunclient.widget.calendar.view.Calendar calendar = pagers.get(position % pagers.size());
                //更新头部日期
                currentYear = calendar.getSeedDate().getYear();
                currentMonth = calendar.getSeedDate().getMonth();
                currentDay = calendar.getSeedDate().getDay();
                mTitle.setText(currentYear + "年" + (currentMonth < 10 ? "0" + currentMonth : currentMonth) + "月");

                getMonthData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        mTitle = (TextView) view.findViewById(R.id.title);
        mMonthPager = (MonthPager) view.findViewById(R.id.calendar_view);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> pop.dismiss());
        // OK waits 300 ms, then reports the current date as yyyy-MM-dd and dismisses the popup.
        view.findViewById(R.id.btnOK).setOnClickListener(v -> new Handler().postDelayed(() -> {
            onClickOkListener.onClickOk(getCurrentYMD());
            pop.dismiss();
        }, 300));
    }

    public void getMonthData() {
        // The year and month are copied because the fields can change while the request is in
        // flight.
        final int requestYear = currentYear, requestMonth = currentMonth;
        // The request sends the target uid, the month as yyyy-MM and the company id from
        // AppContext.
        ApiClient.getApis_Renzi().workShowList(targetUid, getCurrentYM(), AppContext.getInstance().getCid()).enqueue(new MyCallback<Schedule>() {
            @Override
            public void onSuccess(Schedule schedule, String msg) {
                // A fresh map keeps marks from one month out of another; if two beans share a
                // date, the later one wins.
                thisMonthMarkerData = new HashMap<>();
                List<Schedule.DateBean> date = schedule.getDate();
                for (int i = 0; i < date.size(); i++) {
                    Schedule.DateBean dateBean = date.get(i);
                    thisMonthMarkerData.put(dateBean.getDate(), dateBean);
                }
                // Marks are stored under the year and month that were current when the request
                // was sent.
                calendarAdapter.setMarkDataSchedule(requestYear, requestMonth, thisMonthMarkerData);
                calendarAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int erroCode, String msg) {
                // On failure the request only shows a toast and leaves the adapter's existing
                // marks as they are.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void show(View view) {
        // The calendar is redrawn 800 ms after showing, and the host window is dimmed to 0.4 until
        // dismissal.
        new Handler().postDelayed(() -> calendarAdapter.notifyDataSetChanged(), 800);
        setBackgroundAlpha(0.4f);
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    //返回yyyy-MM
    public String getCurrentYM() {
        // Months below 10 get a leading zero, so year Y and month 3 give "Y-03".
        String month = (currentMonth < 10 ? "0" + currentMonth : "" + currentMonth);
        return currentYear + "-" + month;
    }

    //返回yyyy-MM-dd
    public String getCurrentYMD() {
        // The day is padded the same way, so day 7 appends "-07".
        String day = (currentDay < 10 ? "0" + currentDay : "" + currentDay);
        return getCurrentYM() + "-" + day;
    }

    private OnSelectDateListener getSelectDataListener() {
        return new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // A day tap only updates the fields; it changes neither the title nor the marks.
                currentYear = date.getYear();
                currentMonth = date.getMonth();
                currentDay = date.getDay();
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                mMonthPager.selectOtherMonth(offset);
            }
        };
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        if (context != null) {
            // Casts context to Activity, so a non-Activity context throws here.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    /**
     * Receives the selected date formatted as yyyy-MM-dd.
     */
    public interface OnClickOkListener {
        void onClickOk(String date);
    }
}
