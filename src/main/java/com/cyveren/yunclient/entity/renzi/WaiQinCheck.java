/*
 * A string code and a resultList of rows, each an id with start_time and end_time held as longs.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class WaiQinCheck {
    private String code;
    private List<ResultListBean> resultList;

    public String getCode() {
        return code;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        /**
         * The times are longs, so values past the int range fit; nothing here checks end_time
         * against start_time.
         */
        private long end_time;
        private String id;
        private long start_time;

        public long getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
        }

        public long getStart_time() {
            return start_time;
        }
    }
}
