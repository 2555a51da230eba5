/*
 * Read-only holder that pairs one ApplyDetailBean with a list of StepBean rows. The detail covers
 * status, type and time fields plus a ListBean list of head and name pairs. Steps carry content,
 * name, operation, pic and time. Both top-level getters return null until populated.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class ApplyInfo {
    private ApplyDetailBean applyDetail;
    private List<StepBean> step;

    public ApplyDetailBean getApplyDetail() {
        return applyDetail;
    }

    public List<StepBean> getStep() {
        return step;
    }

    /**
     * Mixes types: apply_status, etype, mseid and work_type are ints and time is a long. The other
     * fields, including starttime, endtime, atime and days, are unparsed Strings.
     */
    public static class ApplyDetailBean {
        private int apply_status;
        private int etype;
        private String medid;
        private List<ListBean> list;
        private String appointment_pic;
        private String atime;
        private String content;
        private String days;
        private String endtime;
        private String head;
        private String late_time;
        private String message;
        private int mseid;
        private String name;
        private String rule_time;
        private String starttime;
        /**
         * time is the only long field here. Unassigned, it reads 0L, and this class does not fix
         * its unit.
         */
        private long time;
        private String type_name;
        /**
         * work_type is an int whose codes are not interpreted here, and 0 is also its unassigned
         * value.
         */
        private int work_type;

        public int getApply_status() {
            return apply_status;
        }

        public int getEtype() {
            return etype;
        }

        public String getMedid() {
            return medid;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getAppointment_pic() {
            return appointment_pic;
        }

        public String getAtime() {
            return atime;
        }

        public String getContent() {
            return content;
        }

        public String getDays() {
            return days;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getHead() {
            return head;
        }

        public String getLate_time() {
            return late_time;
        }

        public String getMessage() {
            return message;
        }

        public int getMseid() {
            return mseid;
        }

        public String getName() {
            return name;
        }

        public String getRule_time() {
            return rule_time;
        }

        public String getStarttime() {
            return starttime;
        }

        public long getTime() {
            return time;
        }

        public String getType_name() {
            return type_name;
        }

        public int getWork_type() {
            return work_type;
        }

        /**
         * head and name pair for each entry in list; both are null when absent.
         */
        public static class ListBean {
            private String head;
            private String name;

            public String getHead() {
                return head;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Step row of five Strings. time stays text, so ordering by it is lexical.
     */
    public static class StepBean {
        private String content;
        private String name;
        private String operation;
        private String pic;
        private String time;

        public String getContent() {
            return content;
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

        public String getTime() {
            return time;
        }
    }
}
