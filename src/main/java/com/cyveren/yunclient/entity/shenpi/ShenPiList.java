/*
 * Holds results, a list of rows that each give a business_id, an int audit_status and type, a
 * creator name and a long create_time. Callers map the int codes themselves.
 */
package com.cyveren.yunclient.entity.shenpi;

import java.util.List;

/**
 * One page of management approvals.
 */
public class ShenPiList {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private String business_id;
        /**
         * audit_status and type read 0 when absent.
         */
        private int audit_status;
        private int type;
        private String create_name;
        private long create_time;

        public String getBusiness_id() {
            return business_id;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public int getType() {
            return type;
        }

        public String getCreate_name() {
            return create_name;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
