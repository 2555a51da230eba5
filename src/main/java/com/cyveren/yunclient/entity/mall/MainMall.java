/*
 * Holds a list of products, each with a SKU, a name, a picture, a price, a pnum string, an integer
 * type and the picture's width and height.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class MainMall {
    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {
        private String skuid;
        private String name;
        private String pic;
        private String price;
        private String pnum;
        private int type;
        /**
         * Width and height default to 0 when absent. Dividing by a zero width with ints throws
         * ArithmeticException, and with doubles gives Infinity, for example 600 / 0.0.
         */
        private int pic_width;
        private int pic_height;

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

        public String getPnum() {
            return pnum;
        }

        public int getType() {
            return type;
        }

        public int getPic_width() {
            return pic_width;
        }

        public int getPic_height() {
            return pic_height;
        }
    }
}
