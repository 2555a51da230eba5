/*
 * Holds a set of top-level amount strings and a list of groups, where each group carries its own
 * list of product entries with id, SKU, name, picture, quantity, price, spec and stock data. No
 * constructor or setter writes any field, so every value can only come from reflective field
 * writes. Otherwise each String and list stays null, and stock_num stays 0. To see every product,
 * a caller walks the group list and then each group's product list in turn.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class CartDaoBean {
    /**
     * The amounts are kept as strings, so callers must parse them before doing arithmetic, and a
     * null or non-numeric value fails at that parse.
     */
    private String pay_price;
    private String restEdu;
    private String restPrice;
    private String wquota;
    /**
     * This is null if the field was never populated, so check it before iterating.
     */
    private List<ListBean> list;

    public String getPay_price() {
        return pay_price;
    }

    public String getRestEdu() {
        return restEdu;
    }

    public String getRestPrice() {
        return restPrice;
    }

    public String getWquota() {
        return wquota;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each group owns a separate product list, so a flat view of all products means joining every
     * group's list.
     */
    public static class ListBean {
        private List<ProductBean> product;

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean {
            private String id;
            private String tid;
            private String skuId;
            private String name;
            private String pic;
            private String num;
            private String price;
            private String specifications;
            private String specv;
            /**
             * The stock count is a primitive int, so an absent value reads as 0, unlike the String
             * fields beside it, which read as null.
             */
            private int stock_num;
            private String stock_status;

            public String getId() {
                return id;
            }

            public String getTid() {
                return tid;
            }

            public String getSkuId() {
                return skuId;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getSpecv() {
                return specv;
            }

            public int getStock_num() {
                return stock_num;
            }

            public String getStock_status() {
                return stock_status;
            }
        }
    }
}
