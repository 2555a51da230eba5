/*
 * Wraps a message and one DataBean of an article's title, source, creation time and content, all
 * Strings with getters only.
 */
package com.cyveren.yunclient.entity.renzi;

public class LeadNewsBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String articleTitle;
        private String articleSource;
        /**
         * createTime is kept as a String, so any date formatting or ordering must parse it first.
         */
        private String createTime;
        private String articleContent;

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getArticleSource() {
            return articleSource;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getArticleContent() {
            return articleContent;
        }
    }
}
