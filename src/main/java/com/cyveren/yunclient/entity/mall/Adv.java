/*
 * Models a reply with an int code, a msg and a data object. That data object's list holds entries
 * with an id, a pic, an int second, an int link_type and a link_url.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class Adv {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String pic;
            /**
             * second and link_type are primitive ints and read 0 when absent.
             */
            private int second;
            /**
             * Nothing in this class ties link_type to link_url, so callers decide how the two
             * relate.
             */
            private int link_type;
            private String link_url;

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public int getSecond() {
                return second;
            }

            public int getLink_type() {
                return link_type;
            }

            public String getLink_url() {
                return link_url;
            }
        }
    }
}
