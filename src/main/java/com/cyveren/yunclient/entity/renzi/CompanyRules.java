/*
 * Wraps a code and a page whose list holds items with an int id, a title and a creation time.
 * Every class here has only getters, so nothing in this file fills the fields.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class CompanyRules {
    private String code;
    private PageInfoBean pageInfo;

    public String getCode() {
        return code;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            /**
             * create_time is a String here, unlike the long create_time in Board, so any date
             * handling must parse it first.
             */
            private String create_time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
