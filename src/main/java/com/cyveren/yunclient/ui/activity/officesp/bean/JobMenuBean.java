/*
 * Top category menu: a list of entries, each holding an id, a display name and a picture url, all
 * read-only strings.
 */
package com.cyveren.yunclient.ui.activity.officesp.bean;

import java.util.List;

/**
 * 顶部分类菜单
 */
public class JobMenuBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String tlid;
        private String name;
        private String pic;

        public String getTlid() {
            return tlid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
