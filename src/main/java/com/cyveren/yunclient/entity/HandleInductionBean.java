package com.cyveren.yunclient.entity;

import java.util.List;

/**
 * Holds one page of ListData entries plus hasNextPage. hasNextPage defaults to false, so an unset
 * value reads as no further page.
 */
public class HandleInductionBean {

    private boolean hasNextPage;
    private List<ListData> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListData> getList() {
        return list;
    }

    /**
     * ListData keeps entry_time as a string, and its int create_type reads 0 when unset.
     */
    public static class ListData {

        private int id;
        private String name;
        private String userPic;
        private String entry_time;
        private int create_type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getEntry_time() {
            return entry_time;
        }

        public int getCreate_type() {
            return create_type;
        }
    }
}
