/*
 * Holds a list of products, each with a SKU, a name, a picture, a price, a cost price and an
 * integer type, plus an integer total kept apart from the list.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class MainMall2 {
    private List<ProductsBean> products;
    /**
     * The total is read as delivered and is not the list's size, so the two may differ, for
     * example a total of 40 beside a list of 10.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {
        private String skuid;
        private String name;
        private String pic;
        private String price;
        private String cost_price;
        private int type;

        public String getSkuid() {
            return skuid;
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

        public int getType() {
            return type;
        }
    }
}
