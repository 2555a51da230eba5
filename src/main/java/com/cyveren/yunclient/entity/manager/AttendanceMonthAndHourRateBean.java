/*
 * Holds an average-hour figure and a total rate, both as text, in a plain Serializable bean whose
 * getters and setters only read and write the two fields.
 */
package com.cyveren.yunclient.entity.manager;

import java.io.Serializable;

public class AttendanceMonthAndHourRateBean implements Serializable {

    private String avgHour;
    private String totalRate;

    public String getAvgHour() {
        return avgHour;
    }

    public void setAvgHour(String avgHour) {
        this.avgHour = avgHour;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(String totalRate) {
        this.totalRate = totalRate;
    }
}
