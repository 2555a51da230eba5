/*
 * Models a detail response made of one DetailBean and a list of StepBean entries. DetailBean
 * gathers fields used across many kinds of request, so any one record tends to fill only some of
 * them. All fields are read through getters only, and nothing in this file assigns them. String
 * fields read null and int fields read 0 until the object is filled from outside.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class Detail {
    private DetailBean detail;
    private List<StepBean> step;

    public DetailBean getDetail() {
        return detail;
    }

    public List<StepBean> getStep() {
        return step;
    }

    /**
     * Most values here, including status and time, are Strings, so any numeric or date comparison
     * must parse them first. Only etype, is_payback and work_type are ints.
     */
    public static class DetailBean {
        private String appointment_pic;
        private String atime;
        private String barwestimatetime;
        private String days;
        private String dname;
        private String duration;
        /**
         * endtime and etime are distinct fields, as are starttime and stime. Each getter returns
         * only its own field and never falls back to the other.
         */
        private String endtime;
        private String etime;
        private int etype;
        private String excel_url;
        private String id;
        private String instruction;
        /**
         * is_payback is an int, so an unset value reads as 0, the same as a stored 0.
         */
        private int is_payback;
        private String late_time;
        private String message;
        private String no;
        private String payback_time;
        private String pic;
        /**
         * pics is a single String, not a list, so this class does no splitting into several
         * pictures.
         */
        private String pics;
        private String pname;
        private String quittime;
        private String realname;
        /**
         * reason and reson are two separate fields with separate getters, so reading one shows
         * nothing stored in the other.
         */
        private String reason;
        private String reson;
        private String rule_time;
        private String starttime;
        private String status;
        private String status_record;
        private String stime;
        private String target_name;
        private String time;
        private String to_do_id;
        private String ttime;
        private String type;
        private String type_name;
        private int work_type;

        public String getAppointment_pic() {
            return appointment_pic;
        }

        public String getAtime() {
            return atime;
        }

        public String getBarwestimatetime() {
            return barwestimatetime;
        }

        public String getDays() {
            return days;
        }

        public String getDname() {
            return dname;
        }

        public String getDuration() {
            return duration;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getEtime() {
            return etime;
        }

        public int getEtype() {
            return etype;
        }

        public String getExcel_url() {
            return excel_url;
        }

        public String getId() {
            return id;
        }

        public String getInstruction() {
            return instruction;
        }

        public int getIs_payback() {
            return is_payback;
        }

        public String getLate_time() {
            return late_time;
        }

        public String getMessage() {
            return message;
        }

        public String getNo() {
            return no;
        }

        public String getPayback_time() {
            return payback_time;
        }

        public String getPic() {
            return pic;
        }

        public String getPics() {
            return pics;
        }

        public String getPname() {
            return pname;
        }

        public String getQuittime() {
            return quittime;
        }

        public String getRealname() {
            return realname;
        }

        public String getReason() {
            return reason;
        }

        public String getReson() {
            return reson;
        }

        public String getRule_time() {
            return rule_time;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_record() {
            return status_record;
        }

        public String getStime() {
            return stime;
        }

        public String getTarget_name() {
            return target_name;
        }

        public String getTime() {
            return time;
        }

        public String getTo_do_id() {
            return to_do_id;
        }

        public String getTtime() {
            return ttime;
        }

        public String getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public int getWork_type() {
            return work_type;
        }
    }

    /**
     * One entry of the step list. Unlike CopySelectDetail.StepBean, it adds dname and pname and
     * keeps time as a String rather than an int.
     */
    public static class StepBean {
        private String content;
        private String dname;
        private String name;
        private String operation;
        private String pic;
        private String pname;
        private String time;

        public String getContent() {
            return content;
        }

        public String getDname() {
            return dname;
        }

        public String getName() {
            return name;
        }

        public String getOperation() {
            return operation;
        }

        public String getPic() {
            return pic;
        }

        public String getPname() {
            return pname;
        }

        public String getTime() {
            return time;
        }
    }
}
