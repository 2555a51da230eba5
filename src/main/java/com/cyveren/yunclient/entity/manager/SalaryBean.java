/*
 * Wraps a list of DataBean entries, each pairing num with time as Strings. The list is null until
 * populated.
 */
package com.cyveren.yunclient.entity.manager;

import java.util.List;

public class SalaryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String num;
        private String time;

        public String getNum() {
            return num;
        }

        public String getTime() {
            return time;
        }
    }
}
