package com.cyveren.yunclient.entity;

import java.util.List;

/**
 * Wraps an int code and a DataBean holding an int total and a list of ResultListBean rows.
 */
public class NoticeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total is stored apart from resultList, so nothing here keeps it equal to the list's
         * size.
         */
        private int total;
        private List<ResultListBean> resultList;

        public int getTotal() {
            return total;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * ResultListBean carries int id and itemId, header and publisher strings, jobContent,
         * start and end times, and two lists of user names.
         */
        public static class ResultListBean {

            private int id;
            private int itemId;
            private String headImg;
            private String headName;
            private String publishUserName;
            private String jobContent;
            /**
             * startTime and endTime are unparsed strings, so comparing them as times requires
             * parsing.
             */
            private String startTime;
            private String endTime;
            /**
             * userNameList and superviseUserNameList are independent List<String> values, and
             * either is null when unset.
             */
            private List<String> userNameList;
            private List<String> superviseUserNameList;

            public int getId() {
                return id;
            }

            public int getItemId() {
                return itemId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getHeadName() {
                return headName;
            }

            public String getPublishUserName() {
                return publishUserName;
            }

            public String getJobContent() {
                return jobContent;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public List<String> getUserNameList() {
                return userNameList;
            }

            public List<String> getSuperviseUserNameList() {
                return superviseUserNameList;
            }
        }
    }
}
