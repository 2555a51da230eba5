/*
 * Models a salary summary: a total and remarks at the top, then a list of entries, each with its
 * own list of dtype and dwages pairs. All values are only read, except the per-entry isconfirm
 * flag. That flag has a setter, so callers can change it on the loaded object.
 */
package com.cyveren.yunclient.entity;

import java.util.List;

public class TotalSalaryBean {

    /**
     * The total is kept as a string and is not computed from the per-entry wages anywhere in this
     * class.
     */
    private String totalSalary;
    private String remarks;
    private List<DataListBean> dataList;

    public String getTotalSalary() {
        return totalSalary;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {

        private String id;
        private String title;
        private String type;
        private String time;
        /**
         * This is the only field in the file with a setter; isread and isHaveMsg can't be changed
         * after loading.
         */
        private int isconfirm;
        private int isread;
        private int isHaveMsg;
        private List<DataBean> data;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public int getIsconfirm() {
            return isconfirm;
        }

        public void setIsconfirm(int isconfirm) {
            this.isconfirm = isconfirm;
        }

        public int getIsread() {
            return isread;
        }

        public int getIsHaveMsg() {
            return isHaveMsg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String dtype;
            /**
             * The wage amount is held as text next to its dtype label, so it must be parsed before
             * any sum.
             */
            private String dwages;

            public String getDtype() {
                return dtype;
            }

            public String getDwages() {
                return dwages;
            }
        }
    }
}
