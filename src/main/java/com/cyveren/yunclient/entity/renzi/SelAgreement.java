/*
 * Reads one content string nested under data; if data is absent, getData returns null.
 */
package com.cyveren.yunclient.entity.renzi;

public class SelAgreement {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
