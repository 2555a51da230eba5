/*
 * Models a three-level report: top-level totals, then a list of titled ListBean groups with safe
 * and unsafe counts, then a list of named, counted DataBean items inside each group. Every level
 * implements Serializable so the whole tree can be serialized as one object graph. That only works
 * because every nested type, including the element types of both lists, is serializable too.
 */
package com.cyveren.yunclient.entity;

import java.io.Serializable;
import java.util.List;

public class RiskMonitorTwoBean implements Serializable {

    private int security;
    private int riskEmployeeCount;
    private int riskPointCount;
    /**
     * The outer list holds ListBean groups, while the inner field with the same name holds
     * DataBean items.
     */
    private List<ListBean> list;

    public int getSecurity() {
        return security;
    }

    public int getRiskEmployeeCount() {
        return riskEmployeeCount;
    }

    public int getRiskPointCount() {
        return riskPointCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String title;
        private String icon;
        /**
         * Nothing here ties allTypeCount to safeCount plus unSafeCount, so the three counts are
         * read independently.
         */
        private int allTypeCount;
        private int safeCount;
        private int unSafeCount;
        private List<DataBean> list;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getAllTypeCount() {
            return allTypeCount;
        }

        public int getSafeCount() {
            return safeCount;
        }

        public int getUnSafeCount() {
            return unSafeCount;
        }

        public List<DataBean> getList() {
            return list;
        }

        public static class DataBean implements Serializable {

            private int id;
            private String name;
            private int count;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
