/*
 * Holds a list of orders, each with its line items, and exposes them through getters only. No
 * setters or constructor are declared, so a fresh instance holds only nulls and zeros until
 * something fills its fields directly.
 */
package com.cyveren.yunclient.ui.shop.bean;

import java.util.List;

public class NewOrders {

    /**
     * Null on a fresh instance, and getData hands back this same list reference, so edits through
     * it change this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String orderNum;
        /**
         * The fee is kept as text, not a number, so any arithmetic needs a parse, which fails on
         * null or non-numeric input.
         */
        private String orderFee;
        private String sName;
        private String status;
        private String type;
        private String active;
        private String isGrey;
        /**
         * This is the only int field of an order, so it reads 0 when unset, while the String
         * fields read null.
         */
        private int isConfirm;
        private List<OrderItemListBean> orderItemList;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderFee() {
            return orderFee;
        }

        public String getSName() {
            return sName;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getActive() {
            return active;
        }

        public String getIsGrey() {
            return isGrey;
        }

        public int getIsConfirm() {
            return isConfirm;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * One line item of an order; num is a String too, so quantities must be parsed before
         * adding or comparing them.
         */
        public static class OrderItemListBean {
            private String pid;
            private String productName;
            private String productImage;
            private String specifications;
            private String num;
            /**
             * The underscore name stands apart from the camelCase fields around it, and its getter
             * keeps it as getAfter_status.
             */
            private String after_status;

            public String getPid() {
                return pid;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getNum() {
                return num;
            }

            public String getAfter_status() {
                return after_status;
            }
        }
    }
}
