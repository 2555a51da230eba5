/*
 * Combines a list of banner entries with one NumsBean of counts. Both nested types have only
 * getters, and nothing in this file assigns their fields.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class HomeRz {
    private List<BannerBean> banner;
    private NumsBean nums;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public NumsBean getNums() {
        return nums;
    }

    /**
     * Each banner has an id, a link_type, a picture and a url, all as Strings, so any check of
     * link_type compares text.
     */
    public static class BannerBean {
        private String id;
        private String link_type;
        private String pic;
        private String url;

        public String getId() {
            return id;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * affairs, eaas and salarys are Strings rather than numbers, so arithmetic on them needs
     * parsing first.
     */
    public static class NumsBean {
        private String affairs;
        private String eaas;
        private String salarys;

        public String getAffairs() {
            return affairs;
        }

        public String getEaas() {
            return eaas;
        }

        public String getSalarys() {
            return salarys;
        }
    }
}
