package com.cyveren.yunclient.entity;

import java.util.List;

/**
 * Holds an int code and a list of DataBean entries, each giving an int corporate_id, a
 * corporate_name and an int count_apply. getData returns null, not an empty list, when no list was
 * set.
 */
public class CompanyList {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int corporate_id;
        private String corporate_name;
        private int count_apply;

        public int getCorporate_id() {
            return corporate_id;
        }

        public String getCorporate_name() {
            return corporate_name;
        }

        public int getCount_apply() {
            return count_apply;
        }
    }
}
