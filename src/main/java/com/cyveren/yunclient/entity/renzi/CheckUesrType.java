/*
 * Carries a code string, a review status string and a list of id and name pairs. Nothing in this
 * file assigns the fields, so every getter returns null until the object is filled from outside.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class CheckUesrType {
    private String code;
    private String review_status;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getReview_status() {
        return review_status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
