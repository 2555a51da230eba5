package com.cyveren.yunclient.entity;

import java.util.List;

/**
 * Groups RecordBean entries under DataBean entries, each keyed by a time string, with a code and
 * cname at the top level.
 */
public class RecordInfoBean {

    private String code;
    private String cname;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getCname() {
        return cname;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String time;
        private List<RecordBean> record;

        public String getTime() {
            return time;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        /**
         * isRead is an int rather than a boolean and reads 0 when unset, and yearMonth is an
         * unparsed string.
         */
        public static class RecordBean {

            private String id;
            private int isRead;
            private String yearMonth;

            public String getId() {
                return id;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getYearMonth() {
                return yearMonth;
            }
        }
    }
}
