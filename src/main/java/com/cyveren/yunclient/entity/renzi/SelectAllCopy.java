/*
 * One page of rows under pageInfo, with isLastPage marking the final page. Each row holds title,
 * content, name, head, apply_time and several int codes, all set by reflection such as Gson, since
 * the class offers only getters.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class SelectAllCopy {
    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        /**
         * Parsed by field name, so the JSON key is isLastPage; a missing key also gives false.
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
            private String apply_time;
            private String content;
            /**
             * etype, id, look_status and mseid are ints. Each reads 0 when absent, and a
             * non-numeric JSON value makes Gson fail the whole parse.
             */
            private int etype;
            private String head;
            private int id;
            private int look_status;
            private int mseid;
            private String name;
            private String title;

            public String getApply_time() {
                return apply_time;
            }

            public String getContent() {
                return content;
            }

            public int getEtype() {
                return etype;
            }

            public String getHead() {
                return head;
            }

            public int getId() {
                return id;
            }

            public int getLook_status() {
                return look_status;
            }

            public int getMseid() {
                return mseid;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
