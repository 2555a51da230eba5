/*
 * Wraps a data object that holds a list named suning, whose entries carry id, sku id, name, image,
 * cluster name, quantity and two prices. Every member is read through getters, and nothing here
 * sets a field.
 */
package com.cyveren.yunclient.ui.shop.bean;

import java.util.List;

public class SuNingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null on a fresh instance; getSuning returns this same list, not a copy.
         */
        private List<SuningBean> suning;

        public List<SuningBean> getSuning() {
            return suning;
        }

        public static class SuningBean {
            private String id;
            private String skuId;
            private String productName;
            private String image;
            private String clusterName;
            private int num;
            /**
             * price is a double while companyPrice is a String, so comparing the two first needs
             * companyPrice parsed, which fails on null or non-numeric text.
             */
            private double price;
            private String companyPrice;

            public String getId() {
                return id;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getProductName() {
                return productName;
            }

            public String getImage() {
                return image;
            }

            public String getClusterName() {
                return clusterName;
            }

            public int getNum() {
                return num;
            }

            public double getPrice() {
                return price;
            }

            public String getCompanyPrice() {
                return companyPrice;
            }
        }
    }
}
