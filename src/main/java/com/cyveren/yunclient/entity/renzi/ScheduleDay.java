/*
 * Groups one day's list of Schedule entries with the values is_apply, mseid and is_holiday.
 * Schedule has no import, so it resolves from this same package. data stays null until setData
 * runs, and getData returns that same list rather than a copy.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class ScheduleDay {

    private int is_apply;
    private String mseid;
    private int is_holiday;
    private List<Schedule> data;

    public int getIs_holiday() {
        return is_holiday;
    }

    public void setIs_holiday(int is_holiday) {
        this.is_holiday = is_holiday;
    }

    public String getMseid() {
        return mseid;
    }

    public void setMseid(String mseid) {
        this.mseid = mseid;
    }

    public List<Schedule> getData() {
        return data;
    }

    public void setData(List<Schedule> data) {
        this.data = data;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

}
