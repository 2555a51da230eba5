/*
 * Response wrapper with code and message Strings beside a list of DataBean entries. code is a
 * String, so comparisons must use equals rather than ==.
 */
package com.cyveren.yunclient.entity.mine;

import java.util.List;

public class VersionBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Entry with explain, img, is_force and url. is_force is a String here, so checks on it
     * compare text rather than numbers.
     */
    public static class DataBean {

        private String explain;
        private String img;
        private String is_force;
        private String url;

        public String getExplain() {
            return explain;
        }

        public String getImg() {
            return img;
        }

        public String getIs_force() {
            return is_force;
        }

        public String getUrl() {
            return url;
        }
    }
}
