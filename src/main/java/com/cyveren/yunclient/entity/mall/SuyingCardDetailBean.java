/*
 * Wraps a list of DataBean rows, each with orderNum, coast and create_time as Strings. The list
 * itself is null until populated, so callers should check it before iterating.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class SuyingCardDetailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One row. create_time stays a raw String and is not parsed here.
     */
    public static class DataBean {
        private String orderNum;
        private String coast;
        private String create_time;

        public String getOrderNum() {
            return orderNum;
        }

        public String getCoast() {
            return coast;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
