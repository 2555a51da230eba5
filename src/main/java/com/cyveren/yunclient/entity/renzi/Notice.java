/*
 * Wraps one page of a notice list. Notice holds a PageInfoBean, which carries the page number, a
 * total and the list of ListBean items. Each item has content, ids, several int type codes, times,
 * a theme and a url. Only is_read has a setter, so it is the one item field a caller can change in
 * place.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class Notice {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        private int pageNum;
        /**
         * total is kept apart from list and is never computed from it here, so it can differ from
         * getList().size().
         */
        private int total;
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String content;
            private String data_id;
            private String id;
            /**
             * is_read is an int, not a boolean, so callers compare it against numbers, and an
             * unset item reads as 0.
             */
            private int is_read;
            private int jobType;
            private int mseid;
            private int mysuType;
            private String report_time;
            private String theme;
            private String time;
            private int type;
            private String url;

            public String getContent() {
                return content;
            }

            public String getData_id() {
                return data_id;
            }

            public String getId() {
                return id;
            }

            public int getIs_read() {
                return is_read;
            }

            /**
             * Changes the flag on this item object only. getList returns the page's own list of
             * these objects, so the change shows through the page.
             */
            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public int getJobType() {
                return jobType;
            }

            public int getMseid() {
                return mseid;
            }

            public int getMysuType() {
                return mysuType;
            }

            public String getReport_time() {
                return report_time;
            }

            public String getTheme() {
                return theme;
            }

            public String getTime() {
                return time;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
