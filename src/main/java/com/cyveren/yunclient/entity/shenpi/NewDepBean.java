/*
 * dlis and duser share the DuserBean row type. Its layoutType doubles as the MultiItemEntity item
 * type, so a multi-type list adapter chooses each row's layout from it, while checked holds
 * selection state.
 */
package com.cyveren.yunclient.entity.shenpi;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Answer of myeaatd/getDefaultApply: departments (dlis) and people (duser) of one level.
 */
public class NewDepBean {
    private List<DuserBean> dlis;
    private List<DuserBean> duser;

    public List<DuserBean> getDlis() {
        return dlis;
    }

    public List<DuserBean> getDuser() {
        return duser;
    }

    public static class DuserBean implements MultiItemEntity {
        private int id;
        private String user_id;
        private String employee_id;
        private String name;
        private String head;
        private String department_name;
        private String num;
        /**
         * layoutType stays 0 until setLayoutType runs, unless the JSON carries it. Set it before
         * rows are bound, or every row reports item type 0.
         */
        private int layoutType;
        /**
         * checked starts false and changes only through setChecked or parsed JSON.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public String getName() {
            return name;
        }

        public String getHead() {
            return head;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getNum() {
            return num;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public void setLayoutType(int layoutType) {
            this.layoutType = layoutType;
        }

        /**
         * getItemType returns layoutType directly, so the two always agree.
         */
        @Override
        public int getItemType() {
            return layoutType;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
