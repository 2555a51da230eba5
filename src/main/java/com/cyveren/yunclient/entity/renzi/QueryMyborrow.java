/*
 * Response with a string code and a pageInfo that holds one page of rows plus an isLastPage flag.
 * No setters exist, so values arrive only through reflection such as Gson.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class QueryMyborrow {
    private String code;
    private PageInfoBean pageInfo;

    public String getCode() {
        return code;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        /**
         * Gson matches by field name, so the JSON key must be isLastPage; the getter name
         * isIsLastPage plays no part in parsing.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String applyStatue;
            private String borrowday;
            private double borrowmoney;
            private int borrtype;
            private String departmentName;
            private String head;
            /**
             * muId stays 0 when the key is absent, so a 0 cannot be told apart from a missing id.
             */
            private int muId;

            public String getApplyStatue() {
                return applyStatue;
            }

            public String getBorrowday() {
                return borrowday;
            }

            public double getBorrowmoney() {
                return borrowmoney;
            }

            public int getBorrtype() {
                return borrtype;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getHead() {
                return head;
            }

            public int getMuId() {
                return muId;
            }
        }
    }
}
