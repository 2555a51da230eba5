/*
 * Pairs a float total rate with a time label for one point of weekly data, and its accessors only
 * read and write those two fields.
 */
package com.cyveren.yunclient.entity.manager;

public class AttendanceWeekRateBean {

    private float totalRate;
    private String time;

    public float getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(float totalRate) {
        this.totalRate = totalRate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
