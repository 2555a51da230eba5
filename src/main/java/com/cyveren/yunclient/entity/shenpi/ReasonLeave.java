/*
 * Holds a data list of rows, each with id, name, starttime, endtime and days, all strings. Callers
 * that need dates or day counts must convert the text themselves and handle null for missing keys.
 */
package com.cyveren.yunclient.entity.shenpi;

import java.util.List;

/**
 * Leave approvals covering a given day.
 */
public class ReasonLeave {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String starttime;
        private String endtime;
        private String days;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getDays() {
            return days;
        }
    }
}
