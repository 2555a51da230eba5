/*
 * Static helpers that build the label lists fed to the picker wheels: day lists relative to the
 * current clock, half-day and morning/afternoon choices, 12- and 24-hour hour columns, five-step
 * seconds, zero-padded day, month, hour, minute and second columns, plus a leap-year test. Each
 * call returns a new ArrayList. The date helpers read System.currentTimeMillis and the default
 * Calendar on every call, so their results depend on the day they are built. getCurrentDaysList
 * picks among the day-count builders by the current month's length.
 */
package com.cyveren.yunclient.widget.pickerview.helper;

import com.cyveren.yunclient.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Utils {


    /**
     * 考勤半天假 默认逻辑
     *
     * @return
     */
    public static List<String> getHalfDayOffData() {
        List<String> options1Items = new ArrayList<String>();
        // Starts 30 days (30 × 86,400,000 ms) before now, so of the 100 entries index 30 lands on
        // today and gets the today label instead of a date.
        long currentTime = System.currentTimeMillis() - 86400000L * 30;  //30天前
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 100; i++) {
            c.setTimeInMillis(currentTime + i * 86400000L);
            if (i == 30) {
                options1Items.add("今天");
            } else {
                // Calendar.MONTH is zero-based, hence +1. DAY_OF_WEEK runs from 1 (Sunday) to 7,
                // so subtracting 1 matches getWeek's indexes; for example, a Monday gives 2−1=1
                // and the second name.
                options1Items.add((c.get(Calendar.MONTH) + 1) + "月" + (c.get(Calendar.DATE)) + "日 " + getWeek(c.get(Calendar.DAY_OF_WEEK) - 1));
            }
        }
        return options1Items;
    }


    /**
     * 方法2
     *
     * @return
     */
    public static List<String> getHalfDayOffData2() {
        List<String> options1Items = new ArrayList<String>();
        long currentTime = System.currentTimeMillis() - 86400000L * 30;  //30天前
        for (int i = 0; i < 100; i++) {
            // The day is added before formatting, so the first of the 100 entries is 29 days ago
            // and the last is 70 days ahead, formatted by TimeUtils rather than as month and day.
            currentTime = currentTime + 86400000L;
            options1Items.add(TimeUtils.milliseconds2String(currentTime));
        }
        return options1Items;
    }


    /**
     * @return 12月1日
     */
    public static String getTodayDataMD() {
        Calendar c = Calendar.getInstance();
        // Today's month and date, with the zero-based month shifted by one; for example, December
        // 1 gives 12 and 1 around the month and day markers.
        return (c.get(Calendar.MONTH) + 1) + "月" + (c.get(Calendar.DATE)) + "日";
    }


    /**
     * @return 上半天 下半天 数据
     */
    public static List<String> getPeriodHalfList() {
        List<String> option = new ArrayList<>();
        option.add("上半天");
        option.add("下半天");
        return option;
    }

    /**
     * @return 1年的最近一年时间日期列表（2018年2月2日 周几）
     */
    public static List<String> getDateList() {
        List<String> dates = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        long timeB = System.currentTimeMillis();
        // 365 entries starting now; index 0 and 1 carry the today and tomorrow labels, and later
        // ones carry the weekday from getWeek.
        for (int i = 0; i < 365; i++) {
            c.setTimeInMillis(timeB + i * 86400000L);
            if (i == 0) {
                dates.add(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + (c.get(Calendar.DATE)) + "日 " + "今天");
            } else if (i == 1) {
                dates.add(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + (c.get(Calendar.DATE)) + "日 " + "明天");
            } else {
                dates.add(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + (c.get(Calendar.DATE)) + "日 " + getWeek(c.get(Calendar.DAY_OF_WEEK) - 1));
            }
        }
        return dates;
    }


    /**
     * @return 上午 下午
     */
    public static List<String> getPeriodAllList() {
        List<String> option = new ArrayList<>();
        option.add("上午");
        option.add("下午");
        return option;
    }


    /**
     * 获取星期几
     *
     * @param position
     * @return
     */
    public static String getWeek(int position) {
        // Any position outside 0–6 matches no case and returns the empty string.
        String week = "";
        String weeks[] = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        switch (position) {
            case 0:
                week = weeks[0];
                break;
            case 1:
                week = weeks[1];
                break;
            case 2:
                week = weeks[2];
                break;
            case 3:
                week = weeks[3];
                break;
            case 4:
                week = weeks[4];
                break;
            case 5:
                week = weeks[5];
                break;
            case 6:
                week = weeks[6];
                break;
        }
        return week;
    }


    /**
     * @return 时
     */
    public static List<String> getTime12AllList() {
        List<String> options1Items = new ArrayList<String>();
        // Only 1 to 12 pass the filter, giving twelve labels with no zero padding.
        for (int i = 1; i <= 24; i++) {
            if (i <= 12) {
                options1Items.add(i + "");
            }
        }
        return options1Items;
    }


    /**
     * @return 时
     */
    public static List<String> getTime24AllList() {
        List<String> options1Items = new ArrayList<String>();
        for (int i = 1; i <= 24; i++) {
            if (i > 12) {
                // Yields 13 to 23 followed by 00 in place of 24, twelve entries in all.
                if (i == 24) {
                    options1Items.add("00");
                } else {
                    options1Items.add(i + "");
                }
            }
        }
        return options1Items;
    }


    /**
     * @return 秒
     */
    public static List<String> getSecondAllList() {
        List<String> options1Items = new ArrayList<String>();
        for (int i = 0; i < 6; i++) {
            // Each pass adds i0 then i5 as text, giving 00, 05, 10 … 55: twelve five-step values.
            options1Items.add(i + "0");
            options1Items.add(i + "5");

        }
        return options1Items;
    }

    /**
     * @return 根据月份，列出当前月份的天数（注意闰年情况，闰年是2月份29天）
     */
    public static List<String> getCurrentDaysList() {
        Calendar a = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, 29 in a leap-year February;
        // any unexpected value falls back to 31 days.
        int days = a.getActualMaximum(Calendar.DAY_OF_MONTH);
        switch (days) {
            case 28:
                return getBirthDay28List();
            case 29:
                return getBirthDay29List();
            case 30:
                return getBirthDay30List();
            case 31:
                return getBirthDay31List();
            default:
                return getBirthDay31List();
        }
    }


    /**
     * @return 28天
     */
    public static List<String> getBirthDay28List() {
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= 28; i++) {
            String number = "";
            // Pads 1–9 with a leading zero so every label has two digits; for example, 5 becomes
            // 05.
            if (i < 10) {
                number = "0" + i;
            } else {
                number = i + "";
            }
            days.add(number + "日");
        }

        return days;
    }

    /**
     * @return 29天
     */
    public static List<String> getBirthDay29List() {
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= 29; i++) {
            String number = "";
            if (i < 10) {
                number = "0" + i;
            } else {
                number = i + "";
            }
            days.add(number + "日");
        }
        return days;
    }

    /**
     * @return 30天
     */
    public static List<String> getBirthDay30List() {
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= 30; i++) {
            String number = "";
            if (i < 10) {
                number = "0" + i;
            } else {
                number = i + "";
            }
            days.add(number + "日");
        }
        return days;
    }

    /**
     * @return 31天
     */
    public static List<String> getBirthDay31List() {
        List<String> days = new ArrayList<String>();
        for (int i = 1; i <= 31; i++) {
            String number = "";
            if (i < 10) {
                number = "0" + i;
            } else {
                number = i + "";
            }
            days.add(number + "日");
        }
        return days;
    }

    /**
     * 获取时
     *
     * @return
     */
    public static List<String> getHourList() {
        List<String> hours = new ArrayList<String>();
        for (int i = 1; i <= 23; i++) {
            String number = "";
            if (i < 10) {
                number = "0" + i;
            } else {
                number = i + "";
            }
            hours.add(number + "时");
        }
        // Midnight is appended last, so the list runs 01 to 23 then 00, and index 0 is one
        // o'clock.
        hours.add("00时");
        return hours;
    }


    /**
     * 获取分
     *
     * @return
     */
    public static List<String> getMinsList() {
        List<String> minutes = new ArrayList<String>();
        for (int i = 1; i <= 59; i++) {
            String number = "";
            if (i < 10) {
                number = "0" + i;
            } else {
                number = i + "";
            }
            minutes.add(number + "分");
        }
        // As with hours, 00 comes after 59, so index i holds minute i+1 for i below 59.
        minutes.add("00分");
        return minutes;
    }


    /**
     * 获取秒
     *
     * @return
     */
    public static List<String> getSecondList() {
        List<String> seconds = new ArrayList<String>();
        for (int i = 1; i <= 59; i++) {
            String number = "";
            if (i < 10) {
                number = "0" + i;
            } else {
                number = i + "";
            }
            seconds.add(number + "秒");
        }
        // Same order as the minute list: 01 to 59, then 00.
        seconds.add("00秒");
        return seconds;
    }


    /**
     * 判断是否为闰年()
     *
     * @param year 年
     * @return 是否为闰年
     */
    public static boolean isRunYear(String year) {
        // Any exception, such as a year string that is not an integer, is swallowed and yields
        // false.
        try {
            int yearValue = Integer.parseInt(year);
            // Gregorian rule: divisible by 4 but not by 100, or divisible by 400; for example,
            // 1900 gives false and 2000 gives true.
            if (((yearValue % 4 == 0) && (yearValue % 100 != 0)) || (yearValue % 400 == 0))
                return true;
            else
                return false;
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Twelve zero-padded month labels, 01 to 12, in calendar order.
     */
    public static List<String> getBirthMonthList() {
        List<String> months = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            String number = "";
            if (i < 10) {
                number = "0" + i;
            } else {
                number = i + "";
            }
            months.add(number + "月");
        }
        return months;
    }


}
