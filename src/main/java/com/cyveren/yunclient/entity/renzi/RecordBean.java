/*
 * Holds one record as 29 independent private fields covering times, places, status texts, int
 * flags and linked ids, each reached through a plain getter and setter. No method derives one
 * field from another or checks one against another. Unset Strings read null and unset ints read 0.
 */
package com.cyveren.yunclient.entity.renzi;

public class RecordBean {

    /**
     * id is a String while aid, errands_id, overtime_id and leaveApprovalId are ints. So id must
     * be compared with equals, and the int ids read 0 when they were never set.
     */
    private String id;
    /**
     * time, atime, need_time, time_update and ymd are all Strings, and nothing here parses or
     * checks their format. Comparing two of them compares text, which only matches time order when
     * both use the same zero-padded layout: "09:05" sorts before "10:00", but "9:05" sorts after
     * it.
     */
    private String time;
    private String wstatus;
    private int aid;
    private int errands_id;
    /**
     * The is_* members are ints rather than booleans, so any int can be stored, and a flag that
     * was never set reads 0.
     */
    private int is_lose;
    /**
     * appeal is an int, while appeal_id, is_appeal_status and appeal_status are Strings. Nothing
     * here keeps these four in step with one another.
     */
    private int appeal;
    private int is_normal;
    private String mseid;
    private String status;
    /**
     * As an int, late_time holds whole units only; a fractional amount cannot be stored, and an
     * unset value reads 0.
     */
    private int late_time;
    private String time_update;
    private String area_update;
    private String area;
    private int is_holiday;
    private int overtime_id;
    private String atime;
    private String need_time;
    private int is_next_day;
    private String appeal_id;
    private String is_appeal_status;
    private String appeal_status;
    private String ymd;
    private String type;
    private int is_offwork;
    /**
     * Paired with leaveApprovalId, but the two are set separately; changing one leaves the other
     * as it was.
     */
    private String leaveApprovalMsg;
    private int leaveApprovalId;
    private String remarks;
    /**
     * A single String; this class does not split its content into separate items.
     */
    private String pics;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public int getLeaveApprovalId() {
        return leaveApprovalId;
    }

    public void setLeaveApprovalId(int leaveApprovalId) {
        this.leaveApprovalId = leaveApprovalId;
    }

    public String getLeaveApprovalMsg() {
        return leaveApprovalMsg;
    }

    public void setLeaveApprovalMsg(String leaveApprovalMsg) {
        this.leaveApprovalMsg = leaveApprovalMsg;
    }

    public String getTime_update() {
        return time_update;
    }

    public void setTime_update(String time_update) {
        this.time_update = time_update;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getIs_holiday() {
        return is_holiday;
    }

    public void setIs_holiday(int is_holiday) {
        this.is_holiday = is_holiday;
    }

    public int getOvertime_id() {
        return overtime_id;
    }

    public void setOvertime_id(int overtime_id) {
        this.overtime_id = overtime_id;
    }

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public String getArea_update() {
        return area_update;
    }

    public void setArea_update(String area_update) {
        this.area_update = area_update;
    }

    public String getAppeal_id() {
        return appeal_id;
    }

    public void setAppeal_id(String appeal_id) {
        this.appeal_id = appeal_id;
    }

    public int getAppeal() {
        return appeal;
    }

    public void setAppeal(int appeal) {
        this.appeal = appeal;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_offwork() {
        return is_offwork;
    }

    public void setIs_offwork(int is_offwork) {
        this.is_offwork = is_offwork;
    }

    public String getMseid() {
        return mseid;
    }

    public void setMseid(String mseid) {
        this.mseid = mseid;
    }

    public String getIs_appeal_status() {
        return is_appeal_status;
    }

    public void setIs_appeal_status(String is_appeal_status) {
        this.is_appeal_status = is_appeal_status;
    }

    public String getYmd() {
        return ymd;
    }

    public void setYmd(String ymd) {
        this.ymd = ymd;
    }

    public String getAppeal_status() {
        return appeal_status;
    }

    public void setAppeal_status(String appeal_status) {
        this.appeal_status = appeal_status;
    }

    public int getIs_normal() {
        return is_normal;
    }

    public void setIs_normal(int is_normal) {
        this.is_normal = is_normal;
    }

    public int getIs_lose() {
        return is_lose;
    }

    public void setIs_lose(int is_lose) {
        this.is_lose = is_lose;
    }

    public int getErrands_id() {
        return errands_id;
    }

    public void setErrands_id(int errands_id) {
        this.errands_id = errands_id;
    }

    public String getWstatus() {
        return wstatus;
    }

    public void setWstatus(String wstatus) {
        this.wstatus = wstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getIs_next_day() {
        return is_next_day;
    }

    public void setIs_next_day(int is_next_day) {
        this.is_next_day = is_next_day;
    }

    public String getNeed_time() {
        return need_time;
    }

    public void setNeed_time(String need_time) {
        this.need_time = need_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLate_time() {
        return late_time;
    }

    public void setLate_time(int late_time) {
        this.late_time = late_time;
    }
}
