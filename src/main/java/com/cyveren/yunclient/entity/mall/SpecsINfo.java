/*
 * Read-only wrapper around one nested DataBean, whose two String fields, img_url and price, are
 * exposed through getters only.
 */
package com.cyveren.yunclient.entity.mall;

public class SpecsINfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * price is held as a String, so a caller must parse it before doing any arithmetic.
     */
    public static class DataBean {
        private String img_url;
        private String price;

        public String getImg_url() {
            return img_url;
        }

        public String getPrice() {
            return price;
        }
    }
}
