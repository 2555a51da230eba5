/*
 * Row with an int id, name, post_name and totalHour exposed through getters. jobTitle and manHour
 * are the only fields this class lets callers change.
 */
package com.cyveren.yunclient.entity.manager;

public class ReportAttendanceBean {

    private int id;
    private String name;
    private String post_name;
    private String totalHour;
    private String jobTitle;
    private String manHour;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPost_name() {
        return post_name;
    }

    public String getTotalHour() {
        return totalHour;
    }

    /**
     * Overwrites the stored value with no check, and accepts null.
     */
    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    /**
     * manHour stays a String, so no numeric validation happens on the way in.
     */
    public void setManHour(String manHour) {
        this.manHour = manHour;
    }
}
