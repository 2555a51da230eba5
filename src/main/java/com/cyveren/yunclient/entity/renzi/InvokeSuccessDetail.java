/*
 * Wraps an int code, a message and a list of entries, each with an int id and a title. Every type
 * here has only getters, so nothing in this file fills the fields.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class InvokeSuccessDetail {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
