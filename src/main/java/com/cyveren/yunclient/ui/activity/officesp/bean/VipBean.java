/*
 * Paged response of enterprise membership purchase records: a code, a message kept in the field
 * spelled massage, the total page count and a list of records. Each record holds add time, add
 * type and membership start and end times.
 */
package com.cyveren.yunclient.ui.activity.officesp.bean;

import java.util.List;

/**
 * 企业会员购买记录
 */
public class VipBean {
    private int code;
    private String massage;
    private int totalPages;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMassage() {
        return massage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All four times are strings as received; nothing here parses them as dates.
     */
    public static class DataBean {
        private String add_time;
        private String add_type;
        private String vip_start_time;
        private String vip_end_time;

        public String getAdd_time() {
            return add_time;
        }

        public String getAdd_type() {
            return add_type;
        }

        public String getVip_start_time() {
            return vip_start_time;
        }

        public String getVip_end_time() {
            return vip_end_time;
        }
    }
}
