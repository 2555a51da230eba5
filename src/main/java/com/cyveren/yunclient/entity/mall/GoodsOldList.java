/*
 * Holds the same product fields as the nested product type in GoodsList, but as a list placed
 * directly under data rather than inside a wrapping data object.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class GoodsOldList {
    /**
     * This is null when never populated, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String skuid;
        private String name;
        private String pic;
        private String price;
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
