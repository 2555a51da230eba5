/*
 * Holds one week-based attendance data point: a float average hour, a time label and an integer
 * total, each behind a plain getter and setter.
 */
package com.cyveren.yunclient.entity.manager;

public class AttendanceWeekHourBean {

    /**
     * This is a float, unlike the text average in AttendanceMonthAndHourRateBean, so callers get a
     * number without parsing.
     */
    private float avgHour;
    private String time;
    private int totalPer;

    public float getAvgHour() {
        return avgHour;
    }

    public void setAvgHour(float avgHour) {
        this.avgHour = avgHour;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTotalPer() {
        return totalPer;
    }

    public void setTotalPer(int totalPer) {
        this.totalPer = totalPer;
    }
}
