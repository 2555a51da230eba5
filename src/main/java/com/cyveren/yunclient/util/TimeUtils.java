/*
 * Static helpers that convert between time strings, Date objects and epoch milliseconds with
 * SimpleDateFormat in the default locale, and that measure gaps between two time strings. Most
 * string inputs go through parse, which picks a pattern by the input's length. Unparsable input
 * becomes null or -1, and that -1 then flows into the difference helpers as an ordinary value. A
 * new SimpleDateFormat is built on every call.
 */
package com.cyveren.yunclient.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Each pattern has a distinct length (19, 16, 13, 10, 8 and 5 characters), and parse relies on
     * that to pick one.
     */
    private static final String[] PATTERNS = {DEFAULT_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd", "HH:mm:ss", "HH:mm"};

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        time = time.trim();
        // Only the pattern whose length equals the trimmed input is tried. For example, the
        // 8-character "08:30:00" matches only HH:mm:ss and yields that time on the epoch day in
        // the default time zone. Any other length returns null.
        for (String pattern : PATTERNS) {
            if (pattern.length() != time.length()) {
                continue;
            }
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static long string2Milliseconds(String time) {
        Date date = parse(time);
        // -1 stands for null or unparsable input; it is also the value of one millisecond before
        // the epoch.
        return date == null ? -1 : date.getTime();
    }

    /**
     * type 1: yyyy-MM-dd
     */
    public static long string2Milliseconds(String time, int type) {
        try {
            // Any type other than 1 uses the full default pattern. A null or malformed time
            // returns -1 through the catch.
            return new SimpleDateFormat(type == 1 ? "yyyy-MM-dd" : DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    public static String milliseconds2String(long milliseconds) {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(milliseconds));
    }

    public static Date string2Date(String time) {
        return parse(time);
    }

    public static Date stringToDate(String time, String pattern) {
        try {
            // Only ParseException is caught here, so a null time or pattern, or an invalid
            // pattern, throws instead of returning null.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date date) {
        return date2String(date, new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static Date getCurTimeDate() {
        return new Date();
    }

    public static String getCurTimeString() {
        return milliseconds2String(System.currentTimeMillis());
    }

    public static String getCurTimeString(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * 结束时间早于开始时间返回负数
     */
    public static int compareDate(String start, String end) {
        // Long.compare yields -1, 0 or 1, positive when end is later. An unparsable side counts as
        // -1 ms.
        return Long.compare(string2Milliseconds(end), string2Milliseconds(start));
    }

    public static long compareMin(Date start, Date end) {
        // Integer division truncates toward zero, so a 90-second gap gives 1 and a -90-second gap
        // gives -1.
        return (end.getTime() - start.getTime()) / 60000;
    }

    public static double getDays(String start, String end) {
        // Returns fractional days; two times 36 hours apart give 1.5.
        return (string2Milliseconds(end) - string2Milliseconds(start)) / 86400000.0;
    }

    public static long getMin(String start, String end) {
        return (string2Milliseconds(end) - string2Milliseconds(start)) / 60000;
    }

    public static long getMins(String start, String end) {
        return getMin(start, end);
    }

    /**
     * @return 如 1小时5分钟
     */
    public static String getTimeGap(String start, String end) {
        long min = Math.abs(getMin(start, end));
        // Uses absolute minutes, so the order of the arguments doesn't matter; 65 gives 1小时5分钟 and
        // 59 gives 59分钟.
        return min >= 60 ? (min / 60) + "小时" + (min % 60) + "分钟" : min + "分钟";
    }

    public static boolean isDayAfterToday(String date) {
        Calendar today = Calendar.getInstance();
        // Compares against 23:59:59 today, with the milliseconds kept from now, so only times from
        // tomorrow on count. Unparsable input (-1) returns false.
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        today.set(Calendar.SECOND, 59);
        return string2Milliseconds(date) > today.getTimeInMillis();
    }

    /**
     * 当前时刻是否在 start(HH:mm:ss) 起 spanMin 分钟内
     */
    public static boolean in(String start, int spanMin) {
        Date s = parse(start);
        if (s == null) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        b.setTime(s);
        // Only hours and minutes are compared; the seconds of both times are dropped.
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        int begin = b.get(Calendar.HOUR_OF_DAY) * 60 + b.get(Calendar.MINUTE);
        // Adding a full day before the modulo keeps the result in 0..1439 across midnight. A start
        // of 23:50 checked at 00:10 gives (10 - 1430 + 1440) % 1440 = 20 minutes. A start later
        // today than now wraps to a large value.
        int passed = (now - begin + 24 * 60) % (24 * 60);
        return passed <= spanMin;
    }
}
