package com.cyveren.yunclient.entity;

import java.util.List;

/**
 * Wraps a string code and a DataBean page holding an int lastPage and a list of ListBean rows.
 */
public class MyBillBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * lastPage is an int here, while RewardPunishmentNoticeBean has a boolean of the same
         * name, so code reading one cannot be reused for the other unchanged.
         */
        private int lastPage;
        private List<ListBean> list;

        public int getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * All six ListBean fields are strings, money and createTime included, so sorting or
         * summing by them needs parsing first.
         */
        public static class ListBean {

            private String bonusPunishId;
            private String applyName;
            private String type;
            private String money;
            private String content;
            private String createTime;

            public String getBonusPunishId() {
                return bonusPunishId;
            }

            public String getApplyName() {
                return applyName;
            }

            public String getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
