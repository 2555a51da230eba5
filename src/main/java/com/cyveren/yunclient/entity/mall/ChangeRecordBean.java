/*
 * Describes one record with an order number, count and exchange strings, an integer status, a time
 * and a type, plus the products it covers. Each product has its own id, name, order number,
 * picture and specification. Every field has only a getter, so nothing in these classes changes a
 * value once it is filled.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class ChangeRecordBean {
    private String name;
    private String ordernum;
    private String countnum;
    private String exchange_sum;
    /**
     * Status is an int, so a missing value reads as 0, while the String fields read as null.
     */
    private int status;
    private String time;
    private String type;
    private List<ProductBean> product;

    public String getName() {
        return name;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getCountnum() {
        return countnum;
    }

    public String getExchange_sum() {
        return exchange_sum;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public static class ProductBean {
        private String id;
        private String name;
        /**
         * Each product carries its own order number, and no code here checks that it matches the
         * record's ordernum.
         */
        private String ordernum;
        private String pic;
        private String specifications;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getPic() {
            return pic;
        }

        public String getSpecifications() {
            return specifications;
        }
    }
}
