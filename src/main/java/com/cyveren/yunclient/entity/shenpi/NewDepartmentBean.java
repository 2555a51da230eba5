/*
 * Only the nested DataBean holds data: a person record whose ids, names, images and labels are
 * filled by setters or by reflection, together with a canDel flag.
 */
package com.cyveren.yunclient.entity.shenpi;

/**
 * Picked approvers and cc people.
 */
public class NewDepartmentBean {

    public static class DataBean {
        private String user_id;
        private String employee_id;
        /**
         * eid has a getter but no setter, so it is set only by reflection such as Gson, and code
         * that builds a DataBean by hand leaves it null.
         */
        private String eid;
        private String name;
        /**
         * realname, pic, dname, pname and layoutType have setters but no getters, so their values
         * leave the object only through reflection, such as Gson serialization.
         */
        private String realname;
        private String head;
        private String pic;
        private String dname;
        private String pname;
        private int layoutType;
        /**
         * canDel is false unless set, so a freshly built row reports false.
         */
        private boolean canDel;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getEid() {
            return eid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public boolean isCanDel() {
            return canDel;
        }

        public void setCanDel(boolean canDel) {
            this.canDel = canDel;
        }
    }
}
