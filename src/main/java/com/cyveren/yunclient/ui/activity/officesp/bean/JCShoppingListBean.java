/*
 * The outer class has no fields; data lives in the nested DataBean, one bulk-purchase list item
 * with sku, name, picture, price and cost price as strings, plus an integer stock status.
 */
package com.cyveren.yunclient.ui.activity.officesp.bean;

/**
 * 集采商品列表
 */
public class JCShoppingListBean {

    /**
     * Prices stay strings as received, so any sum or comparison must parse them first.
     */
    public static class DataBean {
        private String sku;
        private String name;
        private String pic;
        private String price;
        private String cost_price;
        private int stock_status;

        public String getSku() {
            return sku;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getCost_price() {
            return cost_price;
        }

        public int getStock_status() {
            return stock_status;
        }
    }
}
