/*
 * Paged holder: pageInfo carries lastPage and a list of ListBean rows. Callers reach the rows
 * through getPageInfo().getList(), and either step may yield null when it is not populated.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class AppealInfoBean {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        /**
         * lastPage is an int, so when absent it reads 0, the same as a real value of 0.
         */
        private int lastPage;
        private List<ListBean> list;

        public int getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field here is a String, id and mseid included, so numeric comparisons need parsing
         * first.
         */
        public static class ListBean {
            private String id;
            private String mseid;
            private String head;
            private String relname;
            private String status;
            private String time;

            public String getId() {
                return id;
            }

            public String getMseid() {
                return mseid;
            }

            public String getHead() {
                return head;
            }

            public String getRelname() {
                return relname;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
