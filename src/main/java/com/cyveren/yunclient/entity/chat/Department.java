/*
 * Models a department listing as two lists, dlis and duser, that share the DepartmentBean element
 * type. Each bean also implements the adapter library's MultiItemEntity, and getItemType returns
 * layoutType, so setting layoutType picks which row layout a multi-type adapter uses for that
 * bean. Beside the loaded data, each bean carries three UI-state booleans (checked, allSelected
 * and canClick) that callers set and read themselves.
 */
package com.cyveren.yunclient.entity.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Department {

    /**
     * Because both lists share one element type, code written for items of one list works
     * unchanged for items of the other.
     */
    private List<DepartmentBean> dlis;
    private List<DepartmentBean> duser;

    public List<DepartmentBean> getDlis() {
        return dlis;
    }

    public List<DepartmentBean> getDuser() {
        return duser;
    }

    /**
     * Serializable lets a whole bean be passed, for example as an Intent or Bundle extra. Every
     * field is a String, int or boolean, so no extra handling is needed.
     */
    public static class DepartmentBean implements Serializable, MultiItemEntity {

        private String id;
        /**
         * Several id-like fields come in pairs (uid and user_id, eid and employee_id). They are
         * independent, so a caller must read whichever one the source filled.
         */
        private String pid;
        private String uid;
        private String user_id;
        private String eid;
        private String employee_id;
        private String name;
        private String realname;
        private String head;
        private String pic;
        private String mobile;
        private String dname;
        private String pname;
        private String type;
        private String num;
        /**
         * layoutType defaults to 0, so a bean whose layout is never set reports view type 0 to the
         * adapter.
         */
        private int layoutType;
        /**
         * checked, allSelected and canClick are not tied to each other here, and all three start
         * false until a caller sets them.
         */
        private boolean checked;
        private boolean allSelected;
        private boolean canClick;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        /**
         * Setters exist for pid, uid, user_id, employee_id, realname, head, pic, dname, pname and
         * type, so these can be rewritten after loading, while id, eid, name, mobile and num
         * cannot.
         */
        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getEid() {
            return eid;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getName() {
            return name;
        }

        public String getRealname() {
            return realname;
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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNum() {
            return num;
        }

        public int getLayoutType() {
            return layoutType;
        }

        /**
         * Returns the same field as getLayoutType, so the adapter and other callers always see one
         * view type; to change it, call setLayoutType.
         */
        @Override
        public int getItemType() {
            return layoutType;
        }

        /**
         * The adapter reads the view type through getItemType, so this must be set before the bean
         * is bound if a non-zero layout is wanted.
         */
        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isAllSelected() {
            return allSelected;
        }

        public void setAllSelected(boolean allSelected) {
            this.allSelected = allSelected;
        }

        public boolean isCanClick() {
            return canClick;
        }

        public void setCanClick(boolean canClick) {
            this.canClick = canClick;
        }
    }
}
