/*
 * Carries a list of date/message pairs plus days, hours and work_time strings, with the next-day
 * flags also kept as strings rather than booleans.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class Schedule {
    private List<DateBean> date;
    private String days;
    private String hours;
    /**
     * These two flags are Strings, so callers compare text, and a missing key yields null, not
     * false.
     */
    private String is_off_next_day;
    private String is_on_next_day;
    private String work_time;

    public List<DateBean> getDate() {
        return date;
    }

    public String getDays() {
        return days;
    }

    public String getHours() {
        return hours;
    }

    public String getIs_off_next_day() {
        return is_off_next_day;
    }

    public String getIs_on_next_day() {
        return is_on_next_day;
    }

    public String getWork_time() {
        return work_time;
    }

    public static class DateBean {
        private String date;
        private String message;

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }
    }
}
