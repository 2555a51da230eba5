/*
 * Holder for an audit response: an int code, one ApplyDetailBean with the application fields and
 * two ListBean lists, and a list of StepBean rows. getCode, getApplyDetail and getStep are plain
 * reads, so code reads 0 and the others read null until populated. Nothing here checks code before
 * the detail is used.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class AuditDetail {
    /**
     * code is an int, so an absent value reads 0, the same as a real 0.
     */
    private int code;
    private ApplyDetailBean applyDetail;
    private List<StepBean> step;

    public int getCode() {
        return code;
    }

    public ApplyDetailBean getApplyDetail() {
        return applyDetail;
    }

    public List<StepBean> getStep() {
        return step;
    }

    /**
     * Field set close to ApplyDetail.ApplyDetailBean, but it has no medid field and types
     * borrowmoney as a String, so code written against one cannot read the other without changes.
     * apply_status, appointment_type_id, etype and mseid are the int fields.
     */
    public static class ApplyDetailBean {
        private int apply_status;
        private int appointment_type_id;
        private String files_name;
        private String files_path;
        /**
         * Both list and listacceptUserEids use this class's own ListBean. It is separate from the
         * one nested in ApplyDetail even though the fields match, so the two types are not
         * interchangeable.
         */
        private List<ListBean> list;
        private List<ListBean> listacceptUserEids;
        private String apply_content;
        private String appointment_pic;
        private String appointment_time;
        private String backday;
        private String borrcode;
        private String borrowday;
        /**
         * borrowmoney is a String here, so it is null when absent and needs parsing before
         * arithmetic, with no precision loss until then.
         */
        private String borrowmoney;
        private String borrtype;
        private String content;
        private String department_name;
        private String documentName;
        private String duration;
        /**
         * start_time, end_time, entry_time, last_work_time and appointment_time are raw Strings.
         * No date parsing happens here, and no check that start comes before end.
         */
        private String end_time;
        private String entry_time;
        private int etype;
        private String head;
        private String last_work_time;
        private String money;
        private int mseid;
        private String name;
        private String post_name;
        private String post_old_name;
        private String settlement_title;
        private String stampTypeName;
        private String stamp_pic;
        private String start_time;
        private String title;
        private String type;
        /**
         * type and typeName are separate Strings and etype is a separate int. The class ties none
         * of them together.
         */
        private String typeName;
        private String wannex;
        private String wannexname;

        public int getApply_status() {
            return apply_status;
        }

        public int getAppointment_type_id() {
            return appointment_type_id;
        }

        public String getFiles_name() {
            return files_name;
        }

        public String getFiles_path() {
            return files_path;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<ListBean> getListacceptUserEids() {
            return listacceptUserEids;
        }

        public String getApply_content() {
            return apply_content;
        }

        public String getAppointment_pic() {
            return appointment_pic;
        }

        public String getAppointment_time() {
            return appointment_time;
        }

        public String getBackday() {
            return backday;
        }

        public String getBorrcode() {
            return borrcode;
        }

        public String getBorrowday() {
            return borrowday;
        }

        public String getBorrowmoney() {
            return borrowmoney;
        }

        public String getBorrtype() {
            return borrtype;
        }

        public String getContent() {
            return content;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getDocumentName() {
            return documentName;
        }

        public String getDuration() {
            return duration;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public int getEtype() {
            return etype;
        }

        public String getHead() {
            return head;
        }

        public String getLast_work_time() {
            return last_work_time;
        }

        public String getMoney() {
            return money;
        }

        public int getMseid() {
            return mseid;
        }

        public String getName() {
            return name;
        }

        public String getPost_name() {
            return post_name;
        }

        public String getPost_old_name() {
            return post_old_name;
        }

        public String getSettlement_title() {
            return settlement_title;
        }

        public String getStampTypeName() {
            return stampTypeName;
        }

        public String getStamp_pic() {
            return stamp_pic;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWannex() {
            return wannex;
        }

        public String getWannexname() {
            return wannexname;
        }

        /**
         * Element type for both lists: head and name Strings, null when absent.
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
     * Step row of content, name, operation, pic and time. The list keeps the order it was
     * populated in, and time is not parsed.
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
