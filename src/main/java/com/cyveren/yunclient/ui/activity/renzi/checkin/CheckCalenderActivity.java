/*
 * Shows a month calendar with marked days above two tabbed record lists, and keeps all three in
 * step with one selected date. The selected year, month and day live in the current fields, while
 * the title text "YYYY年MM月" is a second copy of the month. getCalendarErrorData reads the month
 * from that title, so every path that changes the month calls setTitle before fetching. Month
 * changes come from page swipes, the previous/next arrows and the year-month picker. Each path
 * updates the fields, points the calendar adapter at the new date and refreshes both fragments,
 * while marks arrive per month from a server request and are stored into the adapter.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.adapter.SimplePagerAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.renzi.calendar.CustomDayView;
import com.cyveren.yunclient.widget.calendar.Utils;
import com.cyveren.yunclient.widget.calendar.component.CalendarAttr;
import com.cyveren.yunclient.widget.calendar.component.CalendarViewAdapter;
import com.cyveren.yunclient.widget.calendar.interf.OnSelectDateListener;
import com.cyveren.yunclient.widget.calendar.layout.CalendarLayout;
import com.cyveren.yunclient.widget.calendar.model.CalendarDate;
import com.cyveren.yunclient.widget.calendar.view.MonthPager;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelper_YM;
import com.cyveren.yunclient.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Calendar
 */

public class CheckCalenderActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.calendar_view)
    MonthPager mMonthPager;
    @BindView(R.id.content)
    CalendarLayout mCalendarLayout;

    private SimplePagerAdapter mSimplePagerAdapter;
    private FragmentCalenderL mFragmentCalenderL;
    private FragmentCalenderR mFragmentCalenderR;
    /**
     * Month is 1-based, as shown to the user and sent to the server, unlike Calendar.MONTH which
     * counts from 0.
     */
    private int currentYear, currentMonth, currentDay;
    private PopDateHelper_YM mPopDate;

    private CalendarViewAdapter calendarAdapter;
    /**
     * Set on the first window focus so the calendar is pointed at today only once.
     */
    private boolean initiated = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_check_calender);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Clears state kept by the calendar widget's Utils, here on entry and again in onDestroy.
        Utils.clearData();

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DATE);
        setTitle();

        // Both record lists start on today's date.
        initTabFragment(currentYear, currentMonth, currentDay);

        initCalendarView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches marks each time the screen comes to the front; initData has already set the
        // title, so the month is known here.
        getCalendarErrorData();

    }

    /**
     * 获取考勤异常数据
     */
    public void getCalendarErrorData() {
        // Turns the title into the request's month format: "YYYY年07月" becomes "YYYY-07" by
        // replacing 年 with a dash and dropping 月.
        String date = mTitle.getText().toString();
        date = date.replace("年", "-").replace("月", "");
        getData(date);


    }

    private void getData(final String date) {
        ApiClient.getApis_Renzi().checkCalendar(getUid(), date, AppContext.getInstance().getCid()).enqueue(new MyCallback<List<EmptyModel>>() {
            @Override
            public void onSuccess(List<EmptyModel> t, String message) {
                // Each returned item's time becomes a key mapped to "0"; repeated times collapse
                // into one key, and an empty list yields an empty map, which leaves the month with
                // no marks.
                HashMap<String, String> markDataMap = new HashMap<String, String>();
                for (int i = 0; i < t.size(); i++) {
                    markDataMap.put(t.get(i).getTime(), "0");
                }
                try {
                    // Year and month are read back from the requested string, not from the current
                    // fields, so a reply is stored under the month it was asked for even if the
                    // user has moved on.
                    int year = Integer.parseInt(date.split("-")[0]);
                    int month = Integer.parseInt(date.split("-")[1]);
                    calendarAdapter.setMarkData(year, month, markDataMap);
                    calendarAdapter.invalidateCurrentCalendar();
                    calendarAdapter.notifyDataSetChanged();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int status, String error) {
                try {
                    int year = Integer.parseInt(date.split("-")[0]);
                    int month = Integer.parseInt(date.split("-")[1]);
                    // On failure the month's marks are replaced with an empty map, so marks from
                    // an earlier reply are dropped.
                    calendarAdapter.setMarkData(year, month, new HashMap<String, String>());
                    calendarAdapter.notifyDataSetChanged();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressWarnings("all")
    private void initTabFragment(int year, int month, int day) {
        mViewpager.setAdapter(null);
        // Zero-pads month and day to two digits: month 5 and day 9 give "-05-09" after the year.
        String date = year + "-" + (month < 10 ? ("0" + month + "") : (month + "")) + "-" + (day < 10 ? ("0" + day + "") : (day + ""));
        List<Fragment> fragments = new ArrayList<>();
        // Both fragments are kept in fields so later date changes can call refresh on them
        // directly.
        fragments.add(mFragmentCalenderL = FragmentCalenderL.newInstance(date));
        fragments.add(mFragmentCalenderR = FragmentCalenderR.newInstance(date));
        mSimplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), fragments, new String[]{"打卡记录", "签到记录"});
        mViewpager.setAdapter(mSimplePagerAdapter);
        mSlidingTabLayout.setViewPager(mViewpager);

    }

    private void initCalendarView() {
        CustomDayView customDayView = new CustomDayView(mContext);
        // CustomDayView draws each day cell, and the MONTH type makes the adapter lay out whole
        // months.
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                getListener(),
                CalendarAttr.CalendayType.MONTH,
                customDayView);
        initMonthPager();
    }

    private OnSelectDateListener getListener() {
        return new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // A tapped day updates the selection and refreshes both lists, but leaves the
                // title and the marks unchanged.
                currentYear = date.getYear();
                currentMonth = date.getMonth();
                currentDay = date.getDay();
                String dateText = currentYear + "-" + (currentMonth < 10 ? ("0" + currentMonth + "") : (currentMonth + "")) + "-" + (currentDay < 10 ? ("0" + currentDay + "") : (currentDay + ""));
                mFragmentCalenderL.refresh(dateText);
                mFragmentCalenderR.refresh(dateText);

            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                mMonthPager.selectOtherMonth(offset);
            }
        };
    }

    private void initMonthPager() {
        mMonthPager.setAdapter(calendarAdapter);
        mMonthPager.setItemHeight(45);
        // Starts the pager on its current-day page.
        mMonthPager.setCurrentItem(mMonthPager.CURRENT_DAY_INDEX);
        mMonthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Alpha falls with distance from the center: a centered page (position 0) is
                // opaque, one half off screen (0.5) gets about 0.71, and one fully off (1) is
                // transparent.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        mMonthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The adapter keeps a fixed set of month pages and reuses them, so the page index
                // is reduced modulo their count; with three pages, position 7 uses page 1.
                ArrayList<com.cyveren.yunclient.widget.calendar.view.Calendar> pagers = calendarAdapter.getPagers();
                CalendarDate date = pagers.get(position % pagers.size()).getSeedDate();
                currentYear = date.getYear();
                currentMonth = date.getMonth();
                currentDay = date.getDay();
                // Writes the title from the page's seed date so the fetch below asks for the month
                // now on screen.
                mTitle.setText(date.getYear() + "年" + (date.getMonth() < 10 ? "0" + date.getMonth() + "" : date.getMonth()) + "月");

                //获取异常数据
                getCalendarErrorData();
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs only on the first focus gain and moves the calendar to today; later focus changes
        // do nothing.
        if (hasFocus && !initiated) {
            CalendarDate today = new CalendarDate();
            calendarAdapter.notifyDataChanged(today);
            initiated = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.clearData();
    }

    @OnClick({R.id.back, R.id.title, R.id.lastMonthImg, R.id.nextMonthImg})
    public void bindClick(View v) {
        // Back closes the screen, the arrows step one month, and the title opens the year-month
        // picker.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lastMonthImg:
                titleTimeChanged(false);
                break;
            case R.id.nextMonthImg:
                titleTimeChanged(true);
                break;
            case R.id.title:
                // The picker is built on the first title click and reused afterwards.
                if (mPopDate == null) {
                    mPopDate = new PopDateHelper_YM(mContext, 2);
                    mPopDate.setOnClickOkListener(new PopDateHelper_YM.OnClickOkListener() {
                        @Override
                        public void onClickOk(String year, String month) {
                            // If parsing throws, the remaining steps are skipped; a parsed year
                            // may already be stored when the month fails to parse.
                            try {
                                currentYear = Integer.parseInt(year);
                                currentMonth = Integer.parseInt(month);
                                // A picked month always starts on day 1.
                                currentDay = 1;
                                setTitle();
                                mCalendarLayout.open();
                                calendarAdapter.notifyDataChanged(new CalendarDate(currentYear, currentMonth, currentDay));
                                refreshThis();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
                mPopDate.show(v);
                break;
        }
    }

    /**
     * true moves one month forward and false one month back, wrapping the year: month 12 forward
     * gives month 1 of the next year, and month 1 back gives month 12 of the previous year.
     */
    private void titleTimeChanged(boolean isLeft) {
        if (isLeft) {
            if (currentMonth == 12) {
                currentMonth = 1;
                currentYear++;
            } else {
                currentMonth++;
            }
        } else {
            if (currentMonth == 1) {
                currentMonth = 12;
                currentYear--;
            } else {
                currentMonth--;
            }
        }
        currentDay = 1;
        // setTitle must come before refreshThis, whose fetch reads the month from the title.
        setTitle();
        // Moves the pager one page in the same direction, then points the adapter at day 1 of the
        // new month.
        mMonthPager.selectOtherMonth(isLeft ? 1 : -1);

        CalendarDate himege = new CalendarDate(currentYear, currentMonth, currentDay);

        calendarAdapter.notifyDataChanged(himege);

        refreshThis();
    }

    private void refreshThis() {
        // Fetches marks for the title's month, then refreshes both lists with the full zero-padded
        // date.
        getCalendarErrorData();
        String date = currentYear + "-" + (currentMonth < 10 ? ("0" + currentMonth + "") : (currentMonth + "")) + "-" + (currentDay < 10 ? ("0" + currentDay + "") : (currentDay + ""));
        mFragmentCalenderL.refresh(date);
        mFragmentCalenderR.refresh(date);
    }

    public void setTitle() {
        // A month below 10 gets a leading zero, so 7 becomes "07", matching the format
        // getCalendarErrorData parses.
        mTitle.setText(currentYear + "年" + (currentMonth < 10 ? "0" + currentMonth + "" : currentMonth) + "月");
    }
}
