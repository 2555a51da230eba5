/*
 * Wraps a String code and one EmpBean holding an entry time, an int department id, a department
 * name, an int post id and a post name. There are getters only, so nothing here assigns them.
 */
package com.cyveren.yunclient.entity.renzi;

public class PersonalInfoBean {
    private String code;
    private EmpBean emp;

    public String getCode() {
        return code;
    }

    public EmpBean getEmp() {
        return emp;
    }

    /**
     * DataBean has no members, and no field in this class uses it.
     */
    public static class DataBean {
    }

    public static class EmpBean {
        private String entry_time;
        private int departmentId;
        private String departmentName;
        private int post_id;
        private String post_name;

        public String getEntry_time() {
            return entry_time;
        }

        public int getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public int getPost_id() {
            return post_id;
        }

        public String getPost_name() {
            return post_name;
        }
    }
}
