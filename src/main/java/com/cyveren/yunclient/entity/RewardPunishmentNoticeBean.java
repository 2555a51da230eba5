package com.cyveren.yunclient.entity;

import java.util.List;

/**
 * Wraps a string code and a DataBean page holding a boolean lastPage and a list of ListBean rows.
 */
public class RewardPunishmentNoticeBean {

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
         * lastPage is a boolean here, unlike the int lastPage in MyBillBean, and it reads false
         * when unset.
         */
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * ListBean has the same string fields as MyBillBean's ListBean, except that
         * acceptorRecordId replaces bonusPunishId and noticeStatus is added.
         */
        public static class ListBean {

            private String acceptorRecordId;
            private String applyName;
            private String type;
            private String money;
            private String content;
            private String createTime;
            private String noticeStatus;

            public String getAcceptorRecordId() {
                return acceptorRecordId;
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

            public String getNoticeStatus() {
                return noticeStatus;
            }

            /**
             * This is the only setter in the class, so noticeStatus is the one value callers can
             * change on a row after it is built.
             */
            public void setNoticeStatus(String noticeStatus) {
                this.noticeStatus = noticeStatus;
            }
        }
    }
}
