/*
 * Wraps a cart response: a message and one DataBean carrying a msg, the pay price, wquota and a
 * list of GoodslistBean entries. Each entry is a cart line with ids, name, picture, count, price,
 * spec text and stock ints. Everything is read-only through getters.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class ShopCartBean {
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg;
        /**
         * pay_price and wquota are strings; parse them before any arithmetic.
         */
        private String pay_price;
        private String wquota;
        /**
         * May be null or empty; check before iterating.
         */
        private List<GoodslistBean> goodslist;

        public String getMsg() {
            return msg;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getWquota() {
            return wquota;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public static class GoodslistBean {
            private String id;
            private String tid;
            private String sid;
            private String skuid;
            private String name;
            private String pic;
            /**
             * num is a string here while stock_num is an int, so checking a count against stock,
             * for example num "3" against stock_num 2, needs num parsed first.
             */
            private String num;
            private String price;
            private String specifications;
            private String specv;
            /**
             * stock_num and stock_status read 0 when never assigned, so absence looks like empty
             * stock or a 0 status.
             */
            private int stock_num;
            private int stock_status;

            public String getId() {
                return id;
            }

            public String getTid() {
                return tid;
            }

            public String getSid() {
                return sid;
            }

            public String getSkuid() {
                return skuid;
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

            public int getStock_status() {
                return stock_status;
            }
        }
    }
}
