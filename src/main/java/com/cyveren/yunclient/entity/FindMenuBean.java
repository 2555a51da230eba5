package com.cyveren.yunclient.entity;

/**
 * Wraps an int code, a msg string and a DataBean of four booleans named cost, hr, names and
 * dataReport.
 */
public class FindMenuBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each boolean defaults to false, so a missing value reads the same as an explicit false;
     * getData itself may also return null.
     */
    public static class DataBean {

        private boolean cost;
        private boolean hr;
        private boolean names;
        private boolean dataReport;

        public boolean isCost() {
            return cost;
        }

        public boolean isHr() {
            return hr;
        }

        public boolean isNames() {
            return names;
        }

        public boolean isDataReport() {
            return dataReport;
        }
    }
}
