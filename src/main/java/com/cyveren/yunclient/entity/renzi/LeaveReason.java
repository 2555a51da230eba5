package com.cyveren.yunclient.entity.renzi;

import java.util.List;

/**
 * Holds a list of entries, each pairing an int id with a type_name. getData returns null until the
 * object is filled from outside.
 */
public class LeaveReason {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String type_name;

        public int getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
