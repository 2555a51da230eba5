/*
 * Wraps a PageInfoBean that carries the claims on the page and a flag telling whether it is the
 * last page. All fields are read through getters only.
 */
package com.cyveren.yunclient.ui.verification.bean;

import java.util.List;

/**
 * One page of my expense claims.
 */
public class ExpendedListBean {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        /**
         * Defaults to false, so an instance whose flag was never set reads as not the last page.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        /**
         * The getter name repeats the is prefix on top of the field name isLastPage.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int muId;
            private String head;
            /**
             * expended and expendeday are Strings here, while ApprovalDetails keeps the claim
             * amount as a double, so the two need conversion to compare.
             */
            private String expended;
            private String expendeday;
            private String applyStatue;

            public int getMuId() {
                return muId;
            }

            public String getHead() {
                return head;
            }

            public String getExpended() {
                return expended;
            }

            public String getExpendeday() {
                return expendeday;
            }

            public String getApplyStatue() {
                return applyStatue;
            }
        }
    }
}
