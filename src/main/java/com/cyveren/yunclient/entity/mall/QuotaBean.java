/*
 * Wraps a message string and a DataBean whose only value is a time string, both read through
 * getters.
 */
package com.cyveren.yunclient.entity.mall;

public class QuotaBean {
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String time;

        public String getTime() {
            return time;
        }
    }
}
