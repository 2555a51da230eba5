/*
 * A read-only holder that pairs an integer allow_status code with a list of products, each
 * carrying only an id, a name and a picture.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class DetailBean {
    /**
     * This defaults to 0 when unset.
     */
    private int allow_status;
    /**
     * This is null if never populated, so guard it before iterating.
     */
    private List<ProductBean> product;

    public int getAllow_status() {
        return allow_status;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public static class ProductBean {
        private String id;
        private String name;
        private String pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
