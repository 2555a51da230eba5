/*
 * Wraps one data object that holds a list of named groups, each with items made of an id and a
 * name, plus two plain string lists, value_list and com_list.
 */
package com.cyveren.yunclient.entity.mall;

import java.util.List;

public class NewSpecsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SpecListBean> spec_list;
        /**
         * These string lists sit beside spec_list, and no code here links their values to the
         * groups' item ids.
         */
        private List<String> value_list;
        private List<String> com_list;

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public List<String> getValue_list() {
            return value_list;
        }

        public List<String> getCom_list() {
            return com_list;
        }

        public static class SpecListBean {
            private String name;
            private List<ItemsBean> items;

            public String getName() {
                return name;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * Each item has only an id and a name, both strings with getters.
             */
            public static class ItemsBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
