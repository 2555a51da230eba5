/*
 * Pairs a page of rows with two totals, signedCount and waitPerCount, and a string code. Each row
 * gives an id, two party names and a sign_state string.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class SelectMyCount {
    private String code;
    private PageInfoBean pageInfo;
    /**
     * The totals sit beside pageInfo, not inside it, and read 0 when their keys are missing.
     */
    private int signedCount;
    private int waitPerCount;

    public String getCode() {
        return code;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public int getSignedCount() {
        return signedCount;
    }

    public int getWaitPerCount() {
        return waitPerCount;
    }

    public static class PageInfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String party1_name;
            private String party2_name;
            /**
             * sign_state is kept as text, so comparisons must be string comparisons.
             */
            private String sign_state;

            public int getId() {
                return id;
            }

            public String getParty1_name() {
                return party1_name;
            }

            public String getParty2_name() {
                return party2_name;
            }

            public String getSign_state() {
                return sign_state;
            }
        }
    }
}
