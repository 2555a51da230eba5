/*
 * Holds status text (code and msg), five overall float counts and a list of per-department rows,
 * each row with the same five counts as ints plus a department id and name. The class never adds
 * up the rows: totals and rows are set independently, so they agree only if whoever fills them
 * makes them agree.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class SelDeptAttendanceBean {

    /**
     * The totals are float while the row counts are int, so a total can hold a fraction such as
     * 0.5. A float keeps about seven significant digits, so 16777217 stored as a float becomes
     * 16777216.
     */
    private float leave_count;
    private String code;
    private float daily_count;
    private float absent_count;
    private float early_count;
    private float miss_count;
    private String msg;
    /**
     * Null until setData is called, and getData hands back that same list, so edits made through
     * it change this object.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public float getLeave_count() {
        return leave_count;
    }

    public void setLeave_count(float leave_count) {
        this.leave_count = leave_count;
    }

    public float getMiss_count() {
        return miss_count;
    }

    public void setMiss_count(float miss_count) {
        this.miss_count = miss_count;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public float getDaily_count() {
        return daily_count;
    }

    public void setDaily_count(float daily_count) {
        this.daily_count = daily_count;
    }

    public float getAbsent_count() {
        return absent_count;
    }

    public void setAbsent_count(float absent_count) {
        this.absent_count = absent_count;
    }

    public float getEarly_count() {
        return early_count;
    }

    public void setEarly_count(float early_count) {
        this.early_count = early_count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Separate from PersonnalInfo.DataBean despite the shared simple name. Code that uses both has
     * to qualify at least one of them, for example as SelDeptAttendanceBean.DataBean.
     */
    public static class DataBean {

        /**
         * An int count that reads 0 when unset. Adding it to one of the float totals widens it to
         * float.
         */
        private int daily_count;
        private int absent_count;
        private int early_count;
        private int leave_count;
        private int miss_count;
        /**
         * An int id, as in SDepartment, that reads 0 when unset; department_name beside it is
         * independent text that nothing here keeps in step with the id.
         */
        private int department_id;
        private String department_name;

        public int getAbsent_count() {
            return absent_count;
        }

        public void setAbsent_count(int absent_count) {
            this.absent_count = absent_count;
        }

        public int getDaily_count() {
            return daily_count;
        }

        public void setDaily_count(int daily_count) {
            this.daily_count = daily_count;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public int getEarly_count() {
            return early_count;
        }

        public void setEarly_count(int early_count) {
            this.early_count = early_count;
        }

        public int getLeave_count() {
            return leave_count;
        }

        public void setLeave_count(int leave_count) {
            this.leave_count = leave_count;
        }

        public int getMiss_count() {
            return miss_count;
        }

        public void setMiss_count(int miss_count) {
            this.miss_count = miss_count;
        }
    }
}
