/*
 * An int code plus a data list of id/title string pairs. Unlike QueryMyborrow, whose code is a
 * String, this code is numeric and reads 0 when missing.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class TopMessageBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
