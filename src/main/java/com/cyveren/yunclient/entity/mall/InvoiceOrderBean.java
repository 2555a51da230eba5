/*
 * Wraps a response code, a message and a page count with a list of entries. Each entry holds an
 * order id, a number, a fee, a name, a status and a reason, plus its own list of line items with
 * product name, image, price, quantity and a select flag. The fields are read-only, so nothing in
 * these classes changes the select flag after population. Reaching a line item goes through
 * getData(), then an entry's getOrderItemList(), and either list may be null.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class InvoiceOrderBean {
    private int code;
    private String message;
    /**
     * The page count is an int that reads 0 when absent, the same as a real count of zero.
     */
    private int totalPages;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id is an int while orderNum is a string, so the two identify an entry in different
         * forms.
         */
        private int orderId;
        private String orderNum;
        private String orderFee;
        private String sName;
        private String invoiceStatus;
        private String reason;
        private List<OrderItemListBean> orderItemList;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderFee() {
            return orderFee;
        }

        public String getsName() {
            return sName;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getReason() {
            return reason;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public static class OrderItemListBean {
            private String productName;
            private String productImage;
            private String price;
            private String num;
            /**
             * This is a primitive boolean, so it is false when absent, and its getter uses the isX
             * form.
             */
            private boolean select;

            public String getProductName() {
                return productName;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
