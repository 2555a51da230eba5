/*
 * Wraps one data object that holds a list of products, each with a SKU, a name, a picture, a price
 * and a second price string. Reaching a product takes getData() and then getProducts(), and either
 * step may return null if that level was never filled.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class GoodsList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean {
            private String skuid;
            private String name;
            private String pic;
            private String price;
            /**
             * This is a second price kept beside price. Both are strings that need parsing before
             * comparison.
             */
            private String jd_price;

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

            public String getJd_price() {
                return jd_price;
            }
        }
    }
}
