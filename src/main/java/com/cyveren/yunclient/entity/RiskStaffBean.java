/*
 * Holds one page of staff entries (name, icon, type) plus a flag telling a paging caller whether
 * another page exists.
 */
package com.cyveren.yunclient.entity;

import java.util.List;

public class RiskStaffBean {

    private boolean hasNextPage;
    private List<DataBean> list;

    /**
     * The flag is a primitive boolean, so an absent value reads as false, which is the same as the
     * last page.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {

        private String name;
        private String icon;
        private String type;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }
    }
}
