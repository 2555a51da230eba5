/*
 * Wraps a String code and a list of entries, each with an int company value, a name and a useTime
 * string.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class MyVacationBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int company;
        private String name;
        /**
         * useTime is a String, unlike DayOff's double left_time, so sums of used time need parsing
         * first.
         */
        private String useTime;

        public int getCompany() {
            return company;
        }

        public String getName() {
            return name;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}
