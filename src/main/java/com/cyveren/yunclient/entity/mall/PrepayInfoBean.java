/*
 * Holds a price preview: freight, totals and wquota as strings, plus line items grouped in nested
 * lists, all read only through getters.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class PrepayInfoBean {
    private String freightFare;
    private String wquota;
    private String productTotalPrice;
    private String totalPrice;
    /**
     * There are two levels: the outer list holds groups and each group is a list of ItemBean, so
     * reaching every item takes a nested loop. Either level may be null or empty.
     */
    private List<List<ItemBean>> item;

    public String getFreightFare() {
        return freightFare;
    }

    public String getWquota() {
        return wquota;
    }

    public String getProductTotalPrice() {
        return productTotalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<List<ItemBean>> getItem() {
        return item;
    }

    public static class ItemBean {
        private String brightSpot;
        private int isFactorySend;
        /**
         * num is an int while price is a string, so multiplying them needs price parsed first, for
         * example num 2 and price "9.50" giving 19.00.
         */
        private int num;
        private String price;
        private String productImage;
        private String productName;
        private String skuId;
        private String specifications;

        public String getBrightSpot() {
            return brightSpot;
        }

        public int getIsFactorySend() {
            return isFactorySend;
        }

        public int getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSpecifications() {
            return specifications;
        }
    }
}
