/*
 * Read-only row with an int id, a name and three rate Strings: totalRate, growRate and
 * growRateSame. An unassigned id reads as 0, so a real zero cannot be told apart from an absent
 * value.
 */
package com.cyveren.yunclient.entity.manager;

public class NewReportAttendanceBean {

    private int id;
    private String name;
    private String totalRate;
    private String growRate;
    private String growRateSame;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public String getGrowRate() {
        return growRate;
    }

    public String getGrowRateSame() {
        return growRateSame;
    }
}
