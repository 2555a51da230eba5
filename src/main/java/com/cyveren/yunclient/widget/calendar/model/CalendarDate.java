/*
 * A year, month and day value with months numbered 1 to 12. It is compared on all three fields.
 * The no-argument constructor reads today's date from the default Calendar.
 */
package com.cyveren.yunclient.widget.calendar.model;

import java.util.Calendar;

public class CalendarDate {
    public int year;
    public int month;
    public int day;

    /**
     * 今天
     */
    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // java.util.Calendar numbers months from 0, so 1 is added to match the 1-based month used
        // elsewhere.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) return false;
        CalendarDate d = (CalendarDate) o;
        return year == d.year && month == d.month && day == d.day;
    }

    @Override
    public int hashCode() {
        // Equal dates give equal hashes. Example: year Y, month 3, day 5 gives (12Y + 3) * 31 + 5.
        return (year * 12 + month) * 31 + day;
    }
}
