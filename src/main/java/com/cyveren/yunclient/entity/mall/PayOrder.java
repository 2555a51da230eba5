/*
 * Wraps a payment order result: getData returns one DataBean holding the order number, start and
 * end places, payment amount and quota as strings. It has no setters, so values arrive only by
 * reflection-based filling, and any amount must be parsed before use.
 */
package com.cyveren.yunclient.entity.mall;

public class PayOrder {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_no;
        private String start_place;
        private String end_place;
        private String pay_money;
        private String quota;

        public String getOrder_no() {
            return order_no;
        }

        public String getStart_place() {
            return start_place;
        }

        public String getEnd_place() {
            return end_place;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getQuota() {
            return quota;
        }
    }
}
