/*
 * Holds a list of entries, each an integer id and an image string. The id reads 0 when absent.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class MallPic {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String images;

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }
    }
}
