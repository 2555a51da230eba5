/*
 * Response for carousel banners: a status code, and a data object whose bannerJob list holds each
 * banner's id, picture url, link type and link url. TestLoopAdapter reads only the picture url
 * from each entry.
 */
package com.cyveren.yunclient.ui.activity.officesp.bean;

import java.util.List;

/**
 * 办公用品/劳保用品轮播图
 */
public class BannerBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerJobBean> bannerJob;

        public List<BannerJobBean> getBannerJob() {
            return bannerJob;
        }

        /**
         * One banner; link type and link url are exposed for callers, but nothing here acts on
         * them.
         */
        public static class BannerJobBean {
            private String id;
            private String pic;
            private String link_type;
            private String link_url;

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getLink_type() {
                return link_type;
            }

            public String getLink_url() {
                return link_url;
            }
        }
    }
}
