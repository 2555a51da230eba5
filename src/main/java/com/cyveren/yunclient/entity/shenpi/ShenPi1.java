/*
 * Carries one detail answer with three optional bodies (contract, bonuses and dispute) alongside
 * the people list and the audit steps. Nothing here records which body is present, so callers test
 * each getter for null, and any body absent from the JSON stays null. Each body repeats file_path,
 * create_name and create_time, while AuditListBean accepts two key spellings for the step's name
 * and time.
 */
package com.cyveren.yunclient.entity.shenpi;

import java.util.List;

/**
 * A management approval (contract renewal, bonus/penalty, dispute, injury) with its people and steps.
 */
public class ShenPi1 {
    /**
     * The three body fields are independent; nothing in this class enforces that only one is set.
     */
    private ContractBean contract;
    private BonusesBean bonuses;
    private DisputeBean dispute;
    private List<EmployeeListBean> employeeList;
    private List<AuditListBean> auditList;

    public ContractBean getContract() {
        return contract;
    }

    public BonusesBean getBonuses() {
        return bonuses;
    }

    public DisputeBean getDispute() {
        return dispute;
    }

    public List<EmployeeListBean> getEmployeeList() {
        return employeeList;
    }

    public List<AuditListBean> getAuditList() {
        return auditList;
    }

    public static class ContractBean {
        private String file_path;
        private String create_name;
        /**
         * create_time and hurt_time are longs and read 0 when missing. Callers that format dates
         * should treat 0 as absent rather than as a real instant.
         */
        private long create_time;
        /**
         * time_num is text, unlike the long timestamps beside it.
         */
        private String time_num;
        private String employee_name;
        private String department_name;
        /**
         * id_no and mobile are kept as strings, so leading zeros and symbols survive parsing.
         */
        private String id_no;
        private String mobile;
        private long hurt_time;
        private String content;

        public String getFile_path() {
            return file_path;
        }

        public String getCreate_name() {
            return create_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getTime_num() {
            return time_num;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getId_no() {
            return id_no;
        }

        public String getMobile() {
            return mobile;
        }

        public long getHurt_time() {
            return hurt_time;
        }

        public String getContent() {
            return content;
        }
    }

    public static class BonusesBean {
        private String file_path;
        private String create_name;
        private long create_time;
        private String title;
        /**
         * bonuses_type is an int code read as given; 0 means the key was either missing or sent as
         * 0.
         */
        private int bonuses_type;
        private String remark;

        public String getFile_path() {
            return file_path;
        }

        public String getCreate_name() {
            return create_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public int getBonuses_type() {
            return bonuses_type;
        }

        public String getRemark() {
            return remark;
        }
    }

    public static class DisputeBean {
        private String file_path;
        private String create_name;
        private long create_time;
        private String title;
        /**
         * dispute_type is a String, whereas bonuses_type in BonusesBean is an int, so the two type
         * codes cannot share comparison code.
         */
        private String dispute_type;
        private String remark;

        public String getFile_path() {
            return file_path;
        }

        public String getCreate_name() {
            return create_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getDispute_type() {
            return dispute_type;
        }

        public String getRemark() {
            return remark;
        }
    }

    public static class EmployeeListBean {
        private String name;
        private String department_name;

        public String getName() {
            return name;
        }

        public String getDepartment_name() {
            return department_name;
        }
    }

    public static class AuditListBean {
        /**
         * name/audit_time and personName/auditTime are parallel spellings. Each pair is filled
         * only when its own JSON keys appear, so the other pair stays null or 0 and callers must
         * check both.
         */
        private String name;
        private long audit_time;
        private String personName;
        private long auditTime;
        private String msg;
        /**
         * msg, refuseReason and suggestion are separate optional strings, and any of them may be
         * null.
         */
        private String refuseReason;
        private String suggestion;

        public String getName() {
            return name;
        }

        public long getAudit_time() {
            return audit_time;
        }

        public String getPersonName() {
            return personName;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public String getMsg() {
            return msg;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public String getSuggestion() {
            return suggestion;
        }
    }
}
