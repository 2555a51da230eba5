/*
 * Holds two static maps of calendar marks shared across the process. The adapter stores entries
 * under keys of the form year-month, and they stay until clearData. monthOffset moves a date by
 * whole months.
 */
package com.cyveren.yunclient.widget.calendar;

import com.cyveren.yunclient.widget.calendar.model.CalendarDate;

import java.util.HashMap;

/**
 * 日历标记数据，按 "年-月" 保存
 */
public class Utils {
    /**
     * Both maps map a year-month key to the mark data for that month; markDataSchedule takes any
     * value type.
     */
    private static HashMap<String, HashMap<String, String>> markData = new HashMap<>();
    private static HashMap<String, HashMap<String, ?>> markDataSchedule = new HashMap<>();

    public static HashMap<String, HashMap<String, String>> loadMarkData() {
        return markData;
    }

    public static HashMap<String, HashMap<String, ?>> loadMarkDataSchedule() {
        return markDataSchedule;
    }

    public static void clearData() {
        markData.clear();
        markDataSchedule.clear();
    }

    /**
     * 偏移 offset 个月后那个月的1号
     */
    public static CalendarDate monthOffset(CalendarDate date, int offset) {
        // Counts months from year 0 so that year and month carry over. Example: year Y, month 12,
        // offset +1 gives Y*12 + 12 months, which is year Y+1, month 1. Year Y, month 1, offset -1
        // gives Y*12 - 1, which is year Y-1, month 12.
        int months = date.getYear() * 12 + date.getMonth() - 1 + offset;
        return new CalendarDate(months / 12, months % 12 + 1, 1);
    }
}
