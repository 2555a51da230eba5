/*
 * Static helpers that format the current date, parse strings with given or fixed patterns, and
 * turn parsed times into timestamps or a day/hour/minute/second breakdown. Parsing failures are
 * caught inside each helper and reported through its return value, so callers must check for null,
 * an empty list or an empty string.
 */
package com.cyveren.yunclient.ui.verification.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTimeUtils {
    /**
     * The day and month patterns end in a space, so strings formatted with them carry a trailing
     * space.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ", Locale.PRC);
    public static final SimpleDateFormat simpleMonth = new SimpleDateFormat("yyyy-MM ", Locale.PRC);
    public static final SimpleDateFormat format = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.PRC);

    public static String getSysYear() {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public static String getCurrentDate(SimpleDateFormat formatDate) {
        return formatDate.format(new Date());
    }

    public static String dateToString(SimpleDateFormat dateFormat, String value) {
        // value is parsed by the Date(String) constructor; if formatting then throws, the
        // toLocaleString text computed first is returned instead.
        Date date = new Date(value);
        String strTime = date.toLocaleString();
        try {
            strTime = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strTime;
    }

    public static Date stringToDate(String dateStr) {
        Date date = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM ");
        try {
            // Returns null when dateStr does not parse against the pattern.
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static List<Long> getTimeDifference(String startTime, String endTime) {
        List<Long> time = new ArrayList<>();
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = date.parse(startTime);
            Date d2 = date.parse(endTime);
            // Start minus end, so the parts are negative when startTime is earlier. For example, a
            // diff of 90061000 ms gives days 1, hours 25-24=1, minutes 1501-1440-60=1 and seconds
            // 90061-86400-3600-60=1.
            long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60)) - (days * 24);
            long mminutes = (diff / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
            long second = (diff / (1000)) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (mminutes * 60);
            time.add(days);
            time.add(hours);
            time.add(mminutes);
            time.add(second);
            System.out.println("" + days + "天" + hours + "小时" + mminutes + "分" + second + "秒");

        } catch (Exception e) {
            // On a parse failure the list is returned empty, not with four entries.
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取系统当前时间(yyyy-MM-dd)
     */
    public static String getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date(System.currentTimeMillis());
        String dateString = dateFormat.format(currentTime);

        return dateString;

    }

    public static Date StrToDate(String str, SimpleDateFormat simpleDateFormat) {

        Date date = null;
        try {
            // Returns null when str does not parse.
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getStringTimestamp(String date, String dateFormat) {
        String dateTimeValue = null;

        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat(dateFormat);

            // Milliseconds since the epoch; the method returns null if parsing fails.
            Long dateTime = dataFormat.parse(date).getTime();

            dateTimeValue = Long.toString(dateTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateTimeValue;
    }


    /**
     * 将字符串转为时间戳
     */
    public static String dateToStamp(String user_time) {
        String re_time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (!"".equals(user_time)) {  // 若输入的不是空日期则获取字符串的时间戳（秒）
            try {
                // Seconds, not milliseconds, since the epoch; an unparseable date leaves re_time
                // as the empty string.
                re_time = String.valueOf(sdf.parse(user_time).getTime() / 1000);
            } catch (Exception e) {
                System.out.println("参数为空！");
            }
        } else {
            re_time = String.valueOf(System.currentTimeMillis() / 1000);  // 当输入的日期为空时获取当前时间
        }
        return re_time;
    }

}
