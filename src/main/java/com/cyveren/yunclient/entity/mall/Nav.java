/*
 * Wraps a data object with two nested lists, per_list and com_list. Each is a list of rows, and
 * every row is a list of items with a title, an image, a hot flag, a link type and link data.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class Nav {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The lists are two levels deep: getPer_list().get(1).get(0) is the first item of the
         * second row, and either level may be null or empty.
         */
        private List<List<ItemBean>> per_list;
        private List<List<ItemBean>> com_list;

        public List<List<ItemBean>> getPer_list() {
            return per_list;
        }

        public List<List<ItemBean>> getCom_list() {
            return com_list;
        }

        public static class ItemBean {
            private String title;
            private String img;
            /**
             * is_hot is an int rather than a boolean, and it reads 0 when absent.
             */
            private int is_hot;
            private String link_type;
            private String link_data;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public int getIs_hot() {
                return is_hot;
            }

            public String getLink_type() {
                return link_type;
            }

            public String getLink_data() {
                return link_data;
            }
        }
    }
}
