/*
 * Wraps a code and a message around a two-level data object. The outer DataBeanX holds an inner
 * DataBean with an order number, an order price, activity money, and quota, receipt and total
 * amounts. Reading any amount goes through getData().getData() before the amount's getter, and
 * either data level may be null.
 */
package com.cyveren.yunclient.entity.mall;

public class NeedPayMore {
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String ordernum;
            private String order_price;
            private String activity_money;
            private String quota_amount;
            private String receipt_amount;
            /**
             * All amounts are strings, and no relation between the total, quota, receipt and
             * activity amounts is computed or checked here.
             */
            private String total_amount;

            public String getOrdernum() {
                return ordernum;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getActivity_money() {
                return activity_money;
            }

            public String getQuota_amount() {
                return quota_amount;
            }

            public String getReceipt_amount() {
                return receipt_amount;
            }

            public String getTotal_amount() {
                return total_amount;
            }
        }
    }
}
