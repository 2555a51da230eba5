/*
 * Wraps a list of DataBean contacts, each with name, mobile and pic Strings. All are read-only and
 * null until populated, and a null or empty list yields no entries.
 */
package com.cyveren.yunclient.entity.mine;

import java.util.List;

public class ComServiceTel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String mobile;
        private String pic;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPic() {
            return pic;
        }
    }
}
