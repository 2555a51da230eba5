/*
 * Holds one parsed response that carries a message, a result code, a block of attendance
 * statistics and a block of personnel totals. Values are stored exactly as given and nothing here
 * computes or checks them. The two nested static classes hold the sub-objects and can be built
 * without an outer instance. A reflective JSON mapper matches fields by name, so the snake_case
 * names must stay as they are, because renaming one changes which key fills it.
 */
package com.cyveren.yunclient.entity.renzi;

public class SelPerTotalBean {

    /**
     * msg and code are plain Strings, so code is compared as text unless a caller parses it into a
     * number first.
     */
    private String msg;
    /**
     * Stays null until set, so callers must null-check before reading any counts.
     */
    private AttendanceTotalBean attendanceTotal;
    private String code;
    private PerTotalBean perTotal;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AttendanceTotalBean getAttendanceTotal() {
        return attendanceTotal;
    }

    public void setAttendanceTotal(AttendanceTotalBean attendanceTotal) {
        this.attendanceTotal = attendanceTotal;
    }

    public PerTotalBean getPerTotal() {
        return perTotal;
    }

    public void setPerTotal(PerTotalBean perTotal) {
        this.perTotal = perTotal;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Every count and rate here is a primitive float that defaults to 0.0, so a value that was
     * never set cannot be told apart from a real zero.
     */
    public static class AttendanceTotalBean {

        private float leave_count;
        /**
         * Rates are stored as given. Nothing here derives leave_count_rate from leave_count and
         * total_count, so the two can disagree and callers should not recompute one from the
         * other.
         */
        private float leave_count_rate;
        private float miss_count;
        private float miss_count_rate;
        private float total_count;
        private float daily_count;
        private float early_count_rate;
        private float early_count;
        private float absent_count;
        private float daily_count_rate;
        private float absent_count_rate;

        public float getLeave_count() {
            return leave_count;
        }

        public void setLeave_count(float leave_count) {
            this.leave_count = leave_count;
        }

        public float getLeave_count_rate() {
            return leave_count_rate;
        }

        public void setLeave_count_rate(float leave_count_rate) {
            this.leave_count_rate = leave_count_rate;
        }

        public float getMiss_count() {
            return miss_count;
        }

        public void setMiss_count(float miss_count) {
            this.miss_count = miss_count;
        }

        public float getMiss_count_rate() {
            return miss_count_rate;
        }

        public void setMiss_count_rate(float miss_count_rate) {
            this.miss_count_rate = miss_count_rate;
        }

        public float getTotal_count() {
            return total_count;
        }

        public void setTotal_count(float total_count) {
            this.total_count = total_count;
        }

        public float getDaily_count() {
            return daily_count;
        }

        public void setDaily_count(float daily_count) {
            this.daily_count = daily_count;
        }

        public float getEarly_count_rate() {
            return early_count_rate;
        }

        public void setEarly_count_rate(float early_count_rate) {
            this.early_count_rate = early_count_rate;
        }

        public float getEarly_count() {
            return early_count;
        }

        public void setEarly_count(float early_count) {
            this.early_count = early_count;
        }

        public float getAbsent_count() {
            return absent_count;
        }

        public void setAbsent_count(float absent_count) {
            this.absent_count = absent_count;
        }

        public float getDaily_count_rate() {
            return daily_count_rate;
        }

        public void setDaily_count_rate(float daily_count_rate) {
            this.daily_count_rate = daily_count_rate;
        }

        public float getAbsent_count_rate() {
            return absent_count_rate;
        }

        public void setAbsent_count_rate(float absent_count_rate) {
            this.absent_count_rate = absent_count_rate;
        }
    }

    /**
     * Unlike the float fields above, these totals are Strings that stay null when unset. Callers
     * must parse them and handle null or non-numeric text.
     */
    public static class PerTotalBean {

        private String total;
        private String real_attendance_total;
        private String should_attendance_total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getReal_attendance_total() {
            return real_attendance_total;
        }

        public void setReal_attendance_total(String real_attendance_total) {
            this.real_attendance_total = real_attendance_total;
        }

        public String getShould_attendance_total() {
            return should_attendance_total;
        }

        public void setShould_attendance_total(String should_attendance_total) {
            this.should_attendance_total = should_attendance_total;
        }
    }
}
