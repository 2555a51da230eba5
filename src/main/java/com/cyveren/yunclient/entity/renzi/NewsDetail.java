/*
 * Wraps a String code and one page of articles: lastPage is an int, and each list item has an int
 * id, a source, a title, a creation time and a title picture. There are getters only, so nothing
 * here assigns a value.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class NewsDetail {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * lastPage is an int that reads 0 when unset, so a check against it cannot tell an unset
         * value from a stored 0.
         */
        private int lastPage;
        private List<ListBean> list;

        public int getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String articleSource;
            private String articleTitle;
            private String createTime;
            private String titlePic;

            public int getId() {
                return id;
            }

            public String getArticleSource() {
                return articleSource;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTitlePic() {
                return titlePic;
            }
        }
    }
}
