/*
 * A read-only holder of an integer quota_out code and a list of entries, each with id, image, link
 * type and link URL strings.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class ExpiredBean {
    /**
     * This defaults to 0 when absent.
     */
    private int quota_out;
    private List<DataBean> data;

    public int getQuota_out() {
        return quota_out;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String images;
        /**
         * The link type and the URL are separate strings, and nothing here checks that they agree.
         */
        private String link_type;
        private String link_url;

        public String getId() {
            return id;
        }

        public String getImages() {
            return images;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
