/*
 * Holds two lists of named rows that each carry a totalCount and totalRate. There are no setters,
 * so values arrive only by reflection, such as Gson, and a list absent from the JSON stays null.
 */
package com.cyveren.yunclient.entity.renzi;

import java.util.List;

public class PostSecretaryBean {
    private List<PerSecretaryLingDataBean> perSecretaryLingData;
    private List<PostPerCountListBean> postPerCountList;

    public List<PerSecretaryLingDataBean> getPerSecretaryLingData() {
        return perSecretaryLingData;
    }

    public List<PostPerCountListBean> getPostPerCountList() {
        return postPerCountList;
    }

    /**
     * Row of perSecretaryLingData, shaped like the other row type plus an int type that stays 0
     * when its key is missing.
     */
    public static class PerSecretaryLingDataBean {
        private String name;
        private int totalCount;
        private int totalRate;
        private int type;

        public String getName() {
            return name;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalRate() {
            return totalRate;
        }

        public int getType() {
            return type;
        }
    }

    public static class PostPerCountListBean {
        private String name;
        private int totalCount;
        private int totalRate;

        public String getName() {
            return name;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalRate() {
            return totalRate;
        }
    }
}
